/*
 * Shows one task's details, fetched for the TASK_ID extra of the launching intent, and turns each
 * button press into a report dialog, a date picker, another activity, or an archive or delete
 * request. On creation it requests the details and also sends the task ID to
 * updateNewNotification, ignoring that reply. The details callback fills the views and caches
 * taskData, image and fileName, which the click handlers read later. The report dialogs and the
 * scheduling picker get a listener that fetches the details again when they are dismissed, so the
 * screen reflects any change they made. Every dialog fragment here uses the tag "dialog", so
 * showing one first removes any earlier one with that tag.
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

public class NewTaskNotification extends AppCompatActivity implements View.OnClickListener {
    private TextView tvSerialNo, tvRefNumber, tvTargetDate,tvTargetTime, tvAssignDate, tvTite, tvTask, tvStatus,tvAssignby,tvCname,tvMobile,tvAddress;
    private ImageView imgImage,imgAttachment;
    private Button btnDelete, btnSendReport, btnSetShedule, btnMessage, btnHistory, btnAssignToOther,btnNotes;
    Apicall apicall;
    private Retrofit retrofit;
    /**
     * Relative names of the task's photo and attachment, set from each details response and
     * appended to RetroInstance.FILE_URL when opened; an empty name hides the matching image view.
     */
    String image = "",fileName="";
    LinearLayout layDelete,layClient;
    /**
     * Kept in a field because the radio listener is created before the dialog exists and must
     * dismiss it when an option is checked.
     */
    AlertDialog chooserDialog;
    /**
     * Replaced on every successful details response, including the refreshes that run when a
     * dialog is dismissed.
     */
    Mtask.Data taskData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.row_mtask);
        regiterUI();
    }

    /**
     * The Retrofit client and apicall are built first because the two requests at the end of this
     * method use apicall.
     */
    private void regiterUI() {
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        btnAssignToOther = findViewById(R.id.btnAssignToOther);
        tvMobile = findViewById(R.id.tvMobile);
        tvAddress = findViewById(R.id.tvAddress);
        tvCname = findViewById(R.id.tvCname);
        layClient = findViewById(R.id.layClient);
        tvSerialNo = findViewById(R.id.tvSerialNo);
        tvRefNumber = findViewById(R.id.tvRefNumber);
        tvAssignDate = findViewById(R.id.tvAssignDate);
        tvTite = findViewById(R.id.tvTite);
        tvTask = findViewById(R.id.tvTask);
        tvStatus = findViewById(R.id.tvStatus);
        imgImage = findViewById(R.id.imgImage);
        imgAttachment = findViewById(R.id.imgAttachment);
        layDelete = findViewById(R.id.layDelete);
        layDelete.setVisibility(View.GONE);
        tvTargetDate = findViewById(R.id.tvTargetDate);
        tvTargetTime = findViewById(R.id.tvTargetTime);
        tvAssignby = findViewById(R.id.tvAssignby);
        btnSendReport = findViewById(R.id.btnSendReport);
        btnSetShedule = findViewById(R.id.btnSetShedule);
        btnMessage = findViewById(R.id.btnMessage);
        btnNotes = findViewById(R.id.btnNotes);
        btnHistory = findViewById(R.id.btnHistory);
        btnDelete = findViewById(R.id.btnDelete);
        btnSendReport.setOnClickListener(this);
        btnSetShedule.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        btnHistory.setOnClickListener(this);
        btnNotes.setOnClickListener(this);
        imgImage.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnAssignToOther.setOnClickListener(this);
        // Both requests read the same extra and run concurrently; only the details reply changes
        // the screen.
        Intent intent = getIntent();
        getTaskDetails(intent.getStringExtra("TASK_ID"));
        updateTask(intent.getStringExtra("TASK_ID"));
    }

    /**
     * Sends orgID and userID from InternalStorage with the task ID; the callback runs on the main
     * thread, so it can touch views directly. An HTTP error or a network failure leaves the screen
     * as it was.
     */
    private void getTaskDetails(String taskId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("orgID", InternalStorage.getmInstance(this).getOrgId());
        param.put("userID", InternalStorage.getmInstance(this).getUserId());
        param.put("task_id", taskId);
        apicall.getTaskDetails(param).enqueue(new Callback<Mtask.Data>() {
            @Override
            public void onResponse(Call<Mtask.Data> call, Response<Mtask.Data> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Cached for the click handlers. The send-report and assign-to-other paths
                        // read its otp_flag, and do nothing until this response has arrived.
                        NewTaskNotification.this.taskData = response.body();
                        // Client name, mobile and address are written only when otp_flag is YES,
                        // in any letter case; otherwise those views keep their layout text.
                        if(response.body().getOtp_flag().equalsIgnoreCase("YES")){
                            tvCname.setText(response.body().getClient_name());
                            tvMobile.setText(response.body().getClient_mobile());
                            tvAddress.setText(response.body().getClient_address());
                        }
                        tvTite.setText("Title :" + response.body().getTitle());
                        // The screen shows a single task, so its serial number is fixed at 1.
                        tvSerialNo.setText("1");
                        tvRefNumber.setText(response.body().getTask_id());
                        tvTask.setText(response.body().getTask_detail());
                        tvStatus.setText(response.body().getTaskstatus());
                        image = response.body().getPhoto();
                        fileName = response.body().getFilename();
                        String deadlineTime = response.body().getDeadline_time();
                        String createdOn = response.body().getCreatedon();
                        // Both timestamps are split on a space, so a value of the form "date time"
                        // gives the date at index 0 and the time at index 1. Only the date part of
                        // createdOn is used, while the deadline's time part is shown as it
                        // arrives.
                        List<String> deadlineParts = Arrays.asList(deadlineTime.split(" "));
                        List<String> createdOnParts = Arrays.asList(createdOn.split(" "));
                        String deadLine = deadlineParts.get(0);
                        String assignDate = createdOnParts.get(0);
                        String targetTime = deadlineParts.get(1);
                        try {
                            // An all-zero deadline date is shown as "No Target Date" and is never
                            // passed to changeDate.
                            if (deadLine.equalsIgnoreCase("0000-00-00")) {
                                tvTargetDate.setText("No Target Date");
                            } else {
                                tvTargetDate.setText(AppConstant.changeDate(deadLine));
                            }
                            // Any exception from changeDate is swallowed, so a date that fails to
                            // format leaves its view, and any later date view, with its previous
                            // text.
                            tvAssignDate.setText(AppConstant.changeDate(assignDate));
                        } catch (Exception e) {
                        }
                        // Set outside the try so the target time still shows when date formatting
                        // fails.
                        tvTargetTime.setText(targetTime);
                        tvAssignby.setText(response.body().getAssigned_byname());
                        if (fileName.isEmpty()) {
                            imgAttachment.setVisibility(View.GONE);
                        } else {
                            imgAttachment.setVisibility(View.VISIBLE);
                        }
                        // The listener reads the fileName field at click time, so after a refresh
                        // it opens the latest attachment.
                        imgAttachment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NewTaskNotification.this, BrowserActivity.class);
                                intent.putExtra("URL", RetroInstance.FILE_URL + fileName);
                                startActivity(intent);
                            }
                        });
                        if (image.isEmpty()) {
                            imgImage.setVisibility(View.GONE);
                        } else {
                            imgImage.setVisibility(View.VISIBLE);
                            try {
                                // Loaded through the application context with a placeholder until
                                // the photo arrives; any exception from Glide is swallowed and the
                                // view stays visible.
                                Glide.with(getApplicationContext()).load(RetroInstance.FILE_URL + image)
                                        .centerCrop()
                                        .placeholder(R.drawable.ic_image_black_24dp)
                                        .into(imgImage);
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // A non-success status is only shown in a toast; the views and taskData
                        // stay as they were.
                        Toast.makeText(NewTaskNotification.this, "dd" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network failures are ignored, leaving the screen unchanged.
            @Override
            public void onFailure(Call<Mtask.Data> call, Throwable t) {

            }
        });
    }

    /**
     * The launching intent is read once here and supplies the task ID that each case passes on.
     */
    @Override
    public void onClick(View v) {
        Intent intent = getIntent();
        switch (v.getId()) {
            case R.id.btnAssignToOther:
              // Both report paths wait for the task details, which carry the otp_flag.
              if (taskData == null) break;
              // Assigning to another is offered only when otp_flag is YES; otherwise a message
              // explains the option does not apply. When it is YES it opens the same completion
              // dialog, with the same arguments, as the send-report button.
              if(taskData.getOtp_flag().equalsIgnoreCase("YES")){
                  CompletionDialog completionDialog = new CompletionDialog(new DissmisLitsner() {
                      @Override
                      public void onDissmis() {
                          Intent intent = getIntent();
                          getTaskDetails(intent.getStringExtra("TASK_ID"));
                      }
                  });
                  Bundle b = new Bundle();
                  b.putString("DATE", "date");
                  b.putString("otp_flag", taskData.getOtp_flag());
                  b.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
                  b.putString("TYPE", "NEW");
                  completionDialog.setArguments(b);
                  // Any fragment already shown under the "dialog" tag is removed in the same
                  // transaction, so at most one such dialog is open.
                  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                  Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                  if (prev != null) {
                      transaction.remove(prev);
                  }
                  // Adding the transaction to the back stack lets Back pop the dialog and restore
                  // whatever the removal took down; show() commits the transaction.
                  transaction.addToBackStack(null);
                  // Create and show the dialog.
                  completionDialog.show(transaction, "dialog");
              }else {
                  AppConstant.showMessage(NewTaskNotification.this,"Selected Option Is Not Applicable For This Task","");
              }

                break;
            case R.id.btnSendReport:
                if (taskData == null) break;
                // Unlike the assign path, send-report opens the completion dialog whatever the
                // otp_flag is, passing the flag on in the arguments.
                CompletionDialog completionDialog = new CompletionDialog(new DissmisLitsner() {
                    @Override
                    public void onDissmis() {
                        Intent intent = getIntent();
                        getTaskDetails(intent.getStringExtra("TASK_ID"));
                    }
                });
                Bundle b = new Bundle();
                b.putString("DATE", "date");
                b.putString("otp_flag", taskData.getOtp_flag());
                b.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
                b.putString("TYPE", "NEW");
                completionDialog.setArguments(b);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                // Create and show the dialog.
                completionDialog.show(transaction, "dialog");
                break;
            case R.id.btnSetShedule:
                // The listener shows a toast and refetches the details; it is handed on through
                // the picker to the schedule check dialog.
                DialogFragment newFragment = new DatePickerFragment(intent.getStringExtra("TASK_ID"), new DissmisLitsner() {
                    @Override
                    public void onDissmis() {
                        Toast.makeText(NewTaskNotification.this, "call", Toast.LENGTH_SHORT).show();
                        Intent intent = getIntent();
                        getTaskDetails(intent.getStringExtra("TASK_ID"));
                    }
                });
                newFragment.show(getSupportFragmentManager(), "datePicker");
                break;


            case R.id.btnMessage:
                Intent intentMsg = new Intent(this, ChatBox.class);
                intentMsg.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(intentMsg);
                break;
            case R.id.btnNotes:
                Intent notePad = new Intent(this, NotePadActivity.class);
                notePad.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(notePad);
                break;
            // History opens MainContainer with TYPE set to HISTORY and the task ID.
            case R.id.btnHistory:
                Intent intentHistory = new Intent(getApplicationContext(), MainContainer.class);
                intentHistory.putExtra("TYPE", "HISTORY");
                intentHistory.putExtra("TASK_ID", intent.getStringExtra("TASK_ID"));
                startActivity(intentHistory);
                break;
            // Opens the photo in BrowserActivity by its full URL.
            case R.id.imgImage:
                Intent intentImage = new Intent(this, BrowserActivity.class);
                intentImage.putExtra("URL", RetroInstance.FILE_URL + image);
                startActivity(intentImage);
                break;
            case R.id.btnDelete:
                // The status passed is the literal "Completed", so choosing Archive from here
                // always reaches the confirmation dialog.
                showArchiveDeleteChooser(intent.getStringExtra("TASK_ID"), "Completed");
                break;
        }
    }

    /**
     * Inflates a radio group whose choice closes the chooser and opens a confirmation. The
     * confirmation dialogs are not cancelable, so only their buttons close them. The "only
     * completed tasks" notice has an empty Ok handler, which still closes it because alert buttons
     * dismiss their dialog by default.
     */
    private void showArchiveDeleteChooser(final String taskId, String status) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.daiog_seection, null);
        RadioGroup rgAbsence = myView.findViewById(R.id.rgAbsence);
        RadioButton rbArchive = myView.findViewById(R.id.rbArchive);
        RadioButton rbDelete = myView.findViewById(R.id.rbDelete);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbArchive:
                        // chooserDialog is assigned in create() before show(), so it is non-null by
                        // the time a radio button can be checked.
                        chooserDialog.dismiss();
                        if (status.equalsIgnoreCase("Completed")) {
                            new androidx.appcompat.app.AlertDialog.Builder(NewTaskNotification.this).setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Are you sure to Archive this task?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            archiveTask(taskId);
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            new androidx.appcompat.app.AlertDialog.Builder(NewTaskNotification.this).setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Only COMPLETED TASKS Can Be Archived")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }

                        break;
                    case R.id.rbDelete:
                        chooserDialog.dismiss();
                        new androidx.appcompat.app.AlertDialog.Builder(NewTaskNotification.this).setTitle("")
                                .setCancelable(false)
                                .setMessage("All data will be deleted for ever, \nAre you sure to delete this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletion runs only after the user taps Yes; Cancel just
                                        // closes the confirmation.
                                        deleteTask(taskId);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        builder.setView(myView);
        // create() must come before show() so that chooserDialog is assigned before the user can
        // check a radio button.
        chooserDialog = builder.create();
        chooserDialog.setTitle("");
        chooserDialog.show();
    }

    /**
     * Sends only the task ID. Any 2xx response counts as success, whatever the body says, and
     * closes the screen; an HTTP error or a failure leaves it open without a message.
     */
    public void deleteTask(String taskId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("task_id", taskId);
        apicall.deleteTask(param).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(NewTaskNotification.this, "Task Deleted Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    /**
     * Works like deleteTask, but calls archiveTask and shows a different toast before finishing.
     */
    public void archiveTask(String taskId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("task_id", taskId);
        apicall.archiveTask(param).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(NewTaskNotification.this, "Task Archive Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }


    /**
     * Reports the task ID through updateNewNotification and ignores both the reply and any
     * failure, so the screen never waits on it.
     */
    private void updateTask(String taskId) {
        apicall.updateNewNotification(taskId).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void checkDate() {

    }

    /**
     * Holds the task ID and the dismiss listener in fields, not in fragment arguments, so they
     * exist only on the instance built by the two-argument constructor.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        String task_id;
        DissmisLitsner dissmisLitsner;

        public DatePickerFragment(String task_id, DissmisLitsner dissmisLitsner) {
            this.task_id = task_id;
            this.dissmisLitsner = dissmisLitsner;
        }

        /** The system recreates a picker with this one; having lost its task, it closes. */
        public DatePickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A non-null saved state marks a system re-creation, where task_id and the listener
            // are null, so the picker closes before it can schedule anything.
            if (savedInstanceState != null) dismiss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // The minimum date is the current instant, so earlier days cannot be picked while
            // today still can.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence month + 1. For example, day 5 and month 2 in
            // year y give "05/03/y" for display and "y-03-05" for the server.
            DecimalFormat df = new DecimalFormat("00");
            String dateToDisplay = df.format(day) + "/" + df.format(month + 1) + "/" + year;
            String scheduledDate = year + "-" + df.format(month + 1) + "-" + df.format(day);
            // The same listener is passed on, so dismissing the schedule check dialog triggers the
            // activity's refresh.
            CheckSheduleDialog dialog = new CheckSheduleDialog(dissmisLitsner);
            Bundle b = new Bundle();
            b.putString("DATE", dateToDisplay);
            b.putString("TASK_ID", task_id);
            b.putString("TYPE", "NEW");
            b.putString("SCHEDULED_DATE", scheduledDate);
            dialog.setArguments(b);
            // Uses the shared "dialog" tag, so an open completion dialog is removed before the
            // schedule check dialog is shown.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            // Create and show the dialog.
            dialog.show(transaction, "dialog");
        }
    }

}
