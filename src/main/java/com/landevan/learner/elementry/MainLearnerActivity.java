/*
 * Builds the main screen: a toolbar, a ViewPager and a drawer list of Home, the 22 lessons and the
 * score card. Tapping a drawer row maps its adapter position to a row of TITLES and calls select.
 * select either opens the score card activity or gives the pager a new adapter for that row and
 * sets the title. TITLES, ICONS and the switch in pagerAdapter must keep the same row order.
 */
package com.landevan.learner.elementry;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Main screen: a drawer with Home, the 22 lessons and the score card. Choosing Home or a lesson
 * shows its pages in the ViewPager through that lesson's pager adapter.
 */
public class MainLearnerActivity extends AppCompatActivity {

    // Drawer rows after the header: Home, the 22 lessons, then the score card.
    String TITLES[] = {"Home",
            "Lesson 01 - Getting to know others", "Lesson 02 - Time and Life",
            "Lesson 03 - Giving Directions", "Lesson 04 - Memories and Ambitions",
            "Lesson 05 - Permissions", "Lesson 06 - Good Old Days",
            "Lesson 07 - Me and My Neighbour", "Lesson 08 - Nature",
            "Lesson 09 - Making the impossible possible", "Lesson 10 - It's your choice",
            "Lesson 11 - Why didn't you?", "Lesson 12 - How much? How many?",
            "Lesson 13 - I was told that...", "Lesson 14 - It was getting dark and...",
            "Lesson 15 - Mechanics of writing", "Lesson 16 - Reading at a glance",
            "Lesson 17 - Effective Telephone Communication", "Lesson 18 - News around us",
            "Lesson 19 - Ready to Twist Your Tongue?!!!", "Lesson 20 - Using the Dictionary",
            "Lesson 21 - I was eagerly waiting", "Lesson 22 - A Team",
            "Score card"};
    /**
     * Same length as TITLES, 24, so the drawer adapter has one icon per title; the values are
     * filled in during onCreate.
     */
    int ICONS[] = new int[TITLES.length];

    Toolbar toolbar;
    ViewPager pager;
    RecyclerView mRecyclerView;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        pager = (ViewPager) findViewById(R.id.pager);
        drawer = (DrawerLayout) findViewById(R.id.DrawerLayout);

        ICONS[0] = android.R.drawable.ic_menu_info_details;
        // Index 0 (Home) and the last index (score card) get their own icons; every lesson row
        // from 1 to 22 shares one icon.
        for (int i = 1; i < ICONS.length - 1; i++) {
            ICONS[i] = android.R.drawable.ic_menu_agenda;
        }
        ICONS[ICONS.length - 1] = android.R.drawable.ic_menu_sort_by_size;

        // Username and email default to empty text when no login has stored them, and are handed
        // to the drawer adapter along with the titles.
        SharedPreferences login_pref = getApplicationContext().getSharedPreferences("LoginCounter", MODE_PRIVATE);
        mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerAdapter(TITLES, ICONS,
                login_pref.getString("username", ""), login_pref.getString("email", "")));
        // Each drawer row opens its choice; the header (position 0) does nothing.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set again on every attach, so a recycled row view always carries a listener. The
                // position is looked up at click time, not fixed here.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = mRecyclerView.getChildAdapterPosition(v);
                        // Adapter position 0 is the header and NO_POSITION is -1, so both are
                        // skipped. Adapter position p maps to TITLES[p - 1]; for example, adapter
                        // position 6 selects row 5, Lesson 05.
                        if (position > 0) {
                            select(position - 1);
                            drawer.closeDrawer(Gravity.START);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // Must run after pager is found, since select sets its adapter; row 0 shows the Home pages
        // on launch.
        select(0);
    }

    /**
     * Shows the pages of drawer row {@code row} (0 Home, 1 to 22 the lessons), or opens the
     * score card for the last row.
     */
    void select(int row) {
        // Row 23 is the score card: it opens a separate activity and leaves the pager and the
        // title as they were.
        if (row == TITLES.length - 1) {
            startActivity(new Intent(this, scorecard.class));
            return;
        }
        // A new adapter replaces the old one on each choice; for example, row 7 gives
        // Lesson07PagerAdapter and the title 'Lesson 07 - Me and My Neighbour'.
        pager.setAdapter(pagerAdapter(row, getSupportFragmentManager()));
        setTitle(TITLES[row]);
    }

    private FragmentStatePagerAdapter pagerAdapter(int row, FragmentManager fm) {
        switch (row) {
            case 1: return new Lesson01PagerAdapter(fm);
            case 2: return new Lesson02PagerAdapter(fm);
            case 3: return new Lesson03PagerAdapter(fm);
            case 4: return new Lesson04PagerAdapter(fm);
            case 5: return new Lesson05PagerAdapter(fm);
            case 6: return new Lesson06PagerAdapter(fm);
            case 7: return new Lesson07PagerAdapter(fm);
            case 8: return new Lesson08PagerAdapter(fm);
            case 9: return new Lesson09PagerAdapter(fm);
            case 10: return new Lesson10PagerAdapter(fm);
            case 11: return new Lesson11PagerAdapter(fm);
            case 12: return new Lesson12PagerAdapter(fm);
            case 13: return new Lesson13PagerAdapter(fm);
            case 14: return new Lesson14PagerAdapter(fm);
            case 15: return new Lesson15PagerAdapter(fm);
            case 16: return new Lesson16PagerAdapter(fm);
            case 17: return new Lesson17PagerAdapter(fm);
            case 18: return new Lesson18PagerAdapter(fm);
            case 19: return new Lesson19PagerAdapter(fm);
            case 20: return new Lesson20PagerAdapter(fm);
            case 21: return new Lesson21PagerAdapter(fm);
            case 22: return new Lesson22PagerAdapter(fm);
            // Row 0, and any row outside 1 to 22, gets the Home pages.
            default: return new HomePagerAdapter(fm);
        }
    }
}
