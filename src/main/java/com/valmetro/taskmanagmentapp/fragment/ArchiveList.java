/*
 * Shows a vertical list of archived tasks for one assignee and date. onCreateView inflates the
 * layout and passes it to registerUI, which builds the API service, sets up the list and starts
 * getTask at once. getTask shows a progress dialog and requests the archive using the stored
 * organisation id and the fragment's "ALLOCATED_TO" and "DATE" arguments. On a successful reply it
 * installs a ScheduledAdapter in "ARCHIVE" mode. The fragment needs an arguments bundle holding
 * both keys.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.ScheduledAdapter;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ArchiveList extends Fragment {

    RecyclerView rvArchivelist;
    ScheduledAdapter scheduledAdapter;
    TextView tvTitle;
    Apicall apicall;
    Retrofit retrofit;
    List<Mtask.Data> scheduledList;

    public ArchiveList() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_archive_list, container, false);
        registerUI(view);
        return view;
    }

    private void registerUI(View view) {
        // The service must exist before getTask runs below, since the request is sent through it.
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        tvTitle=view.findViewById(R.id.tvTitle);
        rvArchivelist=view.findViewById(R.id.rvArchivelist);

        rvArchivelist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArchivelist.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        rvArchivelist.setHasFixedSize(true);

        getTask(getArguments().getString("ALLOCATED_TO"));

    }

    /**
     * Color.parseColor accepts strings such as "#3F51B5". The change applies only on API 21 and
     * up, where setStatusBarColor exists.
     */
    public void updateStatusBarColor(String color) {// Color must be in hexadecimal fromat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    private void getTask(String allocatedTo) {
        AlertDialog alertDialog = new SpotsDialog(getContext());
        alertDialog.show();
        Call<Mtask> call = apicall.getArchiveTask(InternalStorage.getmInstance(getContext()).getOrgId(), allocatedTo, getArguments().getString("DATE"));
        call.enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                // Dismissed before any check, so the dialog closes whatever the HTTP status.
                alertDialog.dismiss();
                scheduledList = new ArrayList<>();
                scheduledList.clear();
                // On a non-2xx reply, no adapter is set and the list keeps whatever it showed
                // before.
                if (response.isSuccessful()) {
                    // Any status other than "success" leaves scheduledList empty. The adapter
                    // below is still installed, so the list is cleared while the title reads "No
                    // Data Found".
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        scheduledList = response.body().getData();
                    } else {
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        tvTitle.setText("No Data Found");
                    }
                    scheduledAdapter = new ScheduledAdapter(scheduledList, getContext(), "ARCHIVE");
                    rvArchivelist.setAdapter(scheduledAdapter);
                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {
                // A network failure only closes the dialog. Nothing is shown to the user.
                alertDialog.dismiss();
            }
        });
    }

}
