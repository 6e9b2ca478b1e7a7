/*
 * Supplies the two pages of lesson 14: index 0 is Lesson14A, titled "The past Continuous", and
 * index 1 is Lesson14B, titled "Activities".
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson14PagerAdapter extends FragmentStatePagerAdapter {
	public Lesson14PagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i)
	{
		// getCount returns 2, so the pager asks only for indices 0 and 1; any other index would
		// give null here.
		Fragment fragment = null;
		if (i == 0)
			fragment = new Lesson14A();
		if (i == 1)
			fragment = new Lesson14B();

		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		String title = new String();

		if (position == 1)
			title = "Activities";
		if (position == 0)
			title = "The past Continuous";

		return title;
	}

	@Override
	public int getCount()
	{
		return 2;
	}
}
