/*
 * Feeds the four pages of lesson 13 to a ViewPager. The pager sizes itself from getCount, asks
 * getItem for a fresh fragment at each position it builds, and shows getPageTitle's text on that
 * position's tab. The FragmentStatePagerAdapter base manages the fragments, and this class stores
 * nothing.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Four tabs for lesson 13. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson13PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson13PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 Fragment fragment = null;
		    // Any position other than 0 to 3 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson13A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson13B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson13C();
		    }
		    if (i == 3) {
		    	fragment = new Lesson13D();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Four positions, 0 to 3; a larger count without a new branch would give the pager a null
		// page and an empty title.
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
	            tabTitle = "Impersonal Pronouns";
	        }
	        if(position == 1){
	            tabTitle = "Using the Passive";
	        }
	        if(position == 0){
	            tabTitle = "Questions in the Passive";
	        }
	        return tabTitle;
    }

}
