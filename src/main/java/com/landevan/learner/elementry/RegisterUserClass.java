/*
 * Sends string fields to a URL as one form-encoded UTF-8 POST and returns the text that comes
 * back. sendPostRequest writes the body built by getPostDataString, chooses the normal or error
 * stream by status, and drains it through readBody. The connection is disconnected on every path,
 * and an IOException is returned as text rather than thrown.
 */
package com.landevan.learner.elementry;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts form fields to a server script and gives back the server's answer.
 */
public class RegisterUserClass {

    /**
     * Posts the fields form-encoded to requestURL. Returns the response body (the error body when
     * the server answers 4xx/5xx), or the exception message when the
     * request fails.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            // The body is fully written and closed before getResponseCode asks for the status.
            writer.close();
            os.close();

            int responseCode = conn.getResponseCode();
            InputStream in = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return readBody(in);
        } catch (IOException e) {
            e.printStackTrace();
            return e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads a whole response body as UTF-8 text and closes the stream.
     */
    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        in.close();
        // Decoding once at the end keeps a UTF-8 character whole even when it spans two 4096-byte
        // reads.
        return body.toString("UTF-8");
    }

    private String getPostDataString(HashMap<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        // Pairs follow HashMap iteration order, not insertion order. The first flag puts & only
        // between pairs, and an empty map gives an empty body.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            // A space becomes + and an & or = inside a value is escaped, e.g. name "a b" and id
            // "7" give name=a+b&id=7, in either order.
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
