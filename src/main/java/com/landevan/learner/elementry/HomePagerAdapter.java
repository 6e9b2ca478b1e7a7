/*
 * Gives a pager one page: position 0 gets a new HomePage and the welcome title, and any other
 * position gets null and an empty title.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

	public HomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		int countFragments = getCount();
		
		// position never changes inside the loop, so it returns only when position is 0; for
		// example, position 1 with a count of 1 skips the loop and reaches the null return.
		while(countFragments > position){
			if(position == 0){
				return new HomePage();
			}
			countFragments--;
		}
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = new String();
		
		int countFragments = getCount();
		
		while(countFragments > position){
			if(position == 0){
				return "WELCOME TO 'MOBILE4E - ELEMENTARY'";
			}
			countFragments--;
		}
		return title;
	}
	
	@Override
	public int getCount() {
		return 1;
	}

}
