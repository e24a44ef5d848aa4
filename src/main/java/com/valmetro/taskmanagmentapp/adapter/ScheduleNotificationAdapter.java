/*
 * Shows each task in a shared list as a card and turns the card's controls into actions on that
 * task. onBindViewHolder fills one row from a Mtask.Data and wires its buttons. Some open
 * activities with a TASK_ID extra, some show dialog fragments under the "dialog" tag, and some
 * report back through the RemarkLitner given to the constructor. Scheduling goes through
 * DatePickerFragment, which hands the picked date to CheckSheduleDialog and calls onRemider when
 * that dialog closes. Archive and delete go through a chooser, then a confirmation, then a
 * Retrofit call whose success reports onDelete with the row position. The hosting Activity must be
 * an AppCompatActivity, because the fragment dialogs are shown through its support fragment
 * manager.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.BrowserActivity;
import com.valmetro.taskmanagmentapp.activity.ChatBox;
import com.valmetro.taskmanagmentapp.activity.NotePadActivity;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;
import com.valmetro.taskmanagmentapp.util.ExpandableTextView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ScheduleNotificationAdapter extends RecyclerView.Adapter<ScheduleNotificationAdapter.ViewHolder> {

    /**
     * The adapter only reads this list, once at bind time and again whenever a click fires, so
     * removing a row after onDelete is left to the caller.
     */
    List<Mtask.Data> taskList;
    /**
     * Used as a Context and, through casts in the click handlers, as an AppCompatActivity for its
     * support fragment manager.
     */
    Activity ctx;
    Apicall apicall;
    /**
     * Receives the history, completion, reminder and delete events, and is also handed to each
     * DatePickerFragment.
     */
    RemarkLitner remarkLitner;
    Retrofit retrofit;
    /**
     * Holds the most recent archive/delete chooser so its radio listener can dismiss it; each call
     * to showArchiveDeleteChooser replaces it.
     */
    AlertDialog chooserDialog;

    /**
     * The Apicall service is built once from the shared Retrofit client, and every archive or
     * delete from this adapter goes through it.
     */
    public ScheduleNotificationAdapter(List<Mtask.Data> taskList, Activity context, RemarkLitner remarkLitner) {
        this.taskList = taskList;
        this.ctx = context;
        this.remarkLitner = remarkLitner;
        this.retrofit = RetroInstance.getClient();
        this.apicall = retrofit.create(Apicall.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mtask, parent, false);
        return new ScheduleNotificationAdapter.ViewHolder(view);
    }

    /**
     * Rows are recycled, so every view state and listener is set again here. Each listener reads
     * taskList at the position captured in this call, at the moment it fires.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {



        String deadline_time= taskList.get(position).getDeadline_time();
        String createdon= taskList.get(position).getCreatedon();

        // Both timestamps are taken as a date, a space, then a time: element 0 is the date and,
        // for the deadline, element 1 is the time.
        List<String> deadList = Arrays.asList(deadline_time.split(" "));
        List<String> createdList = Arrays.asList(createdon.split(" "));

        String deadlineDate= deadList.get(0);
        String createdDate = createdList.get(0);
        String deadlineTime= deadList.get(1);


        holder.tvAssignDate.setText(AppConstant.changeDate(createdDate));
        // A zeroed deadline date means no target and is shown as stored, without going through
        // changeDate. If reformatting a real date throws, setText is skipped and the recycled view
        // keeps its earlier text.
        if(deadlineDate.equalsIgnoreCase("0000-00-00")){
            holder.tvTargetDate.setText(deadlineDate+" "+deadlineTime);
        }else {
            try {
                holder.tvTargetDate.setText(AppConstant.changeDate(deadlineDate)+" "+deadlineTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final String image=taskList.get(position).getPhoto();

        // The assigner's id is compared, ignoring case, with the stored id of the logged-in user;
        // a task the user assigned to themselves shows "Self" instead of a name.
        if(taskList.get(position).getAssigned_by().equalsIgnoreCase(InternalStorage.getmInstance(ctx).getUserId())){
            holder.tvAssignby.setText("Self");
        }else {
            holder.tvAssignby.setText(taskList.get(position).getAssigned_byname());
        }


        // Visibility is set in both branches because the holder may still carry the previous row's
        // state. An empty photo name hides the image; otherwise Glide loads FILE_URL plus the name
        // and shows a placeholder until the load finishes.
        if(image.isEmpty()){
            holder.imgImage.setVisibility(View.GONE);
        }else {
            holder.imgImage.setVisibility(View.VISIBLE);
            try {
                Glide.with(ctx).load(RetroInstance.FILE_URL + image).centerCrop()
                        .placeholder(R.drawable.ic_image_black_24dp).into(holder.imgImage);
            } catch (Exception e) {

            }
        }

        // The task text is set further down, but this listener reads the text only when clicked,
        // so it copies whatever the row shows at that time.
        holder.tvTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) ctx.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(holder.tvTask.getText().toString());
                Toast.makeText(ctx.getApplicationContext(), "Copied :)", Toast.LENGTH_SHORT).show();
            }
        });

        // The photo and the attachment each open in BrowserActivity, at a URL built by appending
        // the stored file name to FILE_URL.
        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, BrowserActivity.class);
                intent.putExtra("URL", RetroInstance.FILE_URL + image);
                ctx.startActivity(intent);
            }
        });

        holder.imgAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, BrowserActivity.class);
                intent.putExtra("URL", RetroInstance.FILE_URL + taskList.get(position).getFilename());
                ctx.startActivity(intent);
            }
        });

        holder.tvTask.setText(taskList.get(position).getTask_detail());
        holder.tvTite.setText("Title: " + taskList.get(position).getTitle());

        // A Completed status takes priority over any schedule date; after that, the zeroed
        // schedule date marks a task that has not been scheduled. The completion-report link is
        // shown only for completed tasks, and it is set in every branch so a recycled row never
        // keeps it.
        if (taskList.get(position).getTaskstatus().equalsIgnoreCase("Completed")) {
            holder.tvStatus.setText("Completed");
            holder.tvCompetionReport.setVisibility(View.VISIBLE);
        }else if(taskList.get(position).getSchedule_date().equalsIgnoreCase("00-00-0000")){
            holder.tvStatus.setText("Not Yet Started");
            holder.tvCompetionReport.setVisibility(View.GONE);
        }else {
            holder.tvCompetionReport.setVisibility(View.GONE);
            holder.tvStatus.setText("Scheduled on  "+taskList.get(position).getSchedule_date());
        }


        // Opens the date picker for this task; the flow continues in DatePickerFragment.onDateSet
        // once a date is picked.
        holder.btnSetShedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogFragment newFragment = new ScheduleNotificationAdapter.DatePickerFragment(taskList.get(position).getTask_id(), remarkLitner);
                newFragment.show(((AppCompatActivity) ctx).getSupportFragmentManager(), "datePicker");

            }
        });


        // History goes straight to the listener, with only the task id.
        holder.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                remarkLitner.onHistory(taskList.get(position).getTask_id());
            }
        });

        // Opens CompletionDialog with fixed arguments (a zeroed DATE, TYPE HISTORY, otp_flag "no")
        // plus this task's id; its dismiss callback does nothing.
        holder.btnSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompletionDialog newFragmentDialog = new CompletionDialog(new DissmisLitsner() {
                    @Override
                    public void onDissmis() {

                    }
                });
                Bundle arg = new Bundle();
                arg.putString("DATE", "0000-00-00");
                arg.putString("TYPE", "HISTORY");
                arg.putString("otp_flag", "no");
                arg.putString("TASK_ID", taskList.get(position).getTask_id());
                newFragmentDialog.setArguments(arg);

                // Any fragment already tagged "dialog" is removed in the same transaction that
                // shows the new one, so only one such dialog is on screen. Adding the transaction
                // to the back stack lets Back pop it.
                final FragmentTransaction ft = ((AppCompatActivity)ctx).getSupportFragmentManager().beginTransaction();
                Fragment prev = ((AppCompatActivity)ctx).getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                newFragmentDialog.show(ft, "dialog");

            }
        });

        holder.btnAssignToOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tasks whose otp_flag is YES, in any case, open the same CompletionDialog as
                // the report button, with identical arguments; other tasks get a not-applicable
                // message.
                if(taskList.get(position).getOtp_flag().equalsIgnoreCase("YES")){
                    CompletionDialog newFragmentDialog = new CompletionDialog(new DissmisLitsner() {
                        @Override
                        public void onDissmis() {

                        }
                    });
                    Bundle arg = new Bundle();
                    arg.putString("DATE", "0000-00-00");
                    arg.putString("TYPE", "HISTORY");
                    arg.putString("otp_flag", "no");
                    arg.putString("TASK_ID", taskList.get(position).getTask_id());
                    newFragmentDialog.setArguments(arg);

                    final FragmentTransaction ft = ((AppCompatActivity)ctx).getSupportFragmentManager().beginTransaction();
                    Fragment prev = ((AppCompatActivity)ctx).getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    newFragmentDialog.show(ft, "dialog");
                }else {
                    AppConstant.showMessage(ctx, "Selected Option Is Not Applicable For This Task","");
                }
            }
        });


        // This link is visible only for completed tasks, and it passes the task id to the
        // listener.
        holder.tvCompetionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remarkLitner.onCompetion(taskList.get(position).getTask_id());

            }
        });

        // Chat and notes each open their own activity with TASK_ID as the only extra.
        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ctx, ChatBox.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                ctx.startActivity(intent);

            }
        });

        holder.btnNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ctx, NotePadActivity.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                ctx.startActivity(intent);

            }
        });

        // The status is passed so the chooser can refuse to archive unfinished tasks; the bound
        // position is later handed to onDelete.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showArchiveDeleteChooser(taskList.get(position).getTask_id(), taskList.get(position).getTaskstatus(), position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }


    /**
     * Date picker for scheduling one task. It opens on today, disables earlier days, and on a pick
     * shows CheckSheduleDialog with the date in two formats. It must be created with the
     * two-argument constructor so that taskID and remarkLitner are set.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        String taskID;
        RemarkLitner remarkLitner;


        public DatePickerFragment(String taskID, RemarkLitner remarkLitner) {

            this.taskID = taskID;
            this.remarkLitner = remarkLitner;


        }

        /** The system recreates a picker with this one; having lost its task, it closes. */
        public DatePickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // savedInstanceState is non-null only when the framework recreates this fragment
            // through the no-argument constructor, which leaves taskID and remarkLitner null.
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



            // The minimum is the current moment, so days before today are disabled while today
            // stays selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

            return datePickerDialog;


        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are zero-based, hence month + 1, and the "00" pattern pads to two
            // digits. For example, day 5 with month index 0 gives DATE "05/01/" followed by the
            // year, and SCHEDULED_DATE the year followed by "-01-05".
            DecimalFormat format = new DecimalFormat("00");
            String pickedDate = format.format(Double.valueOf(day)) + "/" + format.format(Double.valueOf(month + 1)) + "/" + year;
            // Closing the schedule dialog calls onRemider with an empty string, so the host can
            // react to the new schedule.
            CheckSheduleDialog newFragmentDialog = new CheckSheduleDialog(new DissmisLitsner() {
                @Override
                public void onDissmis() {
                    remarkLitner.onRemider("");

                }


            });
            Bundle arg = new Bundle();
            arg.putString("DATE", pickedDate);
            arg.putString("TYPE", "scheduletask");
            arg.putString("SCHEDULED_DATE", year + "-" + format.format(Double.valueOf(month + 1)) + "-" + format.format(Double.valueOf(day)));
            arg.putString("TASK_ID", taskID);
            newFragmentDialog.setArguments(arg);

            // Uses the same replace-by-tag step as the row buttons, here through the hosting
            // activity's fragment manager.
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            newFragmentDialog.show(ft, "dialog");


        }

    }


    /**
     * Holds the row_mtask views, each looked up once per inflated row so that binding needs no
     * further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Button btnAssignToOther;
        private TextView tvAssignDate;
        private Button btnDelete;
        private TextView tvTite;
        private TextView btnNotes;
        private TextView tvCompetionReport;
        private ImageView imgAttachment;
        ExpandableTextView tvTask;
        private TextView tvStatus;
        private TextView tvTargetDate;
        private TextView tvTargetTime;
        private TextView tvAssignby;
        private Button btnSendReport;
        private Button btnSetShedule;
        private Button btnMessage;
        private Button btnHistory;
        private ImageView imgImage;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            btnAssignToOther = itemView.findViewById(R.id.btnAssignToOther);
            tvAssignDate = itemView.findViewById(R.id.tvAssignDate);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            tvTite = itemView.findViewById(R.id.tvTite);
            btnNotes = itemView.findViewById(R.id.btnNotes);
            tvCompetionReport = itemView.findViewById(R.id.tvCompetionReport);
            imgAttachment = itemView.findViewById(R.id.imgAttachment);
            imgImage = itemView.findViewById(R.id.imgImage);
            tvTask = itemView.findViewById(R.id.tvTask);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTargetDate = itemView.findViewById(R.id.tvTargetDate);
            tvTargetTime = itemView.findViewById(R.id.tvTargetTime);
            tvAssignby = itemView.findViewById(R.id.tvAssignby);
            btnAssignToOther = itemView.findViewById(R.id.btnAssignToOther);
            btnSendReport = itemView.findViewById(R.id.btnSendReport);
            btnSetShedule = itemView.findViewById(R.id.btnSetShedule);
            btnMessage = itemView.findViewById(R.id.btnMessage);
            btnHistory = itemView.findViewById(R.id.btnHistory);


        }
    }

    /**
     * Asks the server to delete the task. A 2xx reply reports onDelete with the row position; an
     * HTTP error or a network failure reports nothing.
     */
    public void deleteTask(final String taskID, final Integer pos) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskID);
        apicall.deleteTask(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponce> call, @NonNull Response<CommonResponce> response) {

                // taskID and pos are the values captured when the chooser opened, not read again
                // from the list.
                if (response.isSuccessful()) remarkLitner.onDelete(taskID, pos);

            }

            @Override
            public void onFailure(@NonNull Call<CommonResponce> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Asks the server to archive the task. A 2xx reply reports onDelete, the same callback that
     * deletion uses, with the row position; an HTTP error or a network failure reports nothing.
     */
    public void archiveTask(final String taskID, final Integer pos) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskID);
        apicall.archiveTask(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponce> call, @NonNull Response<CommonResponce> response) {

                if (response.isSuccessful()) remarkLitner.onDelete(taskID, pos);

            }

            @Override
            public void onFailure(@NonNull Call<CommonResponce> call, @NonNull Throwable t) {

            }
        });

    }

    /**
     * Shows a radio chooser between archive and delete. Checking either option closes the chooser
     * and opens a confirmation that only its buttons can close, and only its Yes button calls the
     * server.
     */
    private void showArchiveDeleteChooser(final String taskID, String status, final Integer pos) {

        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        View promptView = layoutInflater.inflate(R.layout.daiog_seection, null);
        RadioGroup rgAbsence = promptView.findViewById(R.id.rgAbsence);
        RadioButton rbArchive = promptView.findViewById(R.id.rbArchive);
        RadioButton rbDelete = promptView.findViewById(R.id.rbDelete);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

        // The listener reads chooserDialog, which is created below before show(). A radio button
        // can only be checked after that, so the field is already set when this runs.
        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.rbArchive:
                        chooserDialog.dismiss();
                        // Archiving requires the status Completed, in any case; any other task
                        // gets an explanatory message and no server call.
                        if (status.equalsIgnoreCase("Completed")) {
                            new androidx.appcompat.app.AlertDialog.Builder(ctx)
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Are you sure to Archive this task?")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            archiveTask(taskID, pos);
                                        }

                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })

                                    .show();
                        } else {
                            new androidx.appcompat.app.AlertDialog.Builder(ctx)
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Only COMPLETED TASKS Can Be Archived")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        // An AlertDialog closes itself after a button press, so
                                        // this empty handler is enough to dismiss it.
                                        public void onClick(DialogInterface dialog, int which) {

                                        }

                                    })

                                    .show();
                        }
                        break;

                    case R.id.rbDelete:
                        chooserDialog.dismiss();
                        // Deletion has no status check; any task can be deleted once the user
                        // confirms.
                        new androidx.appcompat.app.AlertDialog.Builder(ctx)
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage("All data will be deleted for ever,Are you sure to delete this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteTask(taskID, pos);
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

        alertDialogBuilder.setView(promptView);


        // create an alert dialog
        chooserDialog = alertDialogBuilder.create();

        chooserDialog.setTitle("");
        chooserDialog.show();


    }
}
