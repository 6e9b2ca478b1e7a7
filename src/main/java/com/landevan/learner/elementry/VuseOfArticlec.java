/*
 * Displays a bundled video with playback controls and reports screen views to Google Analytics.
 * onCreate stores a "Lesson -> View" label from the intent and the application's tracker;
 * onResume, which follows it in the lifecycle, sends "Video~" plus the label plus the activity
 * title.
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

public class VuseOfArticlec extends Activity {
VideoView videoView=null;
Tracker mTracker;
String path ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vuse_of_articlec);
		Intent intent=getIntent();
		// Throws if the activity is started with no extras, since getExtras() then returns null.
		path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
		AnalyticsApplication application=(AnalyticsApplication) getApplication();
		mTracker=application.getDefaultTracker();
		
		Uri uri;
		videoView=(VideoView) findViewById(R.id.video);
		MediaController controller=new MediaController(this);
	    controller.setAnchorView(videoView);
	    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_8_b");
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
