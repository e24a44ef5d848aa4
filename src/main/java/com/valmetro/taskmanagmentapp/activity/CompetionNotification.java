/*
 * onCreate reads the task id, wires ten click targets and hides the changing actions for
 * "ARCHIVE", then getTaskDetails fetches the task and fills the views. The reply is kept in
 * taskData, which the click handlers read. Handlers that need only taskID work at once. Those that
 * need taskData check it for null, because it is set only after the first successful reply.
 * Closing the completion dialog calls getTaskDetails again, so the screen reflects a changed
 * status. Schedule and delete/archive go through TaskDetails' shared date picker and chooser.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.databinding.ActivityCompetionNotificationBinding;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;

import java.util.HashMap;

import dmax.dialog.SpotsDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one task named by the TASK_ID extra and offers the same actions as TaskDetails: report,
 * schedule, chat, history, completion report, team, image, attachment and delete/archive. TYPE may
 * be absent; "ARCHIVE" (from the archive list) hides the actions that change the task.
 */
public class CompetionNotification extends AppCompatActivity implements View.OnClickListener {
    private ActivityCompetionNotificationBinding binding;
    Apicall apicall;
    String taskID;
    /**
     * Null until the first successful reply and replaced on each reload; every handler that reads
     * it checks for null first.
     */
    Mtask.Data taskData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompetionNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each instance builds its own Apicall from the shared Retrofit client.
        apicall = RetroInstance.getClient().create(Apicall.class);
        taskID = getIntent().getStringExtra("TASK_ID");

        binding.btnSendReport.setOnClickListener(this);
        binding.btnAssignToOther.setOnClickListener(this);
        binding.btnSetShedule.setOnClickListener(this);
        binding.btnMessage.setOnClickListener(this);
        binding.btnHistory.setOnClickListener(this);
        binding.btnDelete.setOnClickListener(this);
        binding.tvCompetionReport.setOnClickListener(this);
        binding.imgImage.setOnClickListener(this);
        binding.imgAttachment.setOnClickListener(this);
        binding.imgTeam.setOnClickListener(this);

        // Calling equals on the constant keeps a missing TYPE, which is null, from throwing; chat,
        // history, team, image and attachment stay available for archived tasks.
        if ("ARCHIVE".equals(getIntent().getStringExtra("TYPE"))) {
            binding.btnSendReport.setVisibility(View.GONE);
            binding.btnAssignToOther.setVisibility(View.GONE);
            binding.btnSetShedule.setVisibility(View.GONE);
            binding.btnDelete.setVisibility(View.GONE);
        }
        // Runs after the archive hiding, so a completed task can hide further buttons on top of
        // it.
        getTaskDetails();
    }

    /**
     * Posts orgID and userID from InternalStorage plus task_id, and fills the views from the reply.
     */
    private void getTaskDetails() {
        // Every reload shows it again, including the one after the completion dialog closes.
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> paramaters = new HashMap<>();
        paramaters.put("orgID", InternalStorage.getmInstance(this).getOrgId());
        paramaters.put("userID", InternalStorage.getmInstance(this).getUserId());
        paramaters.put("task_id", taskID);
        apicall.getTaskDetails(paramaters).enqueue(new Callback<Mtask.Data>() {
            @Override
            public void onResponse(Call<Mtask.Data> call, Response<Mtask.Data> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Kept in a field so the click handlers can later read the photo, filename,
                    // otp flag and text fields.
                    taskData = response.body();
                    binding.tvTite.setText("Title :" + taskData.getTitle());
                    binding.tvTask.setText(taskData.getTask_detail());
                    binding.tvStatus.setText(taskData.getTaskstatus());
                    binding.tvAssignby.setText(taskData.getAssigned_byname());

                    // A completed task can no longer be reported or scheduled; its report opens instead.
                    if (taskData.getTaskstatus().equalsIgnoreCase("completed")) {
                        binding.btnSetShedule.setVisibility(View.GONE);
                        binding.btnSendReport.setVisibility(View.GONE);
                        binding.tvCompetionReport.setVisibility(View.VISIBLE);
                    }

                    // "yyyy-MM-dd HH:mm:ss"; an all-zero date means no target date was set.
                    String[] dateTime = taskData.getDeadline_time().split(" ");
                    binding.tvTargetDate.setText(dateTime[0].equalsIgnoreCase("0000-00-00")
                            ? "No Target Date" : AppConstant.changeDate(dateTime[0]));
                    // A value with no space gives a one-element array, so the time label is left
                    // empty instead of throwing.
                    binding.tvTargetTime.setText(dateTime.length > 1 ? dateTime[1] : "");

                    // An empty filename hides the attachment icon, so a tap can never open
                    // FILE_URL with nothing appended.
                    binding.imgAttachment.setVisibility(taskData.getFilename().isEmpty() ? View.GONE : View.VISIBLE);
                    if (taskData.getPhoto().isEmpty()) {
                        binding.imgImage.setVisibility(View.GONE);
                    } else {
                        binding.imgImage.setVisibility(View.VISIBLE);
                        // The photo path is appended to RetroInstance.FILE_URL; the placeholder
                        // shows while the image loads.
                        Glide.with(getApplicationContext())
                                .load(RetroInstance.FILE_URL + taskData.getPhoto())
                                .centerCrop()
                                .placeholder(R.drawable.ic_image_black_24dp)
                                .into(binding.imgImage);
                    }
                }
            }

            @Override
            public void onFailure(Call<Mtask.Data> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendReport:
                // Passes "NO" as the otp flag, so this is the report without client verification.
                showCompletionDialog("NO");
                break;
            case R.id.btnAssignToOther:
                // Only tasks whose otp_flag is "YES" take a client-verified completion report.
                if (taskData != null && taskData.getOtp_flag().equalsIgnoreCase("YES")) {
                    showCompletionDialog(taskData.getOtp_flag());
                } else {
                    AppConstant.showMessage(this, "Selected Option Is Not Applicable For This Task", "");
                }
                break;
            case R.id.btnSetShedule:
                // Uses only taskID, so scheduling works even before the task details arrive.
                new TaskDetails.DatePickerFragment(taskID).show(getSupportFragmentManager(), "datePicker");
                break;
            case R.id.btnDelete:
                // Hands this screen's context, the task id and the string "Completed" to the
                // chooser shared with TaskDetails.
                TaskDetails.showArchiveDeleteChooser(this, taskID, "Completed");
                break;
            case R.id.btnHistory:
            case R.id.tvCompetionReport:
                // Both targets open MainContainer with the same task id; only TYPE differs,
                // "HISTORY" for btnHistory and "COMPLETION" for the report label.
                Intent report = new Intent(getApplicationContext(), MainContainer.class);
                report.putExtra("TYPE", v.getId() == R.id.btnHistory ? "HISTORY" : "COMPLETION");
                report.putExtra("TASK_ID", taskID);
                startActivity(report);
                break;
            case R.id.btnMessage:
                Intent chat = new Intent(this, ChatBox.class);
                chat.putExtra("TASK_ID", taskID);
                startActivity(chat);
                break;
            case R.id.imgImage:
            case R.id.imgAttachment:
                // Taps before the task has loaded are ignored, because the URL needs the photo or
                // filename from taskData.
                if (taskData != null) {
                    Intent browser = new Intent(this, BrowserActivity.class);
                    // The image icon opens FILE_URL plus the photo, and the attachment icon opens
                    // FILE_URL plus the filename.
                    browser.putExtra("URL", RetroInstance.FILE_URL
                            + (v.getId() == R.id.imgImage ? taskData.getPhoto() : taskData.getFilename()));
                    startActivity(browser);
                }
                break;
            case R.id.imgTeam:
                if (taskData != null) {
                    // Sends the task id together with the text fields already held in taskData.
                    Intent team = new Intent(this, TeamDetails.class);
                    team.putExtra("TASK_ID", taskID);
                    team.putExtra("TASK", taskData.getTask_detail());
                    team.putExtra("TITLE", taskData.getTitle());
                    team.putExtra("ASSIGNES_BY", taskData.getAssigned_byname());
                    startActivity(team);
                }
                break;
        }
    }

    /**
     * Opens the completion report dialog; closing it reloads the task so a changed status shows.
     */
    private void showCompletionDialog(String otpFlag) {
        // The listener is what reloads the task once the dialog closes.
        CompletionDialog dialog = new CompletionDialog(new DissmisLitsner() {
            @Override
            public void onDissmis() {
                getTaskDetails();
            }
        });
        // Arguments the dialog reads: the otp flag chosen by the caller, the task id, TYPE "NEW"
        // and the fixed "DATE" value.
        Bundle args = new Bundle();
        args.putString("otp_flag", otpFlag);
        args.putString("DATE", "date");
        args.putString("TASK_ID", taskID);
        args.putString("TYPE", "NEW");
        dialog.setArguments(args);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any dialog still under the "dialog" tag is removed in the same transaction, so two
        // report dialogs never stack; addToBackStack lets Back pop the dialog.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft, "dialog");
    }
}
