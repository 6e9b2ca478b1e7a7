/*
 * Supplies the two pages of lesson 16 to a pager. Position 0 is Lesson16A, titled Skimming, and
 * position 1 is Lesson16B, titled Activities. getCount returns 2, which keeps the pager within
 * those positions; any other position would make getItem return null and getPageTitle return an
 * empty string.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson16PagerAdapter extends FragmentStatePagerAdapter {
    public Lesson16PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment task = null;

        if (position == 0) {
            task = new Lesson16A();
        }

        if (position == 1) {
            task = new Lesson16B();
        }

        return task;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = new String(); // creating a string "title"

        if (position == 1) {
            title = "Activities";
        }
        if (position == 0) {
            title = "Skimming";
        }

        return title;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
