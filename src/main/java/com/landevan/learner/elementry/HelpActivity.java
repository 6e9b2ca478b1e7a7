/*
 * Shows the help screen, where four play buttons each open their own help-video activity, one
 * button opens a web page through a browser chooser, and Continue goes on to the main learner
 * screen. A single onClick, registered on all six buttons in onCreate, dispatches on the clicked
 * view's id. The skip checkbox has no listener and is read only when Continue is pressed.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener{

	/**
	 * In onClick these four buttons map one to one onto HelpVid01 to HelpVid04.
	 */
	ImageButton btnOne;
	ImageButton btnTwo;
	ImageButton btnThree;
	ImageButton btnFour;
	
	Button btnContent;
	String url;
	
	Button btnContinue;
	CheckBox chkSkip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		btnOne = (ImageButton)findViewById(R.id.play_button1);
		btnOne.setOnClickListener(this);
		
		btnTwo = (ImageButton)findViewById(R.id.play_button2);
		btnTwo.setOnClickListener(this);
		
		btnThree = (ImageButton)findViewById(R.id.play_button3);
		btnThree.setOnClickListener(this);
		
		btnFour = (ImageButton)findViewById(R.id.play_button4);
		btnFour.setOnClickListener(this);
		
		btnContent = (Button)findViewById(R.id.btnEFAContent);
		btnContent.setOnClickListener(this);
		
		btnContinue = (Button)findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(this);
		
		chkSkip = (CheckBox)findViewById(R.id.chkSkip);
		
		
	}
	
	/**
	 * createChooser shows an app picker with the given title instead of opening the default
	 * handler directly, and the context must be able to start activities.
	 */
	public static void openBrowser(Context context, String url) {
		context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, 
                Uri.parse(url)), "Chose browser"));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here and nothing else happens.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btnEFAContent){
			url = "http://lessons.example/efa";
			openBrowser(this, url);
			
		}else if(v.getId() == R.id.btnContinue){
			
			// Only a checked box writes the flag; nothing here removes it, so an earlier stored 1
			// stays when the box is later left unchecked.
			if(this.chkSkip.isChecked()){
				// get shared preferences
				SharedPreferences pref = this.getApplicationContext().getSharedPreferences("LoginCounter", MODE_PRIVATE);
	            
				SharedPreferences.Editor editor = pref.edit(); 
				editor.putInt("skipped", 1);
	            
				// Commit the edits
				editor.commit();
			}
			
			Intent intent = new Intent(HelpActivity.this, MainLearnerActivity.class );
			// CLEAR_TOP finishes any activities above an existing MainLearnerActivity in the task,
			// and finish() then drops this help screen so Back does not return to it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}else if((v.getId() == R.id.play_button1)){
			startActivity(new Intent(this, HelpVid01.class));
		}else if((v.getId() == R.id.play_button2)){
			startActivity(new Intent(this, HelpVid02.class));
		}else if((v.getId() == R.id.play_button3)){
			startActivity(new Intent(this, HelpVid03.class));
		}else if((v.getId() == R.id.play_button4)){
			startActivity(new Intent(this, HelpVid04.class));
		}
		
	}
}
