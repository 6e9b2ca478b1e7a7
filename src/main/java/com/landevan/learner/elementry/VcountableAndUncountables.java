/*
 * Plays one video bundled in the app's raw resources, with a tap-to-show media controller, and
 * logs a Google Analytics screen view on every resume. onCreate must run first, since it sets the
 * tracker and path that onResume reads.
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

public class VcountableAndUncountables extends Activity {
VideoView videoView=null;
Tracker mTracker;
String path ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vcountable_and_uncountables);
		Intent intent=getIntent();
		// A missing key yields the text "null"; with no extras at all, getExtras() returns null
		// and this throws.
		path= intent.getExtras().getString("Lesson")+" -> "+intent.getExtras().getString("View");
		AnalyticsApplication application=(AnalyticsApplication) getApplication();
		mTracker=application.getDefaultTracker();
		
		Uri uri;
		videoView=(VideoView) findViewById(R.id.video);
		MediaController controller=new MediaController(this);
	    controller.setAnchorView(videoView);
	    uri=Uri.parse("android.resource://com.landevan.learner.elementry/raw/less_8_c");
	    videoView.setMediaController(controller);
	    videoView.setVideoURI(uri);
	    videoView.start();
	   
	}
	public void onResume(){
		super.onResume();
		// Example: path "L8 -> Video" and title "Articles" send "Video~L8 -> Video -> Articles".
		mTracker.setScreenName("Video~"+path+" -> "+getTitle());
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
