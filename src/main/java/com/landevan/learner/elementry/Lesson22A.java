/*
 * Inflates the fixed layout fr_less_22_a as the first page of lesson 22, with no other logic or
 * state.
 */
package com.landevan.learner.elementry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class Lesson22A extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the container to the fragment host.
        return inflater.inflate(R.layout.fr_less_22_a, container, false);
    }

}
