/*
 * Opens a screen that plays one bundled video with on-screen controls and records a Google
 * Analytics screen view on each resume. The tracker and the path label, both set in onCreate, are
 * what onResume needs.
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

public class VnegativeQuestions extends Activity {
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vnegative_questions);
			Intent intent=getIntent();
			// Needs string extras "Lesson" and "View"; an absent key becomes "null" in the label
			// rather than failing.
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			MediaController controller=new MediaController(this);
		    controller.setAnchorView(videoView);
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_11_a");
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		    videoView.start();
		   
		}
		public void onResume(){
			super.onResume();
			// Example: "Unit -> Clip" with title "Questions" gives "Video~Unit -> Clip ->
			// Questions".
			mTracker.setScreenName("Video~"+path+" -> "+getTitle());
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
}
