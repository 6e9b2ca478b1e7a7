/*
 * Supplies a three-page pager: getCount fixes the page count at three, getItem builds a fresh
 * Lesson18A, Lesson18B or Lesson18C fragment for positions 0, 1 and 2, and getPageTitle gives each
 * tab its label.
 */
package com.landevan.learner.elementry;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Lesson18PagerAdapter extends FragmentStatePagerAdapter {
	
     public Lesson18PagerAdapter(FragmentManager fm) {
          super(fm);
     }

     @Override
      public Fragment getItem(int position) {
	Fragment fragment = null;
          // The if checks are separate, but their positions are exclusive, so at most one
          // assignment runs; a count of three keeps requested positions within 0–2.
          if (position==0){
			fragment = new Lesson18A();
	
          }if (position==1){
			fragment = new Lesson18B();
	
          }if (position==2){
			fragment = new Lesson18C();
	
          }
          return fragment;

     }

     @Override
     public CharSequence getPageTitle(int position) {
          String title = new String();
	  if (position==2){       
		title = "Activities";
          }
	  else if (position==1){       
		title = "Posters";
          }
	  else if (position==0){       
		title = "Notice";
          }
          return title;
     }

     @Override
     public int getCount() {
          return 3;
     }
}
