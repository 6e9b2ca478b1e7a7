/*
 * Plays one lesson video stored in the app's raw resources and sends a Google Analytics screen
 * view each time the activity resumes. The screen name combines the two launch extras with the
 * activity title.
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

public class VthePastContinous extends Activity{
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vthe_past_continous);
			Intent intent=getIntent();
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			MediaController controller=new MediaController(this);
		    // Anchoring ties the controller's on-screen position to the video view.
		    controller.setAnchorView(videoView);
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_14_a");
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		    videoView.start();
		   
		}
		public void onResume(){
			super.onResume();
			// Runs on first display and again after each return to the foreground, so repeated
			// visits each count as a view.
			mTracker.setScreenName("Video~"+path+" -> "+getTitle());
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
}
