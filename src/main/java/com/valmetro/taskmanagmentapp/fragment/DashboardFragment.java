/*
 * Sends every tile's click to one handler that switches on the view id. My Task opens
 * MyTaskFragment directly. Three tiles open EmployeeList with a "FRAG" string that picks its mode,
 * and all four go through replaceFragment. The schedule and report tiles start activities, and
 * each passes its mode as a "TYPE" string extra.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.activity.ScheduleNotification;
import com.valmetro.taskmanagmentapp.databinding.FragmentDashboardBinding;

/**
 * The home tiles. Tiles for lists open a fragment in R.id.frame on the back stack, so Back comes
 * back here; the schedule and report tiles start their own screens.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {

    FragmentDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        binding.layMyTask.setOnClickListener(this);
        binding.layAssignTask.setOnClickListener(this);
        binding.layAssignToTeam.setOnClickListener(this);
        binding.layArchive.setOnClickListener(this);
        binding.layCheckShedule.setOnClickListener(this);
        binding.layReport.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the six ids wired in onCreateView reach here, and each has a case.
        switch (v.getId()) {
            case R.id.layMyTask:
                replaceFragment(new MyTaskFragment());
                break;
            case R.id.layAssignTask:
                // EmployeeList compares "FRAG" case-sensitively, so the spelling must stay.
                openEmployeeList("ASSIGN_TASk");
                break;
            case R.id.layAssignToTeam:
                openEmployeeList("ASSIGN_TO_TEAM");
                break;
            case R.id.layArchive:
                openEmployeeList("ARCHIVE");
                break;
            case R.id.layCheckShedule:
                Intent intent = new Intent(getActivity(), ScheduleNotification.class);
                // The started screen reads its mode from this "TYPE" string.
                intent.putExtra("TYPE", "SCHEDULED");
                startActivity(intent);
                break;
            case R.id.layReport:
                Intent intent1 = new Intent(getActivity(), MainContainer.class);
                // Same "TYPE" extra key as the schedule tile, with another value.
                intent1.putExtra("TYPE", "MISS_TARGET");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Makes a new EmployeeList on every press, so each tile's "FRAG" value comes with a fresh
     * instance.
     */
    private void openEmployeeList(String frag) {
        EmployeeList fragment = new EmployeeList();
        Bundle bundle = new Bundle();
        bundle.putString("FRAG", frag);
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        // The activity's fragment manager does the swap, so the new fragment takes the place of
        // whatever R.id.frame holds.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        // Every entry uses the same back-stack name "fragment", and each Back press pops one
        // entry.
        transaction.addToBackStack("fragment");
        transaction.commit();
    }
}
