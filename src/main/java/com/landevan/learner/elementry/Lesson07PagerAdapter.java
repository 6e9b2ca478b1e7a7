/*
 * Feeds the four pages of lesson 07 to a ViewPager: getCount bounds the positions, getItem makes a
 * new fragment each time the pager needs one, and getPageTitle gives the tab text for the same
 * position. Fragment lifetime is left to the FragmentStatePagerAdapter base, and the class keeps
 * no fields.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Four tabs for lesson 07. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson07PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson07PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 Fragment fragment = null;
		    // Any position other than 0 to 3 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson07A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson07B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson07C();
		    }
		    if (i == 3) {
		    	fragment = new Lesson07D();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Four, one fewer than the five-page lessons, since this lesson has no position 4 in
		// getItem or getPageTitle.
		return 4;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		 // Positions outside 0 to 3 get an empty title.
		 String tabTitle = new String();
	        if (position == 3){
	            tabTitle = "Activities";
	        }
	        if(position == 2){
	            tabTitle = "Superlatives";
	        }
	        if(position == 1){
	            tabTitle = "Comparatives";
	        }
	        if(position == 0){
	            tabTitle = "Boasting about Neighbours";
	        }
	        return tabTitle;
    }

}
