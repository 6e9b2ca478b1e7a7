/*
 * Supplies a two-page pager for lesson 10. Position 0 is a new Lesson10A titled "either/ neither,
 * nor/or", and position 1 is a new Lesson10B titled "Activities".
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson10PagerAdapter extends FragmentStatePagerAdapter {

    public Lesson10PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 0 or 1 leaves this null. getCount returns 2 to keep requests
        // inside that range.
        Fragment fragment = null;
        if (i == 0)
        {
            fragment = new Lesson10A();
        }
        if (i == 1)
        {
            fragment = new Lesson10B();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // Positions other than 0 and 1 get an empty title.
        String title = new String();

        if (pos == 1)
        {
            title = "Activities";
        }
        if (pos == 0)
        {
            title = "either/ neither, nor/or";
        }
        return title;
    }
}
