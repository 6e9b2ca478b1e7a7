/*
 * On creation, pushes unsynced local log rows to a remote server as JSON and applies the per-row
 * status the server sends back to the local database. There are two guard checks: logs must exist,
 * and some must still be pending. Only then is the progress dialog shown and an asynchronous POST
 * sent. onCreate finishes the activity right after starting the request, so the response handlers
 * run after the screen has been finished. That is why their toasts use the application context.
 */
package com.landevan.learner.elementry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncDatabases extends AppCompatActivity {


    // Progress Dialog Object
    ProgressDialog prgDialog;
    private static final String TAG = "Database Sync";

    /**
     * This one adapter both composes the outgoing JSON and records the sync status from the
     * response.
     */
    DatabaseAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_databases);

        dbAdapter = new DatabaseAdapter(this);

        // Initialize Progress Dialog properties
        prgDialog = new ProgressDialog(this);
        prgDialog.setMessage("Synchronizing SQLite Data with Remote MySQL DB. Please wait...");
        // Not cancelable, so the dialog cannot be dismissed while a request is in flight.
        prgDialog.setCancelable(false);

        syncSQLiteMySQLDB();

        // The request keeps running after finish, and its callbacks still hide the dialog and
        // update the database.
        SyncDatabases.this.finish();

    }

    /**
     * Method to Sync SQLite data to the remote MySQL DB
     */
    public void syncSQLiteMySQLDB() {

        // Create AsycHttpClient object
        AsyncHttpClient client = new AsyncHttpClient();
        // Http Request Params Object
        RequestParams params = new RequestParams();

        // If SQLite DB has data
        if (dbAdapter.getAllLogs().size() != 0) {

            // Zero pending rows means there is nothing to send, so the "in sync" toast is shown
            // instead.
            if (dbAdapter.dbSyncCount() != 0) {
                prgDialog.show();
                // All pending rows go in one form field, "syncdata", as a single JSON string.
                params.put("syncdata", dbAdapter.composeJSONfromSQLite());

                client.post("https://learnerapp.example/synchronizer/insert_data_elementary.php",params ,new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        prgDialog.hide();

                        String result = "";
                        try {
                            // If the charset is not supported, result stays "". JSONArray then
                            // throws on the empty text, so the error toast is shown.
                            result = new String(bytes, getCharset());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The response must be a JSON array of objects.
                            JSONArray arr = new JSONArray(result);

                            for (int j = 0; j < arr.length(); j++) {
                                // Each object needs "email", "status" and "started". A missing key
                                // throws, which stops the loop; rows already updated stay updated,
                                // and the error toast replaces the completion toast.
                                JSONObject obj = arr.getJSONObject(j);
                                // Update Sync status to SQLite DB
                                dbAdapter.updateSyncStatus(obj.get("email").toString(),obj.get("status").toString(), obj.get("started").toString());
                            }
                            // Toast notifying 'sync completed'
                            Toast.makeText(getApplicationContext(), "DB Sync completed!", Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Error occurred [Server's JSON response might be invalid]!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        // Hide Progress Dialog
                        prgDialog.hide();
                        // Only 404 and 500 get their own messages. Any other code, including a
                        // failure with no HTTP response, falls through to the generic message.
                        if (i == 404) {
                            Toast.makeText(getApplicationContext(), "Requested resource not found",
                                    Toast.LENGTH_LONG).show();
                        }
                        // When Http response code is '500'
                        else if (i == 500) {
                            Toast.makeText(getApplicationContext(),"Something went wrong at server end",
                                    Toast.LENGTH_LONG).show();
                        }
                        // When Http response code other than 404, 500
                        else {
                            Toast.makeText(getApplicationContext(), "Unexpected Error occurred! [Most common Error: Device might not be connected to Internet]",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "SQLite and Remote MySQL DBs are in Sync!",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // With an empty log table, neither the dialog nor a request is started.
            Toast.makeText(getApplicationContext(), "No data in SQLite DB, please do enter User name to perform Sync action",
                    Toast.LENGTH_LONG).show();
        }
    }

}
