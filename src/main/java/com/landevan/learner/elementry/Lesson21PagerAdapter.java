/*
 * Supplies the two pages of lesson 21 to a view pager: page 0 is the reading page and page 1 is
 * the drag-and-drop activity. getItem and getPageTitle use the same positions, and getCount limits
 * the pager to those two.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson21PagerAdapter extends FragmentStatePagerAdapter {


    public Lesson21PagerAdapter(FragmentManager fm){

        super(fm);
    }
    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 and 1 return null; the pager only asks within getCount.
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Lesson21A();
        }

        if (position == 1) {

            fragment = new Lesson21B();
        }

        return fragment;
    }

    @Override
    public int getCount() {

        // Must stay in step with the positions handled in getItem and getPageTitle.
        return 2;
    }

    //This method is to set the title
    @Override   public CharSequence getPageTitle(int position) {

        // Starts empty, so any other position gets a blank title.
        String title = new String();

        if (position == 1)
        {

            title = "Activities";
        }

        if (position == 0)
        {

            title = "Send an e-card";
        }
        return title;
    }
}
