/*
 * Supplies the two pages of lesson 9 to a view pager: position 0 is Lesson09A and position 1 is
 * Lesson09B, each with its own tab title. Being a state pager adapter, it may destroy off-screen
 * fragments and later create them again from getItem.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson09PagerAdapter extends FragmentStatePagerAdapter {

    public Lesson09PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields null; getCount returns 2, which keeps the pager
        // from asking for those positions.
        Fragment fragment = null;
        if (position == 0){
            fragment = new Lesson09A();
        }
        if(position==1){
            fragment = new Lesson09B();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 gets an empty title.
        String title   = new String();

        if(position==0){
            title = "Form words with prefixes and suffixes";
        }
        if(position == 1){
            title = "Activities";
        }
        return title;
    }

    @Override
    public int getCount() {
        // This count must match the positions handled in getItem and getPageTitle.
        int numOfPages = 2;
        return numOfPages;
    }

}
