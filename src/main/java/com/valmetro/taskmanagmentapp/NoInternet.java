/*
 * Inflates the offline layout and starts the ripple animation on its content view each time the
 * fragment's view is created.
 */
package com.valmetro.taskmanagmentapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valmetro.taskmanagmentapp.databinding.FragmentNoInternetBinding;

/**
 * Shown by MainContainer in place of the dashboard while the device is offline.
 */
public class NoInternet extends Fragment {

    FragmentNoInternetBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoInternetBinding.inflate(inflater, container, false);
        // The animation starts here rather than in onCreate because every new view comes with a
        // fresh binding whose content is not yet animating.
        binding.content.startRippleAnimation();
        return binding.getRoot();
    }
}
