/*
 * Plays a bundled lesson video with standard media controls and reports an analytics screen view
 * each time the screen comes to the front. onCreate builds the screen path from the "Lesson" and
 * "View" extras and takes the application's shared tracker. onResume uses both, so it relies on
 * onCreate having run first.
 */
package com.landevan.learner.elementry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class VWritingRequestLetters extends Activity {

    String path;
    Tracker mTracker;
    VideoView videoView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vwriting_request_letters);
        Intent intent = getIntent();
        // With Lesson "L" and View "V" the path is "L -> V"; onResume prefixes "Video~" to it and
        // appends " -> " and the activity title.
        path = intent.getExtras().getString("Lesson") + " -> " + intent.getExtras().getString("View");

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();

        videoView = (VideoView) findViewById(R.id.video);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        Uri uri = Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_5_c");
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        // VideoView prepares the source asynchronously, so this start takes effect once the video
        // is ready.
        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set screen name.
        // Where path is a String representing the screen name.
        mTracker.setScreenName("Video~"+path +" -> "+getTitle());
        // Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
