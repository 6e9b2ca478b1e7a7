/*
 * Builds a score card screen from marks stored in a local database. onCreate reads mark rows 1 to
 * 50 by id and splits them into 22 consecutive lessons of one to four ids each. For each lesson it
 * shows the sum of its marks on that lesson's progress bar and text view. It counts a lesson as
 * complete when that sum equals the lesson's number of ids, and shows the count on an overall bar
 * that runs from 0 to 22. A feedback button opens a web form, and a toolbar menu moves to the
 * main, favourites or forum screens, passing on the username read from shared preferences.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Screen whose whole state is filled in once, in onCreate; nothing here updates it later, so new
 * marks show only when the activity is created again.
 */
public class scorecard extends AppCompatActivity {

    /**
     * Filled from the "username" preference in onCreate and forwarded to the favourites and forum
     * screens; stays null if a menu item could be handled before onCreate ran.
     */
    private String user;                            //variable for username
    /**
     * Intent extra key under which the username is handed to the favourites and forum screens.
     */
    public static final String USER_NAME = "USER_NAME";

    //Defining Variables
    SharedPreferences login_pref;   //variable to read the stored login preferences
    /**
     * getMark is called for every id from 1 to 50, and getMarks is called on each result with no
     * null check, so each of those ids must return a Marks object.
     */
    MySQLiteHelper db;              //variable to access marks table
    DatabaseAdapter dbAdapter;      //database adapter
    Button feedback;                //feedback button
    /**
     * Starts at 0 for each new instance and goes up by one per complete lesson, so after onCreate
     * it lies between 0 and 22.
     */
    int totalCorrectLessons = 0;    //number of correctly answered lessons

    //progress bars and text views displayed on the score card
    TextView total;
    /**
     * Overall bar; its maximum is set to 22 in onCreate, one step per lesson.
     */
    ProgressBar mProgress;
    /**
     * Bar N belongs to lesson N, and its maximum equals the number of mark ids in that lesson, so
     * a full bar means every mark of the lesson adds up to the maximum.
     */
    ProgressBar progressBar1,progressBar2,progressBar3,progressBar4,progressBar5,progressBar6,progressBar7,progressBar8,
            progressBar9,progressBar10,progressBar11,progressBar12,progressBar13,progressBar14,progressBar15,progressBar16,
            progressBar17,progressBar18,progressBar19,progressBar20,progressBar21,progressBar22;
    /**
     * Text N shows the same raw sum as bar N, as a plain number.
     */
    TextView tx1,tx2,tx3,tx4,tx5,tx6,tx7,tx8,tx9,tx10,tx11,tx12,tx13,tx14,tx15,tx16,tx17,tx18,tx19,tx20,tx21,tx22;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, because the views are looked up in this inflated
        // layout.
        setContentView(R.layout.activity_scorecard);

        //initialize views
        db = new MySQLiteHelper(this);
        mProgress = (ProgressBar) findViewById(R.id.progressBar);
        // 22 matches the number of lesson groups below, so a full overall bar means every lesson
        // is complete.
        mProgress.setMax(22);
        total = (TextView) findViewById(R.id.total);
        feedback = (Button) findViewById(R.id.btnFeedback);
        // The listener field is already set here, because field initializers run when the instance
        // is constructed, before onCreate.
        feedback.setOnClickListener(feedbackListener);

        //Set toolbar
        toolbar=(Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Score card");
        // Makes the toolbar the action bar, so the menu inflated in onCreateOptionsMenu and the
        // title set above appear in it.
        setSupportActionBar(toolbar);

        //initializing database adapter
        dbAdapter = new DatabaseAdapter(scorecard.this);

        //Reading shared preferences
        login_pref = getApplicationContext().getSharedPreferences("LoginCounter", MODE_PRIVATE);

        //Obtain stored username from shared preferences
        user = login_pref.getString("username", "");

        //getting marks from marks table and setting scores on the ProgressBars
        //initialize database variables
        Marks markId1 = db.getMark(1);
        Marks markId2 = db.getMark(2);
        Marks markId3 = db.getMark(3);
        // The same three-mark sum is computed again for the bar and for the completion check; the
        // order of the addition does not change the result.
        String score1 = Integer.toString(markId2.getMarks()+markId1.getMarks()+markId3.getMarks());
        //setting up progress bar and initializing textviews
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar1.setMax(3);
        progressBar1.setProgress(markId2.getMarks()+markId1.getMarks()+markId3.getMarks());
        tx1 = (TextView) findViewById(R.id.tx1);
        tx1.setText(score1);
        //checking if all questions for this lesson is answered correctly
        if(markId2.getMarks()+markId1.getMarks()+markId3.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 2 is the only group with four ids, 4 to 7, so its bar maximum and completion
        // target are both 4.
        Marks markId4 = db.getMark(4);
        Marks markId5 = db.getMark(5);
        Marks markId6 = db.getMark(6);
        Marks markId7 = db.getMark(7);
        String score2 = Integer.toString(markId5.getMarks()+markId4.getMarks()+markId6.getMarks()+markId7.getMarks());
        progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        progressBar2.setMax(4);
        progressBar2.setProgress(markId5.getMarks()+markId4.getMarks()+markId6.getMarks()+markId7.getMarks());
        tx2 = (TextView) findViewById(R.id.tx2);
        tx2.setText(score2);
        if(markId5.getMarks()+markId4.getMarks()+markId6.getMarks()+markId7.getMarks()==4){
            totalCorrectLessons += 1;
        }


        // Lesson 3 uses ids 8 to 10, with a maximum of 3.
        Marks markId8 = db.getMark(8);
        Marks markId9 = db.getMark(9);
        Marks markId10 = db.getMark(10);
        String score3 = Integer.toString(markId9.getMarks()+markId8.getMarks()+markId10.getMarks());
        progressBar3 = (ProgressBar) findViewById(R.id.progressBar3);
        progressBar3.setMax(3);
        progressBar3.setProgress(markId9.getMarks()+markId8.getMarks()+markId10.getMarks());
        tx3 = (TextView) findViewById(R.id.tx3);
        tx3.setText(score3);
        if(markId9.getMarks()+markId8.getMarks()+markId10.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 4 uses ids 11 to 13, with a maximum of 3.
        Marks markId11 = db.getMark(11);
        Marks markId12 = db.getMark(12);
        Marks markId13 = db.getMark(13);
        String score4 = Integer.toString(markId12.getMarks()+markId11.getMarks()+markId13.getMarks());
        progressBar4 = (ProgressBar) findViewById(R.id.progressBar4);
        progressBar4.setMax(3);
        progressBar4.setProgress(markId12.getMarks()+markId11.getMarks()+markId13.getMarks());
        tx4 = (TextView) findViewById(R.id.tx4);
        tx4.setText(score4);
        if(markId12.getMarks()+markId11.getMarks()+markId13.getMarks()==3){
            totalCorrectLessons += 1;
        }

        //setting overall score card progress
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

        // Lesson 5 has one id, 14, so its bar maximum is 1 and it counts as complete only when
        // that single mark equals 1.
        Marks markId14 = db.getMark(14);
        String score5 = Integer.toString(markId14.getMarks());
        progressBar5 = (ProgressBar) findViewById(R.id.progressBar5);
        progressBar5.setMax(1);
        progressBar5.setProgress(markId14.getMarks());
        tx5 = (TextView) findViewById(R.id.tx5);
        tx5.setText(score5);
        if(markId14.getMarks()==1){
            totalCorrectLessons += 1;
        }

        // Lesson 6 uses ids 15 to 17, with a maximum of 3.
        Marks markId15 = db.getMark(15);
        Marks markId16 = db.getMark(16);
        Marks markId17 = db.getMark(17);
        String score6 = Integer.toString(markId16.getMarks()+markId15.getMarks()+markId17.getMarks());
        progressBar6 = (ProgressBar) findViewById(R.id.progressBar6);
        progressBar6.setMax(3);
        progressBar6.setProgress(markId16.getMarks()+markId15.getMarks()+markId17.getMarks());
        tx6 = (TextView) findViewById(R.id.tx6);
        tx6.setText(score6);
        if(markId16.getMarks()+markId15.getMarks()+markId17.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 7 uses ids 18 to 20, with a maximum of 3.
        Marks markId18 = db.getMark(18);
        Marks markId19 = db.getMark(19);
        Marks markId20 = db.getMark(20);
        String score7 = Integer.toString(markId19.getMarks()+markId18.getMarks()+markId20.getMarks());
        progressBar7 = (ProgressBar) findViewById(R.id.progressBar7);
        progressBar7.setMax(3);
        progressBar7.setProgress(markId19.getMarks()+markId18.getMarks()+markId20.getMarks());
        tx7 = (TextView) findViewById(R.id.tx7);
        tx7.setText(score7);
        if(markId19.getMarks()+markId18.getMarks()+markId20.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 8 has two ids, 21 and 22. For example, marks 1 and 1 give 2, which fills the bar
        // and counts the lesson.
        Marks markId21 = db.getMark(21);
        Marks markId22 = db.getMark(22);
        String score8 = Integer.toString(markId22.getMarks()+markId21.getMarks());
        progressBar8 = (ProgressBar) findViewById(R.id.progressBar8);
        progressBar8.setMax(2);
        progressBar8.setProgress(markId22.getMarks()+markId21.getMarks());
        tx8 = (TextView) findViewById(R.id.tx8);
        tx8.setText(score8);
        if(markId22.getMarks()+markId21.getMarks()==2){
            totalCorrectLessons += 1;
        }

        // Lesson 9 uses ids 23 and 24, with a maximum of 2.
        Marks markId23 = db.getMark(23);
        Marks markId24 = db.getMark(24);
        String score9 = Integer.toString(markId24.getMarks()+markId23.getMarks());
        progressBar9 = (ProgressBar) findViewById(R.id.progressBar9);
        progressBar9.setMax(2);
        progressBar9.setProgress(markId24.getMarks()+markId23.getMarks());
        tx9 = (TextView) findViewById(R.id.tx9);
        tx9.setText(score9);
        if(markId24.getMarks()+markId23.getMarks()==2){
            totalCorrectLessons += 1;
        }
        // Another running update of the overall bar and total, this time covering lessons 1 to 9.
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));


        // Lesson 10 uses ids 25 to 27, with a maximum of 3.
        Marks markId25 = db.getMark(25);
        Marks markId26 = db.getMark(26);
        Marks markId27 = db.getMark(27);
        String score10 = Integer.toString(markId26.getMarks()+markId25.getMarks()+markId27.getMarks());
        progressBar10 = (ProgressBar) findViewById(R.id.progressBar10);
        progressBar10.setMax(3);
        progressBar10.setProgress(markId26.getMarks()+markId25.getMarks()+markId27.getMarks());
        tx10 = (TextView) findViewById(R.id.tx10);
        tx10.setText(score10);
        if(markId26.getMarks()+markId25.getMarks()+markId27.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 11 uses ids 28 and 29, with a maximum of 2.
        Marks markId28 = db.getMark(28);
        Marks markId29 = db.getMark(29);
        String score11 = Integer.toString(markId29.getMarks()+markId28.getMarks());
        progressBar11 = (ProgressBar) findViewById(R.id.progressBar11);
        progressBar11.setMax(2);
        progressBar11.setProgress(markId29.getMarks()+markId28.getMarks());
        tx11 = (TextView) findViewById(R.id.tx11);
        tx11.setText(score11);
        if(markId29.getMarks()+markId28.getMarks()==2){
            totalCorrectLessons += 1;
        }
        // Running total through lesson 11; the same running update is repeated after lessons 12,
        // 13 and 16.
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

        // Lesson 12 uses ids 30 and 31, with a maximum of 2.
        Marks markId30 = db.getMark(30);
        Marks markId31 = db.getMark(31);
        String score12 = Integer.toString(markId31.getMarks()+markId30.getMarks());
        progressBar12 = (ProgressBar) findViewById(R.id.progressBar12);
        progressBar12.setMax(2);
        progressBar12.setProgress(markId31.getMarks()+markId30.getMarks());
        tx12 = (TextView) findViewById(R.id.tx12);
        tx12.setText(score12);
        if(markId31.getMarks()+markId30.getMarks()==2){
            totalCorrectLessons += 1;
        }
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

        // Lesson 13 uses ids 32 and 33, with a maximum of 2.
        Marks markId32 = db.getMark(32);
        Marks markId33 = db.getMark(33);
        String score13 = Integer.toString(markId33.getMarks()+markId32.getMarks());
        progressBar13 = (ProgressBar) findViewById(R.id.progressBar13);
        progressBar13.setMax(2);
        progressBar13.setProgress(markId33.getMarks()+markId32.getMarks());
        tx13 = (TextView) findViewById(R.id.tx13);
        tx13.setText(score13);
        if(markId33.getMarks()+markId32.getMarks()==2){
            totalCorrectLessons += 1;
        }
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

        // Lesson 14 uses ids 34 and 35, with a maximum of 2.
        Marks markId34 = db.getMark(34);
        Marks markId35 = db.getMark(35);
        String score14 = Integer.toString(markId35.getMarks()+markId34.getMarks());
        progressBar14 = (ProgressBar) findViewById(R.id.progressBar14);
        progressBar14.setMax(2);
        progressBar14.setProgress(markId35.getMarks()+markId34.getMarks());
        tx14 = (TextView) findViewById(R.id.tx14);
        tx14.setText(score14);
        if(markId35.getMarks()+markId34.getMarks()==2){
            totalCorrectLessons += 1;
        }


        // Lesson 15 has the single id 36, with a maximum of 1.
        Marks markId36 = db.getMark(36);
        String score15 = Integer.toString(markId36.getMarks());
        progressBar15 = (ProgressBar) findViewById(R.id.progressBar15);
        progressBar15.setMax(1);
        progressBar15.setProgress(markId36.getMarks());
        tx15 = (TextView) findViewById(R.id.tx15);
        tx15.setText(score15);
        if(markId36.getMarks()==1){
            totalCorrectLessons += 1;
        }

        // Lesson 16 uses ids 37 to 39, with a maximum of 3.
        Marks markId37 = db.getMark(37);
        Marks markId38 = db.getMark(38);
        Marks markId39 = db.getMark(39);
        String score16 = Integer.toString(markId38.getMarks()+markId37.getMarks()+markId39.getMarks());
        progressBar16 = (ProgressBar) findViewById(R.id.progressBar16);
        progressBar16.setMax(3);
        progressBar16.setProgress(markId38.getMarks()+markId37.getMarks()+markId39.getMarks());
        tx16 = (TextView) findViewById(R.id.tx16);
        tx16.setText(score16);
        if(markId38.getMarks()+markId37.getMarks()+markId39.getMarks()==3){
            totalCorrectLessons += 1;
        }

        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

        // Lesson 17 uses ids 40 to 42, with a maximum of 3.
        Marks markId40 = db.getMark(40);
        Marks markId41 = db.getMark(41);
        Marks markId42 = db.getMark(42);
        String score17 = Integer.toString(markId41.getMarks()+markId40.getMarks()+markId42.getMarks());
        progressBar17 = (ProgressBar) findViewById(R.id.progressBar17);
        progressBar17.setMax(3);
        progressBar17.setProgress(markId41.getMarks()+markId40.getMarks()+markId42.getMarks());
        tx17 = (TextView) findViewById(R.id.tx17);
        tx17.setText(score17);
        if(markId41.getMarks()+markId40.getMarks()+markId42.getMarks()==3){
            totalCorrectLessons += 1;
        }

        // Lesson 18 has the single id 43, with a maximum of 1.
        Marks markId43 = db.getMark(43);
        String score18 = Integer.toString(markId43.getMarks());
        progressBar18 = (ProgressBar) findViewById(R.id.progressBar18);
        progressBar18.setMax(1);
        progressBar18.setProgress(markId43.getMarks());
        tx18 = (TextView) findViewById(R.id.tx18);
        tx18.setText(score18);
        if(markId43.getMarks()==1){
            totalCorrectLessons += 1;
        }


        // Lesson 19 has the single id 44, with a maximum of 1.
        Marks markId44 = db.getMark(44);
        String score19 = Integer.toString(markId44.getMarks());
        progressBar19 = (ProgressBar) findViewById(R.id.progressBar19);
        progressBar19.setMax(1);
        progressBar19.setProgress(markId44.getMarks());
        tx19 = (TextView) findViewById(R.id.tx19);
        tx19.setText(score19);
        if(markId44.getMarks()==1){
            totalCorrectLessons += 1;
        }




        // Lesson 20 uses ids 45 to 47, with a maximum of 3.
        Marks markId45 = db.getMark(45);
        Marks markId46 = db.getMark(46);
        Marks markId47 = db.getMark(47);
        String score20 = Integer.toString(markId46.getMarks()+markId45.getMarks()+markId47.getMarks());
        progressBar20 = (ProgressBar) findViewById(R.id.progressBar20);
        progressBar20.setMax(3);
        progressBar20.setProgress(markId46.getMarks()+markId45.getMarks()+markId47.getMarks());
        tx20 = (TextView) findViewById(R.id.tx20);
        tx20.setText(score20);
        if(markId46.getMarks()+markId45.getMarks()+markId47.getMarks()==3){
            totalCorrectLessons += 1;
        }


        // Lesson 21 has the single id 48, with a maximum of 1.
        Marks markId48 = db.getMark(48);
        String score21 = Integer.toString(markId48.getMarks());
        progressBar21 = (ProgressBar) findViewById(R.id.progressBar21);
        progressBar21.setMax(1);
        progressBar21.setProgress(markId48.getMarks());
        tx21 = (TextView) findViewById(R.id.tx21);
        tx21.setText(score21);
        if(markId48.getMarks()==1){
            totalCorrectLessons += 1;
        }



        // Lesson 22 uses ids 49 and 50, the last id read, with a maximum of 2.
        Marks markId49 = db.getMark(49);
        Marks markId50 = db.getMark(50);
        String score22 = Integer.toString(markId50.getMarks()+markId49.getMarks());
        progressBar22 = (ProgressBar) findViewById(R.id.progressBar22);
        progressBar22.setMax(2);
        progressBar22.setProgress(markId50.getMarks()+markId49.getMarks());
        tx22 = (TextView) findViewById(R.id.tx22);
        tx22.setText(score22);
        if(markId50.getMarks()+markId49.getMarks()==2){
            totalCorrectLessons += 1;
        }



        //setting final score card progress
        mProgress.setProgress(totalCorrectLessons);
        total.setText(Integer.toString(totalCorrectLessons));

    }

    /*Feedback button clicked, redirect to google forms*/
    View.OnClickListener feedbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ACTION_VIEW with a web address as its data lets the system choose an installed app
            // that can open the link.
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
            openURL.setData(Uri.parse("https://docs.google.com/forms/d/FORM_ID/viewform?usp=send_form"));
            startActivity(openURL);

        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scorecard, menu);
        // Returning true makes the inflated menu items show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Home: FLAG_ACTIVITY_CLEAR_TOP brings an existing MainLearnerActivity to the front and
        // removes the activities above it, and finish also closes this score card.
        if (id == R.id.home_menu) {
            //Open MainLearnerActivity
            Intent i = new Intent(this,MainLearnerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return true;
        }

        else if(id==R.id.favourites_menu){
            //Open FavouritesActivity
            Intent i = new Intent(this,FavouritesActivity.class);
            // Favourites receives the username under USER_NAME; this screen is then closed the
            // same way as for home.
            i.putExtra(USER_NAME,user);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return true;
        }

        else if(id==R.id.community_menu){
            //Open ForumActivity
            Intent i = new Intent(this,ForumActivity.class);
            // The forum is opened without CLEAR_TOP and without finish, so pressing back from it
            // returns to this score card.
            i.putExtra(USER_NAME,user);
            startActivity(i);
            return true;
        }

        // Menu ids not matched above go to the superclass's default handling.
        return super.onOptionsItemSelected(item);
    }
}
