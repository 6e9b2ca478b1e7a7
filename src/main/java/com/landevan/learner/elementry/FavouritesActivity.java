/*
 * Hosts the HomeFavourites fragment under a toolbar titled Favourites, which is set as the action
 * bar.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows the HomeFavourites page under a toolbar. Opened from the score card's menu.
 */
public class FavouritesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("Favourites");
        setSupportActionBar(toolbar);

        // Adds the fragment on first creation only. After a configuration change the fragment
        // manager restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new HomeFavourites())
                    .commit();
        }
    }
}
