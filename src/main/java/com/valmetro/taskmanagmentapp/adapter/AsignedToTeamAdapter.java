/*
 * Fills each row of a task list from its Data item: dates, status, who assigned it, attachment and
 * photo icons, client details and feedback. It also wires the row's buttons. Most buttons pass the
 * task id to the host through RemarkLitner; the rest open an activity with the id as an extra. The
 * delete button is handled here: it lets the task's creator archive or delete the task through
 * Apicall, and a 2xx reply from either call is reported to the host as onDelete with the row
 * position. The nested DatePickerFragment takes a day from today on and hands it to
 * CheckSheduleDialog in two formats.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.BrowserActivity;
import com.valmetro.taskmanagmentapp.activity.ChatBox;
import com.valmetro.taskmanagmentapp.activity.NotePadActivity;
import com.valmetro.taskmanagmentapp.activity.TeamDetails;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Data;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;
import com.valmetro.taskmanagmentapp.util.ExpandableTextView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AsignedToTeamAdapter extends RecyclerView.Adapter<AsignedToTeamAdapter.ViewHolder> {

    /**
     * Read on every bind and by getItemCount, so it must not be null; setUser swaps the reference.
     */
    List<Data> taskList;
    Activity ctx;

    AlertDialog chooserDialog;
    Retrofit retrofit;
    Apicall apicall;

    /**
     * Host callback that receives the task id for most row actions, and the task id and position
     * after a successful delete or archive.
     */
    RemarkLitner remarkLitner;
    /**
     * "MISS_TARGET" makes the assignor column show the assignee's name instead; any other value
     * uses the assigned_by rules in onBindViewHolder.
     */
    String type = "NA";


    /**
     * Builds one Apicall client per adapter, which deleteTask and archiveTask share.
     */
    public AsignedToTeamAdapter(String type, List<Data> taskList, Activity ctx, RemarkLitner remarkLitner) {
        this.taskList = taskList;
        this.ctx = ctx;
        this.remarkLitner = remarkLitner;
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        this.type = type;
    }

    /**
     * Replaces the list wholesale and redraws every row, because no item-level change is computed.
     */
    public void setUser(ArrayList<Data> userList) {
        this.taskList = userList;
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assignedto_team, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The serial number is 1-based: position 0 shows 1.
        holder.tvSerialNo.setText("Serial Number : " + String.valueOf(position + 1));


        // Both strings are split on a space and only the first piece is kept, so a "date time"
        // value yields its date part. A value with no space is kept whole. Either value being null
        // would throw here.
        String dateandTime = taskList.get(position).getDeadline_time();
        String createdOn = taskList.get(position).getCreatedon();
        List<String> items = Arrays.asList(dateandTime.split(" "));
        List<String> createdItems = Arrays.asList(createdOn.split(" "));
        String targetDate = items.get(0);
        String createdDaet = createdItems.get(0);


        // The created date always goes through AppConstant.changeDate, unlike the target date
        // below.
        holder.tvAssignDate.setText(AppConstant.changeDate(createdDaet));



        // The all-zero date marks a task without a target; it is shown as is rather than passed to
        // changeDate.
        if (targetDate.equalsIgnoreCase("0000-00-00")) {
            holder.tvTargetDate.setText(targetDate);
        } else {
            holder.tvTargetDate.setText(AppConstant.changeDate(targetDate));
        }

        // When previous dates exist they replace the target date view; otherwise the target date
        // shows.
        if (taskList.get(position).getPrevious_date() != null) {
            // An empty list is treated the same as null: the plain target date stays visible.
            if (!taskList.get(position).getPrevious_date().isEmpty()) {




                StringBuilder builder = new StringBuilder();

                // The builder is filled only on API 24 and above, where List.forEach exists. On
                // lower levels the previous-date view is still shown, with an empty builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A one-element array lets the lambda update the counter, because Java lambdas
                    // can capture only effectively final locals.
                    final int[] index = {0};

                    taskList.get(position).getPrevious_date().forEach(s -> {
                        List<String> splitDate = Arrays.asList(s.split(" "));
                        String dateOnly = splitDate.get(0);


                        // Only the first entry is checked for the all-zero date. Each later entry
                        // is put on a new line, so three entries give "first\nsecond\nthird".
                        if (index[0] == 0) {


                            if (s.contains("0000-00-00")) {
                                builder.append("No Taget Date");

                            } else {
                                builder.append(AppConstant.changeDate(dateOnly));
                            }

                        } else {

                            builder.append("\n" + AppConstant.changeDate(dateOnly));
                        }


                        index[0]++;

                    });
                }


                // The previous-date list takes the place of the target date view, and that view is
                // hidden.
                holder.tvPriviousdate.setVisibility(View.VISIBLE);
                holder.tvPriviousdate.setText(builder);
                holder.tvTargetDate.setVisibility(View.GONE);


            } else {
                holder.tvPriviousdate.setVisibility(View.GONE);
                holder.tvTargetDate.setVisibility(View.VISIBLE);

            }

        } else {
            holder.tvPriviousdate.setVisibility(View.GONE);
            holder.tvTargetDate.setVisibility(View.VISIBLE);
        }


        holder.tvRefNumber.setText(taskList.get(position).getTask_id());
        holder.tvTask.setText(taskList.get(position).getTask_detail());
        holder.tvTite.setText(taskList.get(position).getTitle());

        // For the MISS_TARGET list the row names the assignee and changes its label. Otherwise it
        // names the assignor, or shows "Self" when assigned_by matches the stored user id,
        // ignoring case.
        if (type.equalsIgnoreCase("MISS_TARGET")) {
            holder.tvAssignby.setText(taskList.get(position).getAllocated_to_name());
            holder.tvAssignbyLable.setText("Assigned To : ");
        } else {

            if (taskList.get(position).getAssigned_by().equalsIgnoreCase(InternalStorage.getmInstance(ctx).getUserId())) {
                holder.tvAssignby.setText("Self");
            } else {
                holder.tvAssignby.setText(taskList.get(position).getAssigned_by());
            }
        }


        // Status is chosen in order. "Completed" (any case) shows the completion-report link. An
        // all-zero schedule_date means not started. Any other schedule_date is read as yyyy-MM-dd
        // and shown as dd/MM/yyyy.
        if (taskList.get(position).getTaskstatus().equalsIgnoreCase("Completed")) {
            holder.tvStatus.setText("COMPLETED");
            holder.tvCompetionReport.setVisibility(View.VISIBLE);
        } else {

            if (taskList.get(position).getSchedule_date().equalsIgnoreCase("0000-00-00")) {
                holder.tvStatus.setText("Not Yet Started");
                holder.tvCompetionReport.setVisibility(View.GONE);
            } else {


                // New formatters are made on each bind; SimpleDateFormat instances are not
                // thread-safe, so they are not shared as fields.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outPutFormat = new SimpleDateFormat("dd/MM/yyyy");
                try {

                    Date scheduleDate = inputFormat.parse(taskList.get(position).getSchedule_date());
                    String convertedDate = outPutFormat.format(scheduleDate);
                    holder.tvCompetionReport.setVisibility(View.GONE);
                    holder.tvStatus.setText("Scheduled on " + convertedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }

        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Photo and filename must be non-null. An empty value hides the matching icon, and a
        // non-empty one is appended to RetroInstance.FILE_URL.
        String image = taskList.get(position).getPhoto();

        String attachment = (taskList.get(position).getFilename());

        if (attachment.isEmpty()) {
            holder.imgAttachment.setVisibility(View.GONE);
        } else {
            holder.imgAttachment.setVisibility(View.VISIBLE);
        }

        if (image.isEmpty()) {
            holder.imgImage.setVisibility(View.GONE);
        } else {
            holder.imgImage.setVisibility(View.VISIBLE);

            // Glide shows the placeholder while loading. Any exception from starting the load is
            // swallowed, which leaves the icon visible.
            try {
                Glide.with(ctx)
                        .load(RetroInstance.FILE_URL + image)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_black_24dp).into(holder.imgImage);
            } catch (Exception e) {
            }


        }

        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The photo and attachment taps both open BrowserActivity with the full file URL
                // under the "URL" extra.
                Intent intent = new Intent(ctx, BrowserActivity.class);
                intent.putExtra("URL", RetroInstance.FILE_URL + image);
                ctx.startActivity(intent);

            }
        });

        holder.imgAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, BrowserActivity.class);
                intent.putExtra("URL", RetroInstance.FILE_URL + attachment);
                ctx.startActivity(intent);
            }
        });

        holder.tvCompetionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The completion, history, ask-report and remind taps only pass the task id to the
                // host, which decides what to do.
                remarkLitner.onCompetion(taskList.get(position).getTask_id());

            }
        });

        holder.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                remarkLitner.onHistory(taskList.get(position).getTask_id());
            }
        });

        holder.btnAskReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                remarkLitner.onAskReport(taskList.get(position).getTask_id());
            }
        });

        holder.btnRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                remarkLitner.onRemider(taskList.get(position).getTask_id());

            }
        });

        holder.btnAssignToOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A comma in allocated_to marks a group task with several assignees. Those cannot
                // be diverted; single-assignee tasks go to onAssignToOther.
                if (taskList.get(position).getAllocated_to().contains(",")) {

                    // Not cancelable, so only Ok closes the notice; the task is left untouched.
                    new androidx.appcompat.app.AlertDialog.Builder(ctx)
                            .setTitle("")
                            .setCancelable(false)
                            .setMessage("Group Task cannot be diverted to other")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();


                                }
                            }).show();
                } else {

                    remarkLitner.onAssignToOther(taskList.get(position).getTask_id());
                }


            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the user whose id equals createdby_id (case-sensitive) gets the
                // archive/delete chooser. Anyone else sees a notice.
                if (taskList.get(position).getCreatedby_id().equals(InternalStorage.getmInstance(ctx).getUserId())) {
                    showArchiveDeleteChooser(taskList.get(position).getTask_id(), taskList.get(position).getTaskstatus(), position);
                } else {

                    new androidx.appcompat.app.AlertDialog.Builder(ctx)
                            .setTitle("")
                            .setCancelable(false)
                            .setMessage("Only Assignor Can Archive/Delete The Task")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    dialog.dismiss();


                                }
                            }).show();
                }

            }
        });

        // The same comma test as the assign-to-other rule: only group tasks show the team icon.
        if (taskList.get(position).getAllocated_to().contains(",")) {
            holder.imgTeam.setVisibility(View.VISIBLE);
        } else {
            holder.imgTeam.setVisibility(View.GONE);
        }

        holder.imgTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // TeamDetails receives the task id, detail text, title and assigned_by name as
                // extras.
                Intent intent = new Intent(ctx, TeamDetails.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                intent.putExtra("TASK", taskList.get(position).getTask_detail());
                intent.putExtra("TITLE", taskList.get(position).getTitle());
                intent.putExtra("ASSIGNES_BY", taskList.get(position).getAssigned_by());
                ctx.startActivity(intent);


            }
        });

        // A view keeps only its last click listener, so this chat listener replaces the empty one
        // set earlier on btnMessage.
        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ctx, ChatBox.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                ctx.startActivity(intent);
            }
        });


        holder.btnNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The notes screen is keyed only by TASK_ID.
                Intent intent = new Intent(ctx, NotePadActivity.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                ctx.startActivity(intent);


            }
        });


        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                remarkLitner.onEditTarget(taskList.get(position).getTask_id());
            }
        });

        // Client name, address and mobile appear only when otp_flag is "YES", ignoring case.
        if (taskList.get(position).getOtp_flag().equalsIgnoreCase("YES")) {
            holder.layClient.setVisibility(View.VISIBLE);
            holder.tvCname.setText(taskList.get(position).getClient_name());
            holder.tvAddress.setText(taskList.get(position).getClient_address());
            holder.tvMobile.setText(taskList.get(position).getClient_mobile());

        } else {
            holder.layClient.setVisibility(View.GONE);
        }

        // getFeedback must be non-null. The feedback link appears only for non-empty text, and a
        // tap shows that text in a message titled "Feedback".
        if (taskList.get(position).getFeedback().isEmpty()) {
            holder.tvFeedBack.setVisibility(View.GONE);
        } else {
            holder.tvFeedBack.setVisibility(View.VISIBLE);
        }


        holder.tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppConstant.showMessage(ctx, taskList.get(position).getFeedback(), "Feedback");
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the current list size; setUser must be used to change the list so the
        // view is told.
        return taskList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSerialNo;
        private TextView tvRefNumber;
        private TextView tvTargetDate;
        private TextView tvTargetTime;
        private TextView tvStatus;
        private TextView tvAssignby;
        private Button btnRemind;
        private Button btnMessage;
        private Button btnAskReport;
        private Button btnHistory;
        private Button btnDelete;
        private Button btnAssignToOther;
        private TextView tvAssignDate;

        private ImageView imgTeam;

        private TextView tvTite;
        private TextView tvAssignbyLable;
        private TextView tvCompetionReport;

        private Button btnNotes;
        private ImageView imgImage;
        private ImageView imgAttachment;
        private ImageView imgEdit;

        private TextView tvPriviousdate;


        LinearLayout layClient;
        private TextView tvCname;
        private TextView tvAddress;
        private TextView tvMobile;
        private TextView tvFeedBack;


        ExpandableTextView tvTask;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvFeedBack = itemView.findViewById(R.id.tvFeedBack);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvCname = itemView.findViewById(R.id.tvCname);
            layClient = itemView.findViewById(R.id.layClient);
            tvPriviousdate = itemView.findViewById(R.id.tvPriviousdate);
            tvAssignDate = itemView.findViewById(R.id.tvAssignDate);
            imgEdit = itemView.findViewById(R.id.imgEdit);
            tvRefNumber = itemView.findViewById(R.id.tvRefNumber);
            tvSerialNo = itemView.findViewById(R.id.tvSerialNo);
            tvAssignDate = itemView.findViewById(R.id.tvAssignDate);
            imgTeam = itemView.findViewById(R.id.imgTeam);
            tvTite = itemView.findViewById(R.id.tvTite);
            tvAssignbyLable = itemView.findViewById(R.id.tvAssignbyLable);
            tvCompetionReport = itemView.findViewById(R.id.tvCompetionReport);
            btnNotes = itemView.findViewById(R.id.btnNotes);
            imgImage = itemView.findViewById(R.id.imgImage);
            imgAttachment = itemView.findViewById(R.id.imgAttachment);
            tvTask = itemView.findViewById(R.id.tvTask);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTargetDate = itemView.findViewById(R.id.tvTargetDate);
            tvTargetTime = itemView.findViewById(R.id.tvTargetTime);
            tvAssignby = itemView.findViewById(R.id.tvAssignby);
            btnRemind = itemView.findViewById(R.id.btnRemind);
            btnMessage = itemView.findViewById(R.id.btnMessage);
            btnAskReport = itemView.findViewById(R.id.btnAskReport);
            btnHistory = itemView.findViewById(R.id.btnHistory);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnAssignToOther = itemView.findViewById(R.id.btnAssignToOther);

        }
    }


    /**
     * Offers archive or delete for one task. The radio listener dismisses chooserDialog, which is
     * assigned below before the dialog is shown, so the field is set before any choice can fire.
     * Opening another chooser overwrites the field.
     */
    private void showArchiveDeleteChooser(final String task_id, String taskStatus, Integer pos) {


        LayoutInflater inflater = LayoutInflater.from(ctx);
        // A null parent is passed because the view is given to the dialog builder below, which
        // attaches it.
        View promptsView = inflater.inflate(R.layout.daiog_seection, null);

        RadioGroup rgAbsence = promptsView.findViewById(R.id.rgAbsence);
        RadioButton rbArchive = promptsView.findViewById(R.id.rbArchive);
        RadioButton rbDelete = promptsView.findViewById(R.id.rbDelete);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);


        // Any radio choice first dismisses the chooser, so the confirmation dialog that follows is
        // the only one on screen.
        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (checkedId == R.id.rbArchive) {
                    chooserDialog.dismiss();

                    // Archiving is allowed only for tasks whose status is "Completed" (any case).
                    // Other tasks get a notice and no call is made.
                    if (taskStatus.equalsIgnoreCase("Completed")) {


                        new androidx.appcompat.app.AlertDialog.Builder(ctx)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage("Are you sure to Archive this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        // Archiving happens only after this second confirmation;
                                        // choosing No leaves the task as it is.
                                        archiveTask(task_id, pos);


                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();
                            }
                        }).show();

                    } else {


                        new androidx.appcompat.app.AlertDialog.Builder(ctx)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage("Only COMPLETED TASKS Can Be Archived")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    // AlertDialog buttons dismiss their dialog by default, so an
                                    // empty handler is enough to close the notice.
                                    public void onClick(DialogInterface dialog, int whichButton) {


                                    }
                                }).show();


                    }


                } else if (checkedId == R.id.rbDelete) {
                    chooserDialog.dismiss();

                    new androidx.appcompat.app.AlertDialog.Builder(ctx)
                            .setTitle("")
                            .setCancelable(false)
                            .setMessage("All data will be deleted for ever, \nAre you sure to delete this task?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // Deletion also needs this confirmation; Cancel leaves the
                                    // task untouched.
                                    deleteTask(task_id, pos);


                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            dialog.dismiss();
                        }
                    }).show();

                }

            }
        });


        alertDialogBuilder.setView(promptsView);

        // The dialog is created and stored before it is shown, so the radio listener above always
        // finds chooserDialog set.
        chooserDialog = alertDialogBuilder.create();
        chooserDialog.setTitle("");

        chooserDialog.show();


    }


    /**
     * The host is told of a deletion on a 2xx reply. An HTTP error or a network failure changes
     * nothing and shows nothing.
     */
    public void deleteTask(String taskId, Integer pos) {

        // The request body is a single task_id entry.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", taskId);


        // enqueue runs the request off the main thread, and Retrofit on Android delivers callbacks
        // to the main thread, so remarkLitner can touch views.
        apicall.deleteTask(hashMap).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

                if (response.isSuccessful()) remarkLitner.onDelete(taskId, pos);


            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });

    }

    /**
     * Same flow as deleteTask against the archive endpoint. A 2xx reply is also reported as
     * onDelete, so the host drops the row either way. An HTTP error or a network failure changes
     * nothing and shows nothing.
     */
    public void archiveTask(String taskId, Integer pos) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", taskId);


        apicall.archiveTask(hashMap).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

                if (response.isSuccessful()) remarkLitner.onDelete(taskId, pos);


            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });

    }

    /**
     * Picks a schedule date for one task and hands it to CheckSheduleDialog. The picker opens on
     * today and rejects earlier days.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        String task_id;

        /**
         * The task id is kept only in a field, not in arguments, so it does not survive a
         * recreate; onCreate handles that case.
         */
        public DatePickerFragment(String taskId) {

            this.task_id = taskId;
        }

        /** The system recreates a picker with this one; having lost its task, it closes. */
        public DatePickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) dismiss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The picker opens on the current day in the device's default time zone.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // The minimum is the current instant, so days before today cannot be selected.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // "00" pads to two digits, and DatePicker months are 0-based, hence month + 1. Day 5
            // of month index 2 in year Y gives "05/03/Y" for display and "Y-03-05" for the server.
            DecimalFormat formatter = new DecimalFormat("00");
            String formater_day = formatter.format(day);
            String formater_month = formatter.format(month + 1);
            String mDate = formater_day + "/" + formater_month + "/" + year;
            String mDateserver = year + "-" + formatter.format((month + 1)) + "-" + formatter.format(day);
            // The dismiss callback does nothing; nothing here reacts when the schedule dialog
            // closes.
            CheckSheduleDialog checkScheduleDialog = new CheckSheduleDialog(new DissmisLitsner() {
                @Override
                public void onDissmis() {


                }
            });
            // The dialog reads DATE for display, SCHEDULED_DATE in server form and TASK_ID from
            // its arguments.
            Bundle bundle = new Bundle();
            bundle.putString("DATE", mDate);
            bundle.putString("SCHEDULED_DATE", mDateserver);
            bundle.putString("TASK_ID", task_id);
            checkScheduleDialog.setArguments(bundle);
            // Any fragment already tagged "dialog" is removed in the same transaction, so only one
            // schedule dialog exists. The back stack entry lets Back close it.
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // show(ft, tag) adds the fragment and commits the transaction itself.
            checkScheduleDialog.show(ft, "dialog");
        }
    }

}
