/*
 * Supplies lesson 01's pages and tab titles to a view pager. Positions 0, 1 and 2 map to
 * Lesson01A, Lesson01B and Lesson01C, titled Introduce Yourself, Introduce a Friend and Getting to
 * Know Others.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Three tabs for lesson 01. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson01PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson01PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 // Builds a new fragment on every call, because the state adapter destroys pages far from
		 // the current one and calls this again to recreate them.
		 Fragment fragment = null;
		    // Any position other than 0 to 2 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson01A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson01B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson01C();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Must equal the number of positions getItem handles; raising it without adding a branch
		// makes getItem return null.
		return 3;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		 // Positions outside 0 to 2 get an empty title.
		 String tabTitle = new String();
	        if (position == 2){
	            tabTitle = "Getting to Know Others";
	        }
	        if(position == 1){
	            tabTitle = "Introduce a Friend";
	        }
	        if(position == 0){
	            tabTitle = "Introduce Yourself";
	        }
	        return tabTitle;
    }

}
