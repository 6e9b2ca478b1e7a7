/*
 * Shows one packaged lesson video and logs each foreground visit to Google Analytics. onCreate
 * inflates the layout, derives the path label from the intent, fetches the application's default
 * tracker, then wires the controller and starts the video; onResume sends the screen view.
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

public class Vquantifiers extends Activity {
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vquantifiers);
			Intent intent=getIntent();
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			MediaController controller=new MediaController(this);
		    controller.setAnchorView(videoView);
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_12_a");
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		    // Playback starts without user action; the controller only adds pause, seek and
		    // resume.
		    videoView.start();
		   
		}
		public void onResume(){
			super.onResume();
			mTracker.setScreenName("Video~"+path+" -> "+getTitle());
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
}
