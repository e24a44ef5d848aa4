/*
 * Shows one task, identified by the TASK_ID, ID and TYPE intent extras, and lets the user act on
 * it. On creation it sends every button to the single onClick switch, requests the task details,
 * and fires two server calls that mark the notification and the task as seen. The details response
 * fills the views and stores taskData, image and fileName, which onClick reads later, so actions
 * that use them depend on that response having arrived. Completion, schedule and archive-or-delete
 * dialogs are shown through fragment transactions, and the completion dialogs fetch the details
 * again when they close.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TaskDetails extends AppCompatActivity implements View.OnClickListener {
    private Button btnAssignToOther, btnSetShedule, btnMessage, btnHistory, btnNotes, btnDelete;
    private ImageView imgImage, imgAttachment;
    private TextView tvTite, tvHeading, tvTask, tvTargetDate, tvTargetTime, tvAssignby, tvRefNumber, tvStatus, tvLableAssignby, tvCompetionReport, tvAssignDate;
    private Button btnSendReport;
    private Retrofit retrofit;
    Apicall apicall;
    /**
     * image and fileName hold server-relative paths from the latest details response; both start
     * empty and are appended to RetroInstance.FILE_URL when opened.
     */
    String image = "";
    String fileName = "";
    /**
     * Null until the first details response succeeds; a refetch after a completion dialog closes
     * replaces it.
     */
    Mtask.Data taskData;
    LinearLayout layDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        regiterUI();
    }

    private void regiterUI() {
        // Each activity instance builds its own Apicall from the shared Retrofit client; the
        // static helpers further down create their own because they have no instance.
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);


        tvRefNumber = findViewById(R.id.tvRefNumber);
        tvAssignDate = findViewById(R.id.tvAssignDate);
        layDelete = findViewById(R.id.layDelete);
        tvLableAssignby = findViewById(R.id.tvLableAssignby);
        tvCompetionReport = findViewById(R.id.tvCompetionReport);
        tvHeading = findViewById(R.id.tvHeading);
        tvTite = findViewById(R.id.tvTite);
        tvTask = findViewById(R.id.tvTask);
        tvStatus = findViewById(R.id.tvStatus);
        imgImage = findViewById(R.id.imgImage);
        imgAttachment = findViewById(R.id.imgAttachment);
        tvTargetDate = findViewById(R.id.tvTargetDate);
        tvTargetTime = findViewById(R.id.tvTargetTime);
        tvAssignby = findViewById(R.id.tvAssignby);
        btnSendReport = findViewById(R.id.btnSendReport);
        btnSetShedule = findViewById(R.id.btnSetShedule);
        btnMessage = findViewById(R.id.btnMessage);
        btnNotes = findViewById(R.id.btnNotes);
        btnHistory = findViewById(R.id.btnHistory);
        btnDelete = findViewById(R.id.btnDelete);
        btnAssignToOther = findViewById(R.id.btnAssignToOther);


        btnSendReport.setOnClickListener(this);
        btnSetShedule.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
        btnNotes.setOnClickListener(this);
        imgImage.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnAssignToOther.setOnClickListener(this);
        tvCompetionReport.setOnClickListener(this);

        Intent intent = getIntent();
        // The three requests are enqueued without waiting for each other, so their responses can
        // arrive in any order; only the details response changes the screen.
        getTaskDetails(intent.getStringExtra("TASK_ID"));
        updateNotification(intent.getStringExtra("TASK_ID"), intent.getStringExtra("ID"));
        updateTask(intent.getStringExtra("TASK_ID"));

        // TYPE sets the heading and whether the archive/delete row is visible: only NOTIFICATION
        // shows it, NEW_TASK and NEW_CHAT hide it, and NEW_T or any other value leaves both as the
        // layout defines them.
        switch (intent.getStringExtra("TYPE")) {
            case "NEW_TASK":
                tvHeading.setText("New Task Assigned");
                layDelete.setVisibility(View.GONE);

                break;
            case "NEW_T":


                break;
            case "NEW_CHAT":
                tvHeading.setText("New Messages");
                layDelete.setVisibility(View.GONE);

                break;
            case "NOTIFICATION":
                tvHeading.setText("New Notification");
                layDelete.setVisibility(View.VISIBLE);

                break;


        }

    }

    private void getTaskDetails(String taskID) {
        // The request carries the organisation and user ids stored in InternalStorage plus the
        // task id.
        HashMap<String, String> paramaters = new HashMap<>();
        paramaters.put("orgID", InternalStorage.getmInstance(this).getOrgId());
        paramaters.put("userID", InternalStorage.getmInstance(this).getUserId());
        paramaters.put("task_id", taskID);
        apicall.getTaskDetails(paramaters).enqueue(new Callback<Mtask.Data>() {
            @Override
            public void onResponse(Call<Mtask.Data> call, Response<Mtask.Data> response) {
                if (response.isSuccessful()) {
                    taskData = response.body();
                    tvTite.setText("Title :" + response.body().getTitle());
                    tvTask.setText(response.body().getTask_detail());
                    tvRefNumber.setText(response.body().getTask_id());
                    tvStatus.setText(response.body().getTaskstatus());
                    tvAssignby.setText(response.body().getAssigned_byname());


                    // For a completed task, scheduling and reporting are hidden, the completion
                    // report link appears, and the assigner row is relabelled and overwritten with
                    // the assignee's name, replacing the value set just above.
                    if (response.body().getTaskstatus().equalsIgnoreCase("completed")) {
                        btnSetShedule.setVisibility(View.GONE);
                        tvLableAssignby.setText("Assigned To");
                        btnSendReport.setVisibility(View.GONE);
                        tvAssignby.setText(response.body().getAssigned_to_name());
                        tvCompetionReport.setVisibility(View.VISIBLE);
                    }
                    // The raw deadline text is shown first, so it stays visible if the
                    // reformatting below throws.
                    tvTargetDate.setText(response.body().getDeadline_time());
                    image = response.body().getPhoto();
                    fileName = response.body().getFilename();
                    String dateTime = response.body().getDeadline_time();
                    String assignedDateTime = response.body().getCreatedon();
                    // Both timestamps are split on a space into a date part at index 0 and a time
                    // part at index 1; the date part is what AppConstant.changeDate reformats.
                    List<String> dateArray = Arrays.asList(dateTime.split(" "));
                    List<String> assignedDateTimeArray = Arrays.asList(assignedDateTime.split(" "));
                    String date = dateArray.get(0);
                    String assignedDate = assignedDateTimeArray.get(0);

                    String time = dateArray.get(1);
                    // If changeDate throws for the target date, the assigned date and target time
                    // lines after it are skipped and keep their previous text.
                    try {
                        // The all-zero date is treated as no deadline set.
                        if (date.equalsIgnoreCase("0000-00-00")) {
                            tvTargetDate.setText("No Target Date");

                        } else {
                            tvTargetDate.setText(AppConstant.changeDate(date));
                        }
                        tvAssignDate.setText(AppConstant.changeDate(assignedDate));

                        tvTargetTime.setText(time);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // An empty file name hides the attachment icon; the click listener below is
                    // attached either way, but a hidden view receives no taps.
                    if (fileName.isEmpty()) {
                        imgAttachment.setVisibility(View.GONE);

                    } else {
                        imgAttachment.setVisibility(View.VISIBLE);

                    }


                    // The listener is created again on each response and reads the fileName field
                    // when tapped, so it opens the latest attachment in BrowserActivity.
                    imgAttachment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TaskDetails.this, BrowserActivity.class);
                            intent.putExtra("URL", RetroInstance.FILE_URL + fileName);
                            startActivity(intent);
                        }
                    });


                    // The photo is loaded by Glide through the application context,
                    // centre-cropped, with a placeholder until it arrives; any exception from
                    // starting the load is swallowed.
                    if (image.isEmpty()) {
                        imgImage.setVisibility(View.GONE);

                    } else {
                        imgImage.setVisibility(View.VISIBLE);
                        try {
                            Glide.with(getApplicationContext())
                                    .load(RetroInstance.FILE_URL + image)

                                    .centerCrop()

                                    .placeholder(R.drawable.ic_image_black_24dp)

                                    .into(imgImage);
                        } catch (Exception e) {
                        }

                    }


                }
            }

            // A network failure leaves the views as the layout drew them and shows no message.
            @Override
            public void onFailure(Call<Mtask.Data> call, Throwable t) {

            }
        });
    }

    private void updateTask(String taskID) {
        // Sends only the task id, and ignores both the response and any failure.
        apicall.updateNewNotification(taskID).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    private void updateNotification(String taskID, String ID) {

        // Passes the task id, the stored user id and the ID extra; as in updateTask, the result is
        // not used.
        apicall.udateNotification(taskID, InternalStorage.getmInstance(TaskDetails.this).getUserId(), ID).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The starting intent is read again for its TASK_ID, which each action below forwards.
        Intent intent = getIntent();

        switch (v.getId()) {
            case R.id.btnAssignToOther:
                // Nothing opens until the task details, which carry the otp_flag, have arrived.
                if (taskData == null) break;
                // Only a task whose otp_flag is YES, ignoring case, opens the completion dialog
                // here, and that flag is passed on; any other value shows a not-applicable
                // message.
                if (taskData.getOtp_flag().equalsIgnoreCase("YES")) {
                    // When the dialog closes, the details are fetched again so the status and
                    // buttons reflect whatever the dialog changed.
                    CompletionDialog dialog = new CompletionDialog(new DissmisLitsner() {
                        @Override
                        public void onDissmis() {

                            Intent intent = getIntent();
                            getTaskDetails(intent.getStringExtra("TASK_ID"));
                        }
                    });
                    Bundle args = new Bundle();
                    args.putString("otp_flag", taskData.getOtp_flag());
                    args.putString("DATE", "date");
                    args.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
                    args.putString("TYPE", "NEW");
                    dialog.setArguments(args);
                    // Removing any fragment already tagged dialog keeps a single one on screen,
                    // adding to the back stack lets Back pop it, and show commits the transaction.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    dialog.show(ft, "dialog");
                } else {
                    AppConstant.showMessage(TaskDetails.this, "Selected Option Is Not Applicable For This Task", "");

                }
                break;

            case R.id.btnSendReport:
                // The same completion dialog as above, but always with otp_flag NO and with no
                // need for taskData.
                CompletionDialog dialog = new CompletionDialog(new DissmisLitsner() {
                    @Override
                    public void onDissmis() {

                        Intent intent = getIntent();
                        getTaskDetails(intent.getStringExtra("TASK_ID"));
                    }
                });
                Bundle args = new Bundle();
                args.putString("otp_flag", "NO");
                args.putString("DATE", "date");
                args.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
                args.putString("TYPE", "NEW");
                dialog.setArguments(args);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                dialog.show(ft, "dialog");
                break;
            case R.id.btnSetShedule:
                // The picker receives only the task id; its onDateSet handles the chosen date.
                DialogFragment datePicker = new DatePickerFragment(intent.getStringExtra("TASK_ID"));
                datePicker.show(getSupportFragmentManager(), "datePicker");
                break;
            case R.id.imgImage:
                // Opens the photo path from the latest details response; before it arrives, image
                // is empty and only FILE_URL is sent.
                Intent browser = new Intent(this, BrowserActivity.class);
                browser.putExtra("URL", RetroInstance.FILE_URL + image);
                startActivity(browser);
                break;
            case R.id.btnDelete:
                // The status argument controls whether showArchiveDeleteChooser allows archiving. This caller
                // passes "Completed".
                showArchiveDeleteChooser(this, intent.getStringExtra("TASK_ID"), "Completed");
                break;

            case R.id.btnHistory:
                // History and the completion report both open MainContainer, which picks its
                // screen from the TYPE extra.
                Intent history = new Intent(getApplicationContext(), MainContainer.class);
                history.putExtra("TYPE", "HISTORY");
                history.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(history);
                break;
            case R.id.tvCompetionReport:
                Intent report = new Intent(getApplicationContext(), MainContainer.class);
                report.putExtra("TYPE", "COMPLETION");
                report.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(report);
                break;

            case R.id.btnNotes:
                // The notes and chat screens receive only the task id.
                Intent notePad = new Intent(this, NotePadActivity.class);
                notePad.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(notePad);
                break;
            case R.id.btnMessage:
                Intent chat = new Intent(this, ChatBox.class);
                chat.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(chat);
                break;

        }
    }

    private void checkDate() {

    }


    /**
     * Date picker for choosing a schedule day; it hands the picked date, in two formats, to
     * CheckSheduleDialog together with the task id it was built with.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        String taskID;

        public DatePickerFragment(String taskId) {
            this.taskID = taskId;
        }

        /** The system recreates a picker with this one; having lost its task, it closes. */
        public DatePickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) dismiss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // The minimum is the current time, so days before today cannot be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // The 00 pattern pads to two digits, and one is added because DatePicker months are
            // zero-based: day 5 and month 2 give 05/03/ followed by the year for display, and the
            // year followed by -03-05 for the API.
            DecimalFormat formatter = new DecimalFormat("00");


            String date = formatter.format(day) + "/" + formatter.format(month + 1) + "/" + year;
            String apiDate = year + "-" + formatter.format(month + 1) + "-" + formatter.format(day);

            // Closing the schedule dialog triggers nothing here.
            CheckSheduleDialog dialog = new CheckSheduleDialog(new DissmisLitsner() {
                @Override
                public void onDissmis() {
                }
            });
            Bundle args = new Bundle();
            args.putString("DATE", date);
            args.putString("TASK_ID", taskID);
            args.putString("TYPE", "NEW");
            args.putString("SCHEDULED_DATE", apiDate);

            dialog.setArguments(args);
            // getActivity() is the hosting activity, whose fragment manager holds the other
            // dialog-tagged fragments, so the previous one is replaced as in onClick.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            dialog.show(ft, "dialog");

        }
    }

    /**
     * Shows a radio chooser for archive or delete; picking either option closes the chooser and
     * opens a non-cancelable confirmation, and only Yes starts the network call. Archiving is
     * confirmed only when status equals Completed, ignoring case; otherwise an info dialog says
     * only completed tasks can be archived.
     */
    static void showArchiveDeleteChooser(AppCompatActivity activity, String taskID, String status) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.daiog_seection, null);

        RadioGroup rgAbsence = layout.findViewById(R.id.rgAbsence);
        RadioButton rbArchive = layout.findViewById(R.id.rbArchive);
        RadioButton rbDelete = layout.findViewById(R.id.rbDelete);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        // The one-element array lets the anonymous listener reach a dialog that is created only
        // after the listener exists.
        AlertDialog[] chooserDialog = new AlertDialog[1];
        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbArchive:
                        chooserDialog[0].dismiss();
                        if (status.equalsIgnoreCase("Completed")) {
                            new androidx.appcompat.app.AlertDialog.Builder(activity)
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Are you sure to Archive this task?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            archiveTask(activity, taskID);
                                        }
                                    })

                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    })


                                    .show();
                        } else {
                            new androidx.appcompat.app.AlertDialog.Builder(activity)
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Only COMPLETED TASKS Can Be Archived")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }


                        break;
                    case R.id.rbDelete:
                        chooserDialog[0].dismiss();
                        new androidx.appcompat.app.AlertDialog.Builder(activity)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage("All data will be deleted for ever, \nAre you sure to delete this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Continue with delete operation
                                        deleteTask(activity, taskID);
                                    }
                                })

                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                })


                                .show();
                        break;
                }
            }
        });


        alert.setView(layout);
        // The listener above dismisses this dialog, which works because checks can only happen
        // after show, and by then this assignment has run.
        chooserDialog[0] = alert.create();
        chooserDialog[0].setTitle("");
        chooserDialog[0].show();
    }

    /**
     * Posts the task id through a fresh Apicall; only a successful HTTP response shows the toast
     * and finishes the given activity, which closes the task screen.
     */
    public static void deleteTask(AppCompatActivity activity, String taskId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("task_id", taskId);


        RetroInstance.getClient().create(Apicall.class).deleteTask(param).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(activity, "Task Deleted Successfully", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    /**
     * Same request shape as deleteTask, but the toast and finish run for any HTTP response,
     * successful or not; only a transport failure leaves the activity open.
     */
    public static void archiveTask(AppCompatActivity activity, String taskId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("task_id", taskId);


        RetroInstance.getClient().create(Apicall.class).archiveTask(param).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                Toast.makeText(activity, "Task Archive Successfully", Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }
}
