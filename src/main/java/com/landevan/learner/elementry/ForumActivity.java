/*
 * Loads the forum topic list in a background task and shows it in a RecyclerView. LoadTopics
 * fetches a JSON array through readUrl and turns each object into a FeedItem. On the main thread
 * it hands that list to both the adapter and feedsList, and the click listener reads feedsList to
 * find the touched topic. Touching a row opens ForumInnerActivity with that topic's id and title,
 * and ForumInnerActivity also uses readUrl for its replies.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Community screen: the forum topics from the server. Touching a topic opens its replies.
 */
public class ForumActivity extends AppCompatActivity {

    private static final String TOPICS_URL = "https://forum.example/get_posts_elementary.php";

    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter adapter;
    /**
     * Holds the same list the adapter shows, so a row's adapter position indexes it directly; it
     * stays empty until a load succeeds.
     */
    private List<FeedItem> feedsList = new ArrayList<FeedItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Community");
        setSupportActionBar(toolbar);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        new LoadTopics().execute(TOPICS_URL);
    }

    private class LoadTopics extends AsyncTask<String, Void, Boolean> {

        /**
         * Filled on the background thread and handed to the activity only in onPostExecute, so the
         * UI thread never sees a half-built list.
         */
        private List<FeedItem> items = new ArrayList<FeedItem>();

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // A body that is not a JSON array, or any element that is not an object, throws
                // JSONException and fails the whole load.
                JSONArray posts = new JSONArray(readUrl(params[0]));
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    FeedItem item = new FeedItem();
                    // optString gives an empty string for a missing key, so a topic with missing
                    // fields still appears.
                    item.setPost_id(post.optString("post_id"));
                    item.setTopic(post.optString("topic"));
                    item.setPosted_by(post.optString("posted_by"));
                    items.add(item);
                }
                return true;
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On failure the list stays empty and only a message is shown.
            if (!result) {
                LearnerMessages.message(ForumActivity.this, "Failed to load the forum topics.");
                return;
            }
            feedsList = items;
            adapter = new MyRecyclerAdapter(ForumActivity.this, feedsList);
            mRecyclerView.setAdapter(adapter);
            // Click handling is attached as each row view joins the window and removed as it
            // leaves, so recycled rows always carry the one shared listener.
            mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(topicListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    view.setOnClickListener(null);
                }
            });
        }
    }

    private View.OnClickListener topicListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the touched view back to its adapter position, which indexes feedsList.
            int position = mRecyclerView.getChildAdapterPosition(v);
            FeedItem item = feedsList.get(position);
            Intent intent = new Intent(ForumActivity.this, ForumInnerActivity.class);
            intent.putExtra("post_id", item.getPost_id());
            intent.putExtra("topic", item.getTopic());
            startActivity(intent);
        }
    };

    /**
     * Reads the body of a GET request; a status other than 200 is an error.
     */
    static String readUrl(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Allows fifteen seconds each for connecting and for reading; going over either throws
            // an IOException that the caller catches.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200 becomes an IOException carrying the code and address, so
            // callers handle server errors the same way as network errors.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + address);
            }
            return RegisterUserClass.readBody(conn.getInputStream());
        } finally {
            // Disconnects whether reading succeeded or threw.
            conn.disconnect();
        }
    }
}
