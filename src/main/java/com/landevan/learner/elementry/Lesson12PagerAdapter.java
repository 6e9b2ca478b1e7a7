/*
 * Feeds the five pages of lesson 12 to a ViewPager. getCount tells the pager how many positions
 * exist, getItem returns a new fragment for a position whenever the pager needs to build it, and
 * getPageTitle names that position's tab. The FragmentStatePagerAdapter base keeps the fragments,
 * so this class has no fields.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Five tabs for lesson 12. getItem and getPageTitle must keep the same order of positions.
 */
public class Lesson12PagerAdapter extends FragmentStatePagerAdapter {
	
	public Lesson12PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		 Fragment fragment = null;
		    // Any position other than 0 to 4 gives null. getCount keeps the pager inside that
		    // range.
		    if (i == 0) {
		    	fragment = new Lesson12A();
		    }
		    if (i == 1) {
		    	fragment = new Lesson12B();
		    }
		    if (i == 2) {
		    	fragment = new Lesson12C();
		    }
		    if (i == 3) {
		    	fragment = new Lesson12D();
		    }
		    if (i == 4) {
		    	fragment = new Lesson12E();
		    }
		    return fragment;
	
	}

	@Override
	public int getCount() {
		// Five, matching positions 0 to 4 in both getItem and getPageTitle; the three methods must
		// change together.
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
	            tabTitle = "Some, any and a lot of";
	        }
	        if(position == 2){
	            tabTitle = "How much?";
	        }
	        if(position == 1){
	            tabTitle = "How many?";
	        }
	        if(position == 0){
	            tabTitle = "Countable and Uncountable";
	        }
	        return tabTitle;
    }

}
