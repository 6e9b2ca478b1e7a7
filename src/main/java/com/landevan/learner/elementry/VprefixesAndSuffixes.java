/*
 * Plays a raw video resource with a MediaController and reports screen views to Google Analytics.
 * onCreate sets up the layout, label, tracker and playback in that order; onResume reuses the
 * label and tracker set there.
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

public class VprefixesAndSuffixes extends Activity {
	VideoView videoView=null;
	Tracker mTracker;
	String path ;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_vprefixes_and_suffixes);
			Intent intent=getIntent();
			// The label is rebuilt on each creation, so a recreated activity reads the extras of
			// its launching intent again.
			path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
			AnalyticsApplication application=(AnalyticsApplication) getApplication();
			mTracker=application.getDefaultTracker();
			
			Uri uri;
			videoView=(VideoView) findViewById(R.id.video);
			MediaController controller=new MediaController(this);
		    controller.setAnchorView(videoView);
		    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_9_a");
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
