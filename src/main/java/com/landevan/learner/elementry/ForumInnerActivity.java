/*
 * Shows one forum topic, whose id and title arrive as intent extras from the topic list, and loads
 * its replies in a background task. LoadReplies asks readUrl for the replies to that id, builds
 * ReplyItems from the JSON array and sets a fresh adapter on the main thread. The Post Reply
 * button passes the same id and title on to PostReply.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * One forum topic and its replies from the server, with a button to post a reply.
 */
public class ForumInnerActivity extends AppCompatActivity {

    private static final String REPLIES_URL = "https://forum.example/get_replies_elementary.php?post_id=";

    private Toolbar toolbar;
    private TextView topicTitle;
    private RecyclerView mRecyclerView;
    private Button btnPostReply;
    private String post_id;
    private String topic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_inner);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Community");
        setSupportActionBar(toolbar);

        Intent extras = getIntent();
        // ForumActivity's click handler sets both extras; the id drives the replies request and
        // the title only sets the heading.
        post_id = extras.getStringExtra("post_id");
        topic = extras.getStringExtra("topic");

        topicTitle = (TextView) findViewById(R.id.topic_title);
        topicTitle.setText(topic);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        btnPostReply = (Button) findViewById(R.id.btnPostReply);
        btnPostReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ForumInnerActivity.this, PostReply.class);
                // Passes both extras on so PostReply can address the same topic.
                i.putExtra("post_id", post_id);
                i.putExtra("topic", topic);
                startActivity(i);
            }
        });

        // execute() runs tasks one after another, so a reply PostReply has just sent is stored
        // before this load asks for the replies.
        new LoadReplies().execute(post_id);
    }

    private class LoadReplies extends AsyncTask<String, Void, Boolean> {

        private List<ReplyItem> items = new ArrayList<ReplyItem>();

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // The id is URL-encoded as UTF-8 so characters such as spaces or & cannot break
                // the query string. A non-200 answer or bad JSON ends in the failure branch.
                JSONArray replies = new JSONArray(ForumActivity.readUrl(REPLIES_URL + URLEncoder.encode(params[0], "UTF-8")));
                for (int i = 0; i < replies.length(); i++) {
                    JSONObject reply = replies.getJSONObject(i);
                    ReplyItem item = new ReplyItem();
                    // Missing fields become empty strings rather than failing the load.
                    item.setReply_id(reply.optString("reply_id"));
                    item.setReply(reply.optString("reply"));
                    item.setReplied_by(reply.optString("replied_by"));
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
            // On failure no adapter is set, so the area under the topic title stays blank.
            if (!result) {
                LearnerMessages.message(ForumInnerActivity.this, "Failed to load the replies.");
                return;
            }
            // Each load builds a new adapter over the task's own list.
            mRecyclerView.setAdapter(new RepliesRecyclerAdapter(ForumInnerActivity.this, items));
        }
    }
}
