/*
 * Binds a list of task records to rows of the row_mtask layout, turning each record's deadline,
 * creation time, previous target dates, status, client details, image and attachment into text and
 * visibility on its row. Row clicks lead to one of three places: another activity through an
 * Intent carrying the task id, a dialog fragment shown under the tag "dialog", or a callback on
 * the host's RemarkLitner. Archive and delete go through a chooser, then a confirmation, then a
 * Retrofit call whose success reports the task id and position through onDelete. The nested
 * DatePickerFragment picks a schedule date and passes it to CheckSheduleDialog.
 * makeTextViewResizable and its helper shorten or restore a TextView's text behind a clickable
 * "See More" or "See Less" span.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.valmetro.taskmanagmentapp.activity.TeamDetails;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Data;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;
import com.valmetro.taskmanagmentapp.util.DissmisLitsner;
import com.valmetro.taskmanagmentapp.util.ExpandableTextView;
import com.valmetro.taskmanagmentapp.util.MySpannable;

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

/**
 * RecyclerView adapter whose rows are read by position from taskList on every bind and on every
 * click, so the list must still match the rows when a click arrives.
 */
public class MyTaskAdpter extends RecyclerView.Adapter<MyTaskAdpter.ViewHolder> {
    /**
     * Replaced as a whole by setUser; binding and all click handlers index into it by adapter
     * position.
     */
    List<Data> taskList;
    /**
     * Cast to AppCompatActivity whenever a dialog fragment is shown, so the host must be an
     * AppCompatActivity.
     */
    Activity ctx;
    /**
     * Host callbacks for history, completion report, reminder refresh and row removal; every call
     * site uses it without a null check.
     */
    RemarkLitner remarkLitner;
    /**
     * Holds the chooser most recently built by showArchiveDeleteChooser; each call overwrites it,
     * and the radio listener dismisses whatever it holds.
     */
    AlertDialog chooserDialog;
    /**
     * Retrofit service built once in the constructor and shared by deleteTask and archiveTask.
     */
    Apicall apicall;
    Retrofit retrofit;

    /**
     * Builds the network service up front so each archive or delete request reuses one Apicall
     * instance.
     */
    public MyTaskAdpter(List<Data> taskList, Activity ctx, RemarkLitner remarkLitner) {
        this.taskList = taskList;
        this.ctx = ctx;
        this.remarkLitner = remarkLitner;
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the row itself; the parent is
        // passed only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mtask, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Swaps the list reference and redraws every row; no per-item change events are sent.
     */
    public void setUser(ArrayList<Data> data) {
        this.taskList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // deadline and createdOn are split on spaces: the first token is the date and the second
        // the time, so a value with no space makes get(1) throw IndexOutOfBoundsException.
        Data data = taskList.get(position);
        String deadline = taskList.get(position).getDeadline_time();
        String createdOn = taskList.get(position).getCreatedon();
        List<String> items = Arrays.asList(deadline.split(" "));
        List<String> createdItems = Arrays.asList(createdOn.split(" "));
        String date = items.get(0);
        String deadlineTime = items.get(1);
        String createdDate = createdItems.get(0);
        String createdTime = createdItems.get(1);
        // Numbering is one-based, so the row at position 0 shows "Serial Number : 1".
        holder.tvSerialNo.setText("Serial Number : " + (position + 1));

        // The all-zero date is shown as received, because only a real date is passed through
        // AppConstant.changeDate.
        if (date.equalsIgnoreCase("0000-00-00")) {
            holder.tvTargetDate.setText(date + " " + deadlineTime);
        } else {
            holder.tvTargetDate.setText(AppConstant.changeDate(date) + " " + deadlineTime);
        }

        // A non-empty previous-date list replaces the target date view with a stacked list; a null
        // or empty list restores the target date view.
        if (taskList.get(position).getPrevious_date() != null) {

            if (!taskList.get(position).getPrevious_date().isEmpty()) {
                StringBuilder builder = new StringBuilder();
                // A one-element array stands in for a counter, because the lambda can only capture
                // effectively final locals yet must count its iterations.
                int[] counter = {0};
                // The forEach only runs on API 24 and above; on older devices the builder stays
                // empty, and the previous-date view is still shown with empty text while the
                // target date is hidden.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    taskList.get(position).getPrevious_date().forEach(s -> {
                        List<String> stringList = Arrays.asList(s.split(" "));
                        String previousDate = stringList.get(0);
                        // Only the first entry is checked for the all-zero date and shown as "No
                        // Taget Date"; later entries always go through changeDate, each on a new
                        // line.
                        if (counter[0] == 0) {
                            if (s.contains("0000-00-00")) {
                                builder.append("No Taget Date");
                            } else {
                                builder.append(AppConstant.changeDate(previousDate));
                            }
                        } else {
                            builder.append("\n" + AppConstant.changeDate(previousDate));
                        }
                        counter[0]++;
                    });
                }

                holder.tvTargetDate.setVisibility(View.GONE);
                holder.tvPriviousdate.setVisibility(View.VISIBLE);
                holder.tvPriviousdate.setText(builder);

            } else {
                holder.tvTargetDate.setVisibility(View.VISIBLE);
                holder.tvPriviousdate.setVisibility(View.GONE);
            }

        } else {
            holder.tvTargetDate.setVisibility(View.VISIBLE);
            holder.tvPriviousdate.setVisibility(View.GONE);
        }

        // Only the date part of createdOn is shown; its time token is read but not displayed.
        holder.tvAssignDate.setText(AppConstant.changeDate(createdDate));

        // A comma in allocated_to marks more than one assignee, and only then is the team icon
        // shown.
        if (taskList.get(position).getAllocated_to().contains(",")) {
            holder.imgTeam.setVisibility(View.VISIBLE);
        } else {
            holder.imgTeam.setVisibility(View.GONE);
        }
        // The listener is set whether or not the icon is visible; TeamDetails receives the id,
        // text, title and assigner of the task.
        holder.imgTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, TeamDetails.class);
                intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                intent.putExtra("TASK", taskList.get(position).getTask_detail());
                intent.putExtra("TITLE", taskList.get(position).getTitle());
                intent.putExtra("ASSIGNES_BY", taskList.get(position).getAssigned_by());
                ctx.startActivity(intent);
            }
        });

        // Opens the same completion dialog as btnSendReport, but only when otp_flag equals "YES"
        // in any case; otherwise it shows a not-applicable message.
        holder.btnAssignToOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskList.get(position).getOtp_flag().equalsIgnoreCase("YES")) {
                    CompletionDialog fragment = new CompletionDialog(new DissmisLitsner() {
                        @Override
                        public void onDissmis() {
                            // Closing the dialog asks the host to refresh this task through
                            // onRemider.
                            remarkLitner.onRemider(taskList.get(position).getTask_id());
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("DATE", date);
                    bundle.putString("TYPE", "HISTORY");
                    bundle.putString("otp_flag", taskList.get(position).getOtp_flag());
                    bundle.putString("TASK_ID", taskList.get(position).getTask_id());
                    fragment.setArguments(bundle);
                    // Any fragment already tagged "dialog" is removed in the same transaction, so
                    // at most one such dialog shows; addToBackStack lets Back pop it.
                    FragmentTransaction transaction = ((AppCompatActivity) ctx).getSupportFragmentManager().beginTransaction();
                    Fragment prev = ((AppCompatActivity) ctx).getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    transaction.addToBackStack(null);
                    fragment.show(transaction, "dialog");
                } else {
                    AppConstant.showMessage(ctx, "Selected Option Is Not Applicable For This Task", "");
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the creator, matched with case-sensitive equals against the stored user id,
                // gets the chooser; everyone else sees an explanatory alert.
                if (taskList.get(position).getCreatedby_id().equals(InternalStorage.getmInstance(ctx).getUserId())) {
                    showArchiveDeleteChooser(taskList.get(position).getTask_id(),taskList.get(position).getTaskstatus(), position);
                } else {
                    new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle("").setCancelable(false)
                            .setMessage("Only Assignor Can Archive/Delete The Task")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        // Shows the time token of the deadline, which tvTargetDate also shows next to the date.
        holder.tvTargetTime.setText(deadlineTime);
        String image = taskList.get(position).getPhoto();
        final String file = taskList.get(position).getFilename();

        // Case-insensitive here, unlike the delete check: the current user's own tasks read "Self"
        // instead of the assigner's name.
        if (taskList.get(position).getCreatedby_id().equalsIgnoreCase(InternalStorage.getmInstance(ctx).getUserId())) {
            holder.tvAssignby.setText("Self");
        } else {
            holder.tvAssignby.setText(taskList.get(position).getAssigned_by());
        }
        // getFilename and getPhoto are called with isEmpty, so both must be non-null; an empty
        // value hides the matching icon.
        if (file.isEmpty()) {
            holder.imgAttachment.setVisibility(View.GONE);
        } else {
            holder.imgAttachment.setVisibility(View.VISIBLE);

        }

        if (image.isEmpty()) {
            holder.imgImage.setVisibility(View.GONE);
        } else {
            holder.imgImage.setVisibility(View.VISIBLE);
            try {
                // The image is loaded from RetroInstance.FILE_URL plus the stored name, showing
                // the placeholder until the load completes; any exception raised while starting
                // the load is caught and ignored.
                Glide.with(ctx)
                        .load(RetroInstance.FILE_URL + image)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_black_24dp)
                        .into(holder.imgImage);

            } catch (Exception e) {

            }
        }
        // Both the image and the attachment open BrowserActivity with the full file URL built the
        // same way as the Glide load.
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
                intent.putExtra("URL", RetroInstance.FILE_URL + file);
                ctx.startActivity(intent);
            }
        });
        holder.tvRefNumber.setText(taskList.get(position).getTask_id());
        holder.tvTask.setText(taskList.get(position).getTask_detail());

        // The client name, address and mobile block is only for tasks whose otp_flag is "YES";
        // other rows hide the block and leave its text unchanged.
        if (taskList.get(position).getOtp_flag().equalsIgnoreCase("YES")) {
            holder.layClient.setVisibility(View.VISIBLE);
            holder.tvCname.setText(data.getClient_name());
            holder.tvAddress.setText(data.getClient_address());
            holder.tvMobile.setText(data.getClient_mobile());
        } else {
            holder.layClient.setVisibility(View.GONE);
        }


        holder.tvTite.setText(taskList.get(position).getTitle());
        // Status, compared ignoring case, picks the label: "Completed" and "Pending" show a report
        // link with matching text; any other status is described by schedule_date.
        if (taskList.get(position).getTaskstatus().equalsIgnoreCase("Completed")) {
            holder.tvStatus.setText("COMPLETED");
            holder.tvCompetionReport.setText("Completion Report");
            holder.tvCompetionReport.setVisibility(View.VISIBLE);
        } else if (taskList.get(position).getTaskstatus().equalsIgnoreCase("Pending")) {
            holder.tvStatus.setText("Pending");
            holder.tvCompetionReport.setVisibility(View.VISIBLE);
            holder.tvCompetionReport.setText("Pending Status Report");
        } else {
            // An all-zero schedule date means not started; any other value is reparsed from
            // yyyy-MM-dd and shown as dd/MM/yyyy.
            if (taskList.get(position).getSchedule_date().equalsIgnoreCase("0000-00-00")) {
                holder.tvStatus.setText("Not Yet Started");
                holder.tvCompetionReport.setVisibility(View.GONE);
            } else {
                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date scheduleDate = input.parse(taskList.get(position).getSchedule_date());
                    String convertedDate = output.format(scheduleDate);
                    holder.tvCompetionReport.setVisibility(View.GONE);
                    holder.tvStatus.setText("Scheduled on " + convertedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }
        // The picker gets the task id through its constructor and the listener through its field;
        // neither survives recreation, which the fragment handles by closing.
        holder.btnSetShedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment picker = new DatePickerFragment(taskList.get(position).getTask_id());
                picker.remarkLitner = remarkLitner;
                picker.show(((AppCompatActivity) ctx).getSupportFragmentManager(), "datePicker");
            }
        });

        holder.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is left to the host; the adapter passes only the task id.
                remarkLitner.onHistory(taskList.get(position).getTask_id());
            }
        });
        // Always opens the completion dialog, with no otp_flag check; DATE carries the deadline's
        // date token and otp_flag is passed on to the dialog.
        holder.btnSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CompletionDialog fragment = new CompletionDialog(new DissmisLitsner() {
                    @Override
                    public void onDissmis() {
                        remarkLitner.onRemider(taskList.get(position).getTask_id());
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("DATE", date);
                bundle.putString("TYPE", "HISTORY");
                bundle.putString("otp_flag", taskList.get(position).getOtp_flag());
                bundle.putString("TASK_ID", taskList.get(position).getTask_id());
                fragment.setArguments(bundle);
                FragmentTransaction transaction = ((AppCompatActivity) ctx).getSupportFragmentManager().beginTransaction();
                Fragment prev = ((AppCompatActivity) ctx).getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                fragment.show(transaction, "dialog");
            }
        });

        // The same handler serves both "Completion Report" and "Pending Status Report"; the host's
        // onCompetion gets only the task id and no status.
        holder.tvCompetionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remarkLitner.onCompetion(taskList.get(position).getTask_id());
            }
        });
        // Chat and notes screens are each keyed only by TASK_ID.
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

        // getFeedback must be non-null; an empty value hides the link, otherwise clicking it shows
        // the feedback in a message titled "Feedback".
        if (taskList.get(position).getFeedback().isEmpty()) {
            holder.tvFeedBack.setVisibility(View.GONE);
        } else {
            holder.tvFeedBack.setVisibility(View.VISIBLE);
        }

        holder.tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.showMessage(ctx, taskList.get(position).getFeedback(), "Feedback");
            }
        });

    }


    @Override
    public int getItemCount() {

        // Counts whatever list setUser last installed; a null list makes this throw.
        return taskList.size();
    }

    /**
     * The first call saves the full text in the view's tag, so later toggles restore it from
     * there. The work waits for layout, because line ends are only known once the TextView has
     * laid out its text.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removing the listener at once makes it run a single time per call; a toggle
                // registers a fresh one.
                obs.removeGlobalOnLayoutListener(this);
                // maxLine 0 cuts at the end of the first line, backing off by the length of
                // expandText, then appends it after a space.
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The text goes through Html.fromHtml before the span is added, so HTML markup
                    // in the task text is interpreted and not shown literally.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // lineEndIndex is passed in the maxLine slot here, but the helper does not
                    // read that argument.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Puts a click span over the first occurrence of spanableText; if the text lacks it, the
     * builder is returned with no span. If the task text itself contains the phrase earlier, the
     * span covers that earlier occurrence.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String plainText = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (plainText.contains(spanableText)) {


            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    // viewMore true means the collapsed form was clicked: restore the tagged text
                    // and rerun with -1 and "See Less"; otherwise collapse again to 3 lines with
                    // ".. See More".
                    if (viewMore) {
                        // Resetting the same layout params requests a new layout pass, which fires
                        // the layout listener the following makeTextViewResizable call registers.
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "See Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 3, ".. See More", true);
                    }

                }
            }, plainText.indexOf(spanableText), plainText.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Schedule picker for one task; the adapter sets remarkLitner after construction, so the field
     * is null until then.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        String taskID;
        RemarkLitner remarkLitner;

        public DatePickerFragment(String taskID) {
            this.taskID = taskID;
        }

        /** The system recreates a picker with this one; having lost its task, it closes. */
        public DatePickerFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A non-null bundle means the system rebuilt this fragment without its task id, so it
            // closes before any date can be picked for no task.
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

            // The minimum is the current instant, so earlier days cannot be picked and today still
            // can.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());


            return dialog;
        }

        /**
         * DatePicker months are zero-based, hence month + 1; "00" pads to two digits, so day 5 and
         * month index 2 give "05/03/<year>" for DATE and "<year>-03-05" for SCHEDULED_DATE.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat dfNumber = new DecimalFormat("00");
            String pickedDate = dfNumber.format(day) + "/" + dfNumber.format((month + 1)) + "/" + year;
            CheckSheduleDialog fragment = new CheckSheduleDialog(new DissmisLitsner() {
                @Override
                public void onDissmis() {
                    // Guarded because the listener field may be unset, for example on an instance
                    // not built through the adapter.
                    if (remarkLitner != null) remarkLitner.onRemider(taskID);
                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("DATE", pickedDate);
            bundle.putString("TYPE", "mytask");
            bundle.putString("SCHEDULED_DATE", year + "-" + dfNumber.format((month + 1)) + "-" + dfNumber.format(day));
            bundle.putString("TASK_ID", taskID);
            fragment.setArguments(bundle);
            // Uses the same replace-by-tag pattern as the adapter, so the schedule dialog takes
            // the place of any dialog tagged "dialog".
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            fragment.show(transaction, "dialog");
        }

    }

    /**
     * Sends the delete request for taskID. On a 2xx reply the listener gets taskID and pos to drop
     * the row. An HTTP error or a network failure leaves the row in place.
     */
    public void deleteTask(String taskID, Integer pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskID);
        apicall.deleteTask(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) remarkLitner.onDelete(taskID, pos);
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }


    /**
     * Mirrors deleteTask with the archive endpoint; a successful reply goes to the same onDelete
     * callback, so the host drops the row the same way in both cases. A failed request changes
     * nothing.
     */
    public void archiveTask(String taskID, Integer pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskID);
        apicall.archiveTask(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) remarkLitner.onDelete(taskID, pos);
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    // Lets the assignor choose between archiving (completed tasks only) and deleting a task
    private void showArchiveDeleteChooser(final String taskID,String taskStatus, Integer pos) {
        // chooserDialog is assigned below, before the dialog is shown. A radio button can only be
        // checked after that, so the dismiss calls always find it set.
        View view = LayoutInflater.from(ctx).inflate(R.layout.daiog_seection, null);
        // Checking a radio button acts immediately; the chooser has no confirm button of its own.
        RadioGroup rgAbsence = view.findViewById(R.id.rgAbsence);
        RadioButton rbArchive = view.findViewById(R.id.rbArchive);
        RadioButton rbDelete = view.findViewById(R.id.rbDelete);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        rgAbsence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbArchive:
                        // The chooser is closed first, so only the follow-up alert stays on
                        // screen.
                        chooserDialog.dismiss();
                        // Only "Completed" tasks (case-insensitive) get the archive confirmation.
                        if (taskStatus.equalsIgnoreCase("Completed")){
                        new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle("")
                                .setCancelable(false).setMessage("Are you sure to Archive this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        archiveTask(taskID, pos);
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                        }else {
                            // Non-completed tasks only get an explanation; the Ok button's handler
                            // is empty, and the alert's own button closes it.
                            new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle("").setCancelable(false)
                                    .setMessage("Only COMPLETED TASKS Can Be Archived")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    }).show();

                        }
                        break;
                    case R.id.rbDelete:
                        chooserDialog.dismiss();
                        // Delete has no status restriction; only the creator check in the row's
                        // delete button gates it.
                        new androidx.appcompat.app.AlertDialog.Builder(ctx).setTitle("").setCancelable(false)
                                .setMessage("All data will be deleted for ever,Are you sure to delete this task?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        deleteTask(taskID, pos);
                                    }
                                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogBuilder.setView(view);
        // The field is assigned before show, and show must come after setView so the dialog
        // displays the inflated radio layout.
        chooserDialog = dialogBuilder.create();
        chooserDialog.setTitle("");
        chooserDialog.show();
    }

    /**
     * Looks up each row view once so binding does not search the layout again; it holds views
     * only, no task data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layClient;
        private TextView tvAddress;
        private TextView tvCname;
        private TextView tvMobile;
        private ImageView imgTeam;
        /**
         * Declared as ExpandableTextView but bound only through setText in this adapter;
         * makeTextViewResizable is never called on it here.
         */
        ExpandableTextView tvTask;
        private TextView tvRefNumber;
        private TextView tvTite;
        private TextView tvSerialNo;
        private TextView tvPriviousdate;
        private TextView tvStatus;
        private TextView tvAssignDate;
        private TextView tvTargetDate;
        private ImageView imgAttachment;
        private ImageView imgImage;
        private TextView tvTargetTime;
        private TextView tvAssignby;
        private Button btnSendReport;
        private Button btnSetShedule;
        private Button btnMessage;
        private Button btnNotes;
        private Button btnHistory;
        private Button btnDelete;
        private Button btnAssignToOther;
        private TextView tvCompetionReport;
        private TextView tvFeedBack;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFeedBack = itemView.findViewById(R.id.tvFeedBack);
            layClient = itemView.findViewById(R.id.layClient);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvCname = itemView.findViewById(R.id.tvCname);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            tvPriviousdate = itemView.findViewById(R.id.tvPriviousdate);
            tvRefNumber = itemView.findViewById(R.id.tvRefNumber);
            tvAssignDate = itemView.findViewById(R.id.tvAssignDate);
            tvTite = itemView.findViewById(R.id.tvTite);
            tvSerialNo = itemView.findViewById(R.id.tvSerialNo);
            imgTeam = itemView.findViewById(R.id.imgTeam);
            tvCompetionReport = itemView.findViewById(R.id.tvCompetionReport);
            imgImage = itemView.findViewById(R.id.imgImage);
            imgAttachment = itemView.findViewById(R.id.imgAttachment);
            tvTask = itemView.findViewById(R.id.tvTask);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvTargetDate = itemView.findViewById(R.id.tvTargetDate);
            tvTargetTime = itemView.findViewById(R.id.tvTargetTime);
            tvAssignby = itemView.findViewById(R.id.tvAssignby);
            btnSendReport = itemView.findViewById(R.id.btnSendReport);
            btnSetShedule = itemView.findViewById(R.id.btnSetShedule);
            btnMessage = itemView.findViewById(R.id.btnMessage);
            btnNotes = itemView.findViewById(R.id.btnNotes);
            btnHistory = itemView.findViewById(R.id.btnHistory);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnAssignToOther = itemView.findViewById(R.id.btnAssignToOther);

        }
    }
}
