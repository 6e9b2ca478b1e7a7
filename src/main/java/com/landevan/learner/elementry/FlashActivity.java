/*
 * Chooses the first screen at launch from the LoginCounter preferences. A learner who is not
 * registered is sent to Register. Otherwise a start log is stored, SyncDatabases is started, and
 * the help screen or the main screen follows, depending on the skipped flag.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Launcher. A learner who has not registered goes to Register. A registered learner's launch is
 * logged and synced, then the help screen opens, or the main screen once help was skipped.
 */
public class FlashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences login_pref = getApplicationContext().getSharedPreferences("LoginCounter", MODE_PRIVATE);

        // Any value other than 1, including the default 0 when the key was never written, counts
        // as not registered.
        if (login_pref.getInt("count", 0) != 1) {
            startActivity(new Intent(this, Register.class));
        } else {
            // Together with the email, this timestamp is the key updateSyncStatus matches on, so
            // its format has to stay the same.
            String started = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            new DatabaseAdapter(this).insertLog(login_pref.getString("email", ""), started);
            startActivity(new Intent(this, SyncDatabases.class));

            if (login_pref.getInt("skipped", 0) == 1) {
                startActivity(new Intent(this, MainLearnerActivity.class));
            } else {
                startActivity(new Intent(this, HelpActivity.class));
            }
        }
        // Finishes in every branch, so Back never returns to this launcher.
        finish();
    }
}
