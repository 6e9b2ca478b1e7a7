/*
 * Inflates fr_less_07_b as the second Lesson 07 page and returns it unchanged; it wires no
 * listeners and keeps no state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Lesson07B extends Fragment{
       @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           View fr02 = inflater.inflate(R.layout.fr_less_07_b,container,false);

           return fr02;
    }
}
