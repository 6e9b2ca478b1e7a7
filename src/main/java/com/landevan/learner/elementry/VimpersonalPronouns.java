/*
 * Loads a packaged video into a VideoView with an anchored MediaController, starts it at creation,
 * and sends an analytics screen view each time the screen resumes. The screen name joins the
 * launch extras with the activity title.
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

public class VimpersonalPronouns extends Activity {
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vimpersonal_pronouns);
			Intent intent=getIntent();
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			// Anchoring to the video view places the play, pause and seek bar over the video when
			// it is touched.
			MediaController controller=new MediaController(this);
		    controller.setAnchorView(videoView);
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_13_c");
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		    videoView.start();
		   
		}
		public void onResume(){
			super.onResume();
			// Sent on every resume, including returns from other apps, so one visit can log
			// several views.
			mTracker.setScreenName("Video~"+path+" -> "+getTitle());
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
}
