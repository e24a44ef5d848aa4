/*
 * Lists scheduled tasks with their title, details and a status line, and lets the user pick a
 * schedule date or open a task's completion screen. Tapping the schedule button shows a date
 * picker fragment built with the row's task id. Tapping the row starts CompetionNotification with
 * that id under "TASK_ID". The nested DatePickerFragment shows a picker that starts at today, and
 * once a date is chosen it opens CheckSheduleDialog with the task id and the date in two formats.
 * The context passed in must be an AppCompatActivity, since the button handler casts it to reach
 * the fragment manager.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.CompetionNotification;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.model.Scheduled;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class ChecedCheduledAdapter extends RecyclerView.Adapter<ChecedCheduledAdapter.ViewHolder> {
    List<Scheduled.Data> taskList;
    Context ctx;

    public ChecedCheduledAdapter(List<Scheduled.Data> taskList, Context context) {
        this.taskList = taskList;
        this.ctx = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_scheduled, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvTask.setText(taskList.get(position).getTask_details());
        holder.tvTite.setText(taskList.get(position).getTitle());
        holder.tvAssignby.setText(taskList.get(position).getTask_details());
        if (taskList.get(position).getTitle().equalsIgnoreCase("0000-00-00")){
            holder.tvStatus.setText("Not Yet Started");
        }
        else {
            holder.tvStatus.setText("Scheduled on " + taskList.get(position).getTask_details());
        }
        // Both listeners capture the bound position and read the list at that index only when
        // tapped.
        holder.btnSetShedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyTaskAdpter.DatePickerFragment(taskList.get(position).getTask_id()).show(((AppCompatActivity)ctx).getSupportFragmentManager(), "datePicker");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, CompetionNotification.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                ctx.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Finds each row view once per inflated layout so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTite, tvTask, tvStatus, tvTargetDate, tvTargetTime, tvAssignby;
        private Button btnSendReport, btnSetShedule, btnMessage, btnHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTite = itemView.findViewById(R.id.tvTite);
            tvTask = itemView.findViewById(R.id.tvTask);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTargetDate = itemView.findViewById(R.id.tvTargetDate);
            tvTargetTime = itemView.findViewById(R.id.tvTargetTime);
            tvAssignby = itemView.findViewById(R.id.tvAssignby);
            btnSendReport = itemView.findViewById(R.id.btnSendReport);
            btnSetShedule = itemView.findViewById(R.id.btnSetShedule);
            btnMessage = itemView.findViewById(R.id.btnMessage);
            btnHistory = itemView.findViewById(R.id.btnHistory);
        }
    }

    /**
     * Asks for a date no earlier than today and hands it, with the task id, to CheckSheduleDialog.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Task id passed on to the schedule dialog; it stays null when the fragment is built
         * through the empty constructor.
         */
        String taskID;

        public DatePickerFragment(String taskID) {
            this.taskID = taskID;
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
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Setting the minimum to the current time keeps earlier days from being selected.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Open the schedule dialog for the chosen date
            DecimalFormat mFormat = new DecimalFormat("00");
            // The picker counts months from zero, hence the +1, and the "00" pattern pads to two
            // digits: day 5 with month index 2 gives "05/03/" followed by the year.
            String date_ = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;
            // The dismiss callback is empty, so closing the schedule dialog triggers nothing here.
            CheckSheduleDialog dialog = new CheckSheduleDialog(new DissmisLitsner() {
                @Override
                public void onDissmis() {

                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("DATE", date_);
            // The same date in year-month-day order; the example above becomes the year followed
            // by "-03-05".
            bundle.putString("SCHEDULED_DATE", year + "-" + mFormat.format(Double.valueOf(month + 1)) + "-" + mFormat.format(Double.valueOf(day)));
            bundle.putString("TASK_ID", taskID);
            dialog.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // Any dialog already shown under the "dialog" tag is removed in the same transaction,
            // so only one stays open.
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            // Adding to the back stack lets the back button close the dialog and reverse the
            // transaction.
            ft.addToBackStack(null);
            dialog.show(ft, "dialog");
        }
    }

}
