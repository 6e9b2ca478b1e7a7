/*
 * Supplies a two-page pager for lesson 20: position 0 shows the Lesson20A video page titled "Using
 * the Dictionary" and position 1 the Lesson20B quiz titled "Activities".
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson20PagerAdapter  extends FragmentStatePagerAdapter {

    public Lesson20PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Lesson20A();

        }if (position == 1) {
            fragment = new Lesson20B();

        }
	return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Starts as an empty string, which is what any position other than 0 or 1 would get.
        String title = new String();
        if (position == 1) {
            title = "Activities";
        } else if (position == 0) {
            title = "Using the Dictionary";
        }
	return title;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
