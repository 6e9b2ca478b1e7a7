/*
 * Feeds the pages of lesson 05 to a ViewPager. The pager reads getCount, then calls getItem for
 * each position it needs to build and getPageTitle for the tab text of the same position. The
 * FragmentStatePagerAdapter base decides when those calls happen and holds the fragments, so this
 * class keeps no state.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Five tabs for lesson 05. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson05PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson05PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 Fragment fragment = null;
		    // Any position other than 0 to 4 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson05A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson05B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson05C();
		    }
		    if (i == 3) {
		    	fragment = new Lesson05D();
		    }
		    if (i == 4) {
		    	fragment = new Lesson05E();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Fixed at five to match the branches in getItem and getPageTitle; raising it alone would
		// give the pager a null page.
		return 5;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		 // Positions outside 0 to 4 get an empty title.
		 String tabTitle = new String();
	        if (position == 4){
	            tabTitle = "Activities";
	        }
	        if(position == 3){
	            tabTitle = "Notes to Request Permission";
	        }
	        if(position == 2){
	            tabTitle = "Writing Request Letters";
	        }
	        if(position == 1){
	            tabTitle = "Accepting or Refusing";
	        }
	        if(position == 0){
	            tabTitle = "Asking for Permission";
	        }
	        return tabTitle;
    }

}
