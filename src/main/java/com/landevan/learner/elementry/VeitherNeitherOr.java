/*
 * Shows a single raw-resource lesson video with playback controls and reports a named screen view
 * to Google Analytics whenever the activity comes to the foreground. The path label and the
 * tracker both come from onCreate, which runs before onResume.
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

public class VeitherNeitherOr extends Activity {
VideoView videoView=null;
Tracker mTracker;
String path ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_veither_neither_or);
		Intent intent=getIntent();
		path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
		AnalyticsApplication application=(AnalyticsApplication) getApplication();
		// The cast requires the application object to be an AnalyticsApplication, otherwise it
		// throws ClassCastException.
		mTracker=application.getDefaultTracker();
		
		Uri uri;
		videoView=(VideoView) findViewById(R.id.video);
		MediaController controller=new MediaController(this);
	    controller.setAnchorView(videoView);
	    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_10_a");
	    videoView.setMediaController(controller);
	    videoView.setVideoURI(uri);
	    // Playback begins once the player has prepared the resource, not at this call.
	    videoView.start();
	   
	}
	public void onResume(){
		super.onResume();
		mTracker.setScreenName("Video~"+path+" -> "+getTitle());
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
