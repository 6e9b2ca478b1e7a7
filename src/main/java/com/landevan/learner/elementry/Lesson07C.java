/*
 * Inflates fr_less_07_c as the third Lesson 07 page and returns it as is; it has no listeners and
 * keeps no state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Lesson07C extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fr03 = inflater.inflate(R.layout.fr_less_07_c,container,false);
        return fr03;

    }
}
