/*
 * Screen for writing a reply to a forum post. onCreate reads the post id and topic from the
 * launching intent and the user name from shared preferences. Pressing the reply button hides the
 * keyboard and sends the reply in the background. It also records the matching lesson task as done
 * in the local score table and logs an analytics event. It then starts ForumInnerActivity with the
 * same post id and topic and finishes, so the background result is shown as a toast after this
 * screen is gone.
 */
package com.landevan.learner.elementry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PostReply extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    private String post_id;
    private String topic;
    MySQLiteHelper db;
    private String user;
    private String reply;
    EditText repliedText;
    Tracker mTracker;
    SharedPreferences login_pref;
    Button btnReply;
    private static final String REPLIES_URL = "https://forum.example/post_replies_elementary.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_reply);
        login_pref = getApplicationContext().getSharedPreferences("LoginCounter", Context.MODE_PRIVATE);
        // Create a handle towards the SQLite DB
        db = new MySQLiteHelper(this);

        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();

        toolbar = (Toolbar)findViewById(R.id.tool_bar);
        toolbar.setTitle("New Reply");

        setSupportActionBar(toolbar);
        Intent extras = getIntent();
        post_id = extras.getStringExtra("post_id");
        topic = extras.getStringExtra("topic");
        // Empty string when nobody has logged in, and that value is sent as the user field.
        user = login_pref.getString("username", "");

        btnReply = (Button)findViewById(R.id.buttonReply);
        btnReply.setOnClickListener(this);
        btnReply.setTag("reply");

        repliedText = (EditText)findViewById(R.id.reply);

    }

    private void post(){
        // Leading and trailing whitespace is dropped; an empty reply is still sent.
        reply = repliedText.getText().toString().trim();

        post_reply(post_id,reply,user);
    }

    private void post_reply(String post_id,String reply,String user){
        class NewPostReply extends AsyncTask<String, Void, String> {
            ProgressDialog loading;
            PostReplyClass prc = new PostReplyClass();
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown on this activity before the request starts; the user can cancel the
                // dialog.
                loading = ProgressDialog.show(PostReply.this, "Please Wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Uses the application context because the activity is finished right after the
                // task starts.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }



            @Override
            protected String doInBackground(String... params) {
                HashMap<String, String> data = new HashMap<String,String>();
                // Keys match the order of the execute arguments: 0 is post_id, 1 is reply, 2 is
                // user.
                data.put("post_id",params[0]);
                data.put("reply",params[1]);
                data.put("user",params[2]);



                // Runs off the main thread; whatever string sendPostRequest returns goes to
                // onPostExecute and is shown as a toast.
                String result = prc.sendPostRequest(REPLIES_URL,data);


                return result;
            }
        }

        NewPostReply ur = new NewPostReply();
        ur.execute(post_id,reply,user);
    }

    @Override
    public void onClick(View v) {
        if(v.getTag() == "reply"){
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // post() only starts the upload, so the marks below are set whether or not the server
            // accepts the reply. Row ids follow the seeding order in MySQLiteHelper: 3 is the last
            // row of Lesson 01, 10 the last of Lesson 03, 18 the first of Lesson 07 and 24 the
            // second of Lesson 09. Other topics change no mark.
            post();
            /* mark them done */
            if(topic.equals("Talk about your friend.")) {
                db.updateMark(3, 1);
            }else if(topic.equals("Describe your route.")){
                db.updateMark(10,1);
            }else if(topic.equals("Boast about our neighbours.")){
                db.updateMark(18,1);
            }else if(topic.equals("Impossible things for you.")){
                db.updateMark(24,1);
            }
            /*   mark them done */

            /*   google  analytics */
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();
            String dateNow = dateFormat.format(date);

            // The category carries the current time to the second, so each post gives a distinct
            // category value.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Forum post - "+ topic + " - " +dateNow)
                    .setAction("Forum post - "+ topic + " - ")
                    .setLabel("Forum post - " + topic + " - ")
                    .build());
            /*   end with google analytics */
            Intent i = new Intent(PostReply.this, ForumInnerActivity.class);
            i.putExtra("post_id",post_id);
            i.putExtra("topic",topic);
            // If a ForumInnerActivity is already in the task, CLEAR_TOP closes the activities
            // above it; together with finish() this removes the reply form from the back stack.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
            finish();
        }
    }
}
