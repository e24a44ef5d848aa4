/*
 * Fills the profile views with the name, designation, email, mobile and employee id kept in
 * InternalStorage. The values are read each time the view is created, so nothing changes while the
 * view is shown.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valmetro.taskmanagmentapp.databinding.FragmentBlankBinding;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

/**
 * The signed-in user's profile, read from what the login stored.
 */
public class BlankFragment extends Fragment {

    FragmentBlankBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBlankBinding.inflate(inflater, container, false);
        // The storage singleton for this context; each getter returns what was stored for the
        // signed-in user.
        InternalStorage storage = InternalStorage.getmInstance(getContext());
        binding.userProfileName.setText(storage.getFullName());
        binding.tvDesignation.setText(storage.getDESIGNATION());
        binding.tvEmail.setText(storage.getEmailId());
        binding.tvMobile.setText(storage.getMOBILE());
        binding.tvEmpID.setText(storage.getEmpId());
        return binding.getRoot();
    }
}
