/*
 * Supplies a two-page pager for lesson 19: position 0 is the Lesson19A video page titled "Ready to
 * Twist Your Tongue?!!!", and position 1 is the Lesson19B activity page titled "Activities".
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson19PagerAdapter extends FragmentStatePagerAdapter {

    public Lesson19PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // With getCount at 2, only positions 0 and 1 are requested, and each call builds a new
        // fragment instance.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Lesson19A();

        }if (position == 1) {
            fragment = new Lesson19B();

        }
	return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = new String();
        if (position == 1) {
            title = "Activities";
        } else if (position == 0) {
            title = "Ready to Twist Your Tongue?!!!";
        }
	return title;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
