/*
 * Shows the task row layout as a dialog, binding its title, task, target date, target time and
 * assigned-by text views, and toasts the DATE argument prefixed by "str".
 */
package com.valmetro.taskmanagmentapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valmetro.taskmanagmentapp.R;

public class NewTasak extends DialogFragment {
    private TextView tvTite, tvTask, tvTargetDate, tvTargetTime, tvAssignby;
    private Button btnHistory, btnSetShedule, btnSendReport, btnMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.row_mtask, container, false);
        registerUI(v);
        return v;
    }

    private void registerUI(View v) {
        tvTite = v.findViewById(R.id.tvTite);
        tvTask = v.findViewById(R.id.tvTask);
        tvTargetDate = v.findViewById(R.id.tvTargetDate);
        tvTargetTime = v.findViewById(R.id.tvTargetTime);
        tvAssignby = v.findViewById(R.id.tvAssignby);


        // The arguments bundle must be set; a missing DATE key yields null, which the
        // concatenation shows as strnull.
        String date = getArguments().getString("DATE");

        Toast.makeText(getContext(), "str" + date, Toast.LENGTH_SHORT).show();

    }
}
