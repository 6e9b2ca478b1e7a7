/*
 * Presents one lesson video from the app's raw folder and tracks visits in Google Analytics.
 * onCreate builds a "Lesson -> View" label from the intent extras and starts playback; onResume
 * sends that label, prefixed with "Video~" and followed by the title, as a screen view.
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

public class VinterrogativeFormOfStatementsInPassive extends Activity {
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vinterrogative_form_of_statements_in_passive);
			Intent intent=getIntent();
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			MediaController controller=new MediaController(this);
		    controller.setAnchorView(videoView);
		    // The android.resource URI addresses a raw file by package and resource name, so the
		    // package here must match the app's.
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_13_a");
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		    videoView.start();
		   
		}
		public void onResume(){
			super.onResume();
			mTracker.setScreenName("Video~"+path+" -> "+getTitle());
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
}
