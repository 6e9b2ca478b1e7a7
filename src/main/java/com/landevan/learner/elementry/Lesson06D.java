/*
 * Inflates fr_less_06_d as the fourth Lesson 06 page and returns it unchanged; it wires no
 * listeners and keeps no state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Lesson06D extends Fragment{
       @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           View fr04 = inflater.inflate(R.layout.fr_less_06_d,container,false);

           return fr04;
    }
}
