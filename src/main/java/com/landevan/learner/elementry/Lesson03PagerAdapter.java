/*
 * Supplies lesson 03's pages and tab titles to a view pager. Positions 0 to 3 map to Lesson03A,
 * Lesson03B, Lesson03C and Lesson03D, titled Giving Directions, Prepositions, More on Prepositions
 * and Activities.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Four tabs for lesson 03. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson03PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson03PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 // Builds a new fragment on every call, because the state adapter destroys pages far from
		 // the current one and calls this again to recreate them.
		 Fragment fragment = null;
		    // Any position other than 0 to 3 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson03A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson03B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson03C();
		    }
		    if (i == 3) {
		    	fragment = new Lesson03D();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Must equal the number of positions getItem handles; raising it to 5 without adding a
		// branch makes getItem return null at position 4.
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
	            tabTitle = "More on Prepositions";
	        }
	        if(position == 1){
	            tabTitle = "Prepositions";
	        }
	        if(position == 0){
	            tabTitle = "Giving Directions";
	        }
	        return tabTitle;
    }

}
