/*
 * Lists a user's tasks for the current date in one of two modes, chosen by the TYPE extra of the
 * launching intent. With SCHEDULED it asks the server for today's scheduled tasks; any other value
 * asks for tasks that still need scheduling or updating. The reply fills a vertical list through
 * ScheduleNotificationAdapter. The adapter's callbacks reload the list on a reminder action and
 * open MainContainer in history mode for a chosen task. A status other than success replaces the
 * heading with an empty-state message and shows a toast.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.RemarkLitner;
import com.valmetro.taskmanagmentapp.adapter.ScheduleNotificationAdapter;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ScheduleNotification extends AppCompatActivity {

    private RecyclerView task_recycler;
    ScheduleNotificationAdapter taskAdapter;
    private Retrofit retrofit;
    Apicall apicall;
    /**
     * Replaced on each reply, and it starts out empty, so a status other than success still hands
     * the adapter a list.
     */
    List<Mtask.Data> taskList;

    TextView tvTite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_notification);

        registreUI();
        // The stored user id and the current date drive the first fetch. registreUI runs first so
        // that the list and the heading exist.
        getScheduledTask(InternalStorage.getmInstance(this).getUserId(), AppConstant.getCurrentDate());
    }

    private void registreUI() {
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        task_recycler = findViewById(R.id.task_recycler);
        tvTite = findViewById(R.id.tvTite);

        task_recycler.setLayoutManager(new LinearLayoutManager(this));
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        task_recycler.setHasFixedSize(true);


    }

    /**
     * Picks the endpoint and the heading from TYPE, shows a progress dialog, and rebuilds the
     * adapter when the reply arrives. userID and date go into the request, while the organisation
     * id is read from InternalStorage on each call.
     */
    private void getScheduledTask(String userID, String date) {

        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        // TYPE is read here on every call instead of being stored, so a reload from onRemider
        // keeps the same mode.
        String TYPE = getIntent().getStringExtra("TYPE");


        Call<Mtask> scheduledTaskCall;
        // "SCHEDULED", in any letter case, selects getScheduledTask; any other value selects
        // getSchedulTask with the same org, user and date arguments.
        if (TYPE.equalsIgnoreCase("SCHEDULED")) {
            tvTite.setText(" LIST OF TODAY'S SCHEDULED TASKS ");
            scheduledTaskCall = apicall.getScheduledTask(InternalStorage.getmInstance(this).getOrgId(), userID, date);

        } else {
            tvTite.setText("Following Tasks are Mandatory To Be Scheduled  Through Set Schedule / Update on Task Window");

            scheduledTaskCall = apicall.getSchedulTask(InternalStorage.getmInstance(this).getOrgId(), userID, date);
        }


        // Retrofit delivers these callbacks on the main thread on Android, so the views can be
        // updated directly.
        scheduledTaskCall.enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                dialog.dismiss();
                taskList = new ArrayList<>();
                taskList.clear();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        taskList = response.body().getData();

                    } else {
                        // The empty-state heading depends on the mode, but the toast text is the
                        // same in both.
                        if (TYPE.equalsIgnoreCase("SCHEDULED")) {
                            tvTite.setText("No Task Scheduled For Today");
                        } else {
                            tvTite.setText("No Task Is Due For Updation");

                        }
                        Toast.makeText(ScheduleNotification.this, "No Task Scheduled on this date", Toast.LENGTH_SHORT).show();
                    }

                    // The adapter is rebuilt even when the status is not success, so an empty list
                    // replaces any rows shown before. Only an unsuccessful HTTP response skips
                    // this step.
                    taskAdapter = new ScheduleNotificationAdapter(taskList, ScheduleNotification.this, new RemarkLitner() {
                        @Override
                        public void onAskReport(String id) {

                        }

                        @Override
                        public void onAssignToOther(String id) {

                        }

                        @Override
                        public void onRemider(String id) {
                            // A reminder action runs the whole fetch again with the current date,
                            // which refreshes both the list and the heading.
                            getScheduledTask(InternalStorage.getmInstance(getApplicationContext()).getUserId(), AppConstant.getCurrentDate());
                        }

                        @Override
                        public void onCompetion(String id) {

                        }

                        @Override
                        public void onHistory(String id) {

                            // History opens in MainContainer with TYPE set to HISTORY and the
                            // chosen task id.
                            Intent intent = new Intent(getApplicationContext(), MainContainer.class);
                            intent.putExtra("TYPE", "HISTORY");
                            intent.putExtra("TASK_ID", id);
                            startActivity(intent);
                        }

                        @Override
                        public void onDelete(String userId, Integer integer) {

                        }

                        @Override
                        public void onEditTarget(String taskID) {

                        }
                    });
                    task_recycler.setAdapter(taskAdapter);
                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {
                // A network failure only closes the dialog, so the list and the heading keep their
                // previous state.
                dialog.dismiss();
            }
        });
    }

    /**
     * Follows the same flow as getScheduledTask, but it always calls the getSchedulTask endpoint
     * and uses one fixed empty-state message. Its reminder callback has no body.
     */
    private void getSchedulTask(String userID, String date) {

        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        apicall.getSchedulTask(InternalStorage.getmInstance(this).getOrgId(), userID, date).enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                dialog.dismiss();
                taskList = new ArrayList<>();
                taskList.clear();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        taskList = response.body().getData();
                    } else {
                        tvTite.setText("No Task Scheduled on this date");

                        Toast.makeText(ScheduleNotification.this, "No Task Scheduled on this date", Toast.LENGTH_SHORT).show();
                    }


                    taskAdapter = new ScheduleNotificationAdapter(taskList, ScheduleNotification.this, new RemarkLitner() {
                        @Override
                        public void onAskReport(String id) {

                        }

                        @Override
                        public void onAssignToOther(String id) {

                        }

                        @Override
                        public void onRemider(String id) {


                        }

                        @Override
                        public void onCompetion(String id) {

                        }

                        @Override
                        public void onHistory(String id) {


                            Intent intent = new Intent(getApplicationContext(), MainContainer.class);
                            intent.putExtra("TYPE", "HISTORY");
                            intent.putExtra("TASK_ID", id);
                            startActivity(intent);
                        }

                        @Override
                        public void onDelete(String userId, Integer integer) {

                        }

                        @Override
                        public void onEditTarget(String taskID) {

                        }
                    });
                    task_recycler.setAdapter(taskAdapter);
                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
