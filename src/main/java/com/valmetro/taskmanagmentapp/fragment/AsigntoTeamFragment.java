/*
 * Lists the tasks given to one team member (the ALLOCATED_TO argument), sorts them by one of three
 * date kinds chosen in a spinner, filters them on the device, and acts on single tasks.
 * onCreateView calls registerUI, which wires the views, builds the Retrofit Apicall and requests
 * the tasks with the saved sort index; getTitle then loads the titles for the title picker. Each
 * successful getMyTask reply builds a new AsignedToTeamAdapter whose RemarkLitner callbacks open
 * report or reassignment screens, send reminder and report requests, reload after a delete, or
 * change the target date. Changing the target date runs through DatePickerFragment and
 * show_Timepicker, which share the chosen date through the two static strings TARGET_DATE and
 * TARGET_DATE_SHOWN.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.AsignedToTeamAdapter;
import com.valmetro.taskmanagmentapp.adapter.RemarkLitner;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Data;
import com.valmetro.taskmanagmentapp.model.Employee;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.model.Mytask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also serves as the sort spinner's listener. The arguments bundle is read for ALLOCATED_TO (whose
 * tasks are listed and who gets reminders) and ALLOCATED_TO_NAME without checks, so the fragment
 * has to be created with both.
 */
public class AsigntoTeamFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * Set only from a reply whose status is "success"; otherwise it keeps its earlier value, which
     * is null before the first such reply.
     */
    List<Employee.users> employeeList;

    /**
     * Each label is both the text shown in the sort spinner and the sortType string sent to
     * getMyTask. InternalStorage keeps only the index, so reordering this array changes which sort
     * a saved index stands for.
     */
    String[] taskChoice = {"Scheduled date of Tasks", "Target date of Tasks", "Date of Assigning the Tasks"};
    private Spinner spinner;

    private SearchableSpinner sp_emp;
    /**
     * setEmpSpiner appends to this list, and nothing in this class clears it.
     */
    List<String> empNameList;
    ArrayAdapter<String> adapter;
    private EditText edtSearchTask, edtSearTitle, edtRefNumb;
    /**
     * Full task list from the last successful getMyTask reply. filter reads from it and gives the
     * adapter a separate list, so this one stays whole while a filter is applied.
     */
    List<Data> taskList;
    private RecyclerView task_recycler;
    AsignedToTeamAdapter taskAdapter;
    /**
     * Hidden when the task reply status is "success" and shown when it is anything else.
     */
    TextView tvTite;
    Retrofit retrofit;
    Apicall apicall;
    List<Mtask.Data> titleList;
    /**
     * names[i] is the title of titleList.get(i). Both are set by the getTitle reply and are null
     * until it arrives.
     */
    private CharSequence[] names;
    TextView tvTitle;
    /**
     * registerUI has to run before getTitle because registerUI creates the apicall that getTitle
     * uses.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_asignto_team, container, false);
        registerUI(view);
        getActivity().setTitle(" ");
        tvTitle.setText("Assigned To : " + getArguments().getString("ALLOCATED_TO_NAME"));
        getTitle();
        sp_emp = view.findViewById(R.id.sp_emp);
        return view;
    }

    /**
     * The string goes through Color.parseColor, so it takes forms such as "#FF0000". On versions
     * before Lollipop the method does nothing.
     */
    public void updateStatusBarColor(String color) {// Color must be in hexadecimal fromat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }


    /**
     * Requests the titles for the ALLOCATED_TO user while a SpotsDialog is shown. If the HTTP call
     * fails, a toast appears. If the status is not "success", names keeps its earlier value. On a
     * network failure the dialog is only closed.
     */
    public void getTitle() {
        taskList = new ArrayList<>();
        AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        apicall.getTitle(getArguments().getString("ALLOCATED_TO")).enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                dialog.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();

                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    titleList = response.body().getData();

                    // names is sized to the list so that the index the dialog reports in
                    // openDialog lines up with titleList.
                    names = new CharSequence[titleList.size()];

                    for (int i = 0; i < titleList.size(); i++) {

                        names[i] = titleList.get(i).getTitle();
                    }
                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Shows the loaded titles. A tap passes that title's text to filter, which keeps any task
     * whose searched fields contain it, so a title can also match tasks through other fields.
     */
    public void openDialog(View v) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                filter(names[which].toString(), "title");
            }
        });
        builder.show();
    }


    /**
     * Holds yyyy-MM-dd after onDateSet and yyyy-MM-dd HH:mm:00 after onTimeSet. It is static so
     * the static DatePickerFragment can write it without a reference to this fragment, and every
     * instance of this class shares it.
     */
    static String TARGET_DATE = "";


    /**
     * Sets up the sort spinner, search fields, RecyclerView and Retrofit client, then starts the
     * first task load.
     */
    private void registerUI(View view) {
        spinner = view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(AsigntoTeamFragment.this);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, taskChoice);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);


        edtRefNumb = view.findViewById(R.id.edtRefNumb);
        tvTitle = view.findViewById(R.id.tvTitle);
        edtSearchTask = view.findViewById(R.id.edtSearchTask);
        edtSearTitle = view.findViewById(R.id.edtSearTitle);
        tvTite = view.findViewById(R.id.tvTite);

        // Every request method in this class goes through this apicall, so none of them can run
        // before this line.
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        empNameList = new ArrayList<>();

        task_recycler = view.findViewById(R.id.task_recycler);
        sp_emp = view.findViewById(R.id.sp_emp);
        taskList = new ArrayList<Data>();
        task_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        task_recycler.setHasFixedSize(true);


        // Tapping the title field opens the list of loaded titles instead of taking typed text.
        edtSearTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(view);

            }
        });

        // Filters after every edit, always starting from the full taskList. An empty field matches
        // every task because contains("") is true, so clearing the text brings the whole list
        // back.
        edtSearchTask.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                filter(s.toString(), "task");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // Works the same as the task search field: filter receives the typed text on every change.
        edtRefNumb.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                filter(s.toString(), "REF");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        // The first load uses the saved sort index; for example, a saved 1 sends "Target date of
        // Tasks".
        getMyTask(getArguments().getString("ALLOCATED_TO"), taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);

        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Makes the spinner show the sort that was just requested. When the spinner reports a
        // selection, onItemSelected saves that index and reloads.
        spinner.setSelection(InternalStorage.getmInstance(getContext()).getAssigntoTeamSort());
    }


    /**
     * Users whose role equals "Staff" (case ignored) get getMytem with their org and user id, and
     * every other role gets getEmployee for the whole org. The SpotsDialog is closed on every
     * outcome.
     */
    private void getEmployee() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        Call<Employee> call = null;
        if (InternalStorage.getmInstance(getContext()).getROLE().equalsIgnoreCase("Staff")) {
            call = apicall.getMytem(InternalStorage.getmInstance(getContext()).getOrgId(), InternalStorage.getmInstance(getContext()).getUserId());
        } else {
            call = apicall.getEmployee(InternalStorage.getmInstance(getContext()).getOrgId());
        }
        call.enqueue(new Callback<Employee>() {
            @Override
            public void onResponse(Call<Employee> call, Response<Employee> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        employeeList = response.body().getUsers();

                    }
                    // Runs on any HTTP success, including a non-"success" status, so it may
                    // receive the earlier list or null.
                    setEmpSpiner(employeeList);
                }
            }

            @Override
            public void onFailure(Call<Employee> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A null list adds no names but still sets a new adapter, so the searchable spinner shows
     * whatever empNameList already holds under the title "Select".
     */
    private void setEmpSpiner(List<Employee.users> employeeList) {
        if (employeeList != null) {
            for (int j = 0; j < employeeList.size(); j++) {
                empNameList.add(employeeList.get(j).getFullName().toString());
            }
        }

        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, empNameList);
        sp_emp.setAdapter(adapter);

        sp_emp.setTitle("Select");

    }


    /**
     * Clears the list, then queries with the org id, the given user id and the sort label. On
     * "success" it hides tvTite, replaces taskList and builds a new adapter. Any other status
     * shows tvTite, an HTTP error shows a toast, and a network failure only closes the dialog.
     */
    public void getMyTask(String userID, String sortType) {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        taskList.clear();
        apicall.getMyTask(InternalStorage.getmInstance(getContext()).getOrgId(), userID, sortType).enqueue(new Callback<Mytask>() {
            @Override
            public void onResponse(Call<Mytask> call, Response<Mytask> response) {
                dialog.dismiss();
                // A reply after the user has left this screen has nothing to show.
                if (getContext() == null) return;
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();

                } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                    tvTite.setVisibility(View.GONE);
                    taskList = response.body().getData();


                    // A new adapter is built on each reload, so its callbacks always belong to the
                    // current fragment and the current list.
                    taskAdapter = new AsignedToTeamAdapter("ASSIGN_TEAM", taskList, getActivity(), new RemarkLitner() {
                        @Override
                        public void onHistory(String taskID) {

                            // Opens the history view of the task in R.id.frame, passing the listed
                            // user's id. Adding it to the back stack makes Back return here.
                            ScheduleReportfragment scheduleReportfragment = new ScheduleReportfragment();
                            Bundle bundle = new Bundle();
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            bundle.putString("TASK_ID", taskID);
                            bundle.putString("userID", getArguments().getString("ALLOCATED_TO"));
                            bundle.putString("TYPE", "HISTORY");

                            scheduleReportfragment.setArguments(bundle);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.replace(R.id.frame, scheduleReportfragment);
                            fragmentTransaction.commit();
                        }

                        @Override
                        public void onCompetion(String taskID) {
                            // Same screen as onHistory, but with TYPE "COMPLETION" and no userID
                            // in the bundle.
                            ScheduleReportfragment scheduleReportfragment = new ScheduleReportfragment();
                            Bundle bundle = new Bundle();
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            bundle.putString("TASK_ID", taskID);
                            bundle.putString("TYPE", "COMPLETION");
                            scheduleReportfragment.setArguments(bundle);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.replace(R.id.frame, scheduleReportfragment);
                            fragmentTransaction.commit();
                        }

                        @Override
                        public void onRemider(String taskID) {


                            // The dialog can't be dismissed by tapping outside it. Only "send"
                            // calls sendReminder; "cancel" just closes it.
                            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                    .setTitle("Send Reminder")
                                    .setCancelable(false)
                                    .setMessage("Following Message will be Sent:\n'Assignor is Reminding You To Complete this Task'")
                                    .setPositiveButton("send", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            sendReminder(taskID);
                                        }
                                    })

                                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onAskReport(String taskID) {
                            // Same confirm pattern as the reminder; "Send" calls askForReport.
                            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Following Message will be sent: 'Assignor is Asking for Urgent Report on this Task'")
                                    .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            askForReport(taskID);
                                        }
                                    })

                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    })
                                    .show();

                        }

                        @Override
                        public void onDelete(String taskID, Integer position) {

                            // Reloads the whole list from the server with the saved sort, so the
                            // rows shown match the server after a delete.
                            getMyTask(getArguments().getString("ALLOCATED_TO"),taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);
                        }

                        @Override
                        public void onAssignToOther(String taskID) {
                            // EmployeeList gets FRAG "ASSIGN_TO_OTHER" and the task id through
                            // replaceFragment.
                            replaceFragment(new EmployeeList(), "ASSIGN_TO_OTHER", taskID);
                        }

                        @Override
                        public void onEditTarget(String taskID) {
                            DialogFragment newFragment = new DatePickerFragment();
                            // The date dialog is committed through the fragment manager while the
                            // time picker opens straight away. onTimeSet puts the time after
                            // whatever date TARGET_DATE and TARGET_DATE_SHOWN hold, so the date has to be
                            // picked before the time for the request to carry the new day.
                            newFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "datePicker");
                           show_Timepicker(taskID);
                        }
                    });
                    // The adapter already holds the new list when it is attached, and
                    // notifyDataSetChanged redraws the rows.
                    task_recycler.setAdapter(taskAdapter);
                    taskAdapter.notifyDataSetChanged();

                } else {
                    tvTite.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Mytask> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Puts FRAG and TASK_ID in the bundle, replaces R.id.frame and adds the change to a back stack
     * entry named "fragment", so Back returns to this list.
     */
    private void replaceFragment(Fragment fragment, String from, String taskID) {
        Bundle bundle = new Bundle();
        bundle.putString("FRAG", from);
        bundle.putString("TASK_ID", taskID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment).addToBackStack("fragment");
        transaction.commit();
    }

    /**
     * Sends userID (the ALLOCATED_TO argument), orgID and task_id. A toast confirms an HTTP
     * success; a status in the body isn't checked, and network failures show nothing.
     */
    private void sendReminder(String taskID) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userID", getArguments().getString("ALLOCATED_TO"));
        map.put("orgID", InternalStorage.getmInstance(getContext()).getOrgId());
        map.put("task_id", taskID);
        apicall.remind(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Send Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });

    }


    /**
     * Each case saves its index, then reads it back to pick the label. For example, position 2
     * saves 2 and sends "Date of Assigning the Tasks". Positions outside 0 to 2 do nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            case 0:
                InternalStorage.getmInstance(getContext()).saveAssignTeamSort(0);
                getMyTask(getArguments().getString("ALLOCATED_TO"),taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);
                break;
            case 1:
                InternalStorage.getmInstance(getContext()).saveAssignTeamSort(1);
                getMyTask(getArguments().getString("ALLOCATED_TO"),taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);

                break;
            case 2:
                InternalStorage.getmInstance(getContext()).saveAssignTeamSort(2);
                getMyTask(getArguments().getString("ALLOCATED_TO"),taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);

                break;
        }


    }


    /**
     * The last picked time, used as the start value for the next time picker. Both are 0 before
     * the first pick, so that picker opens at 00:00.
     */
    private int mHour, mMinute;

    /**
     * Opens a 24-hour time picker (last argument true). After a pick it asks for confirmation, and
     * only Submit sends the change.
     */
    public void show_Timepicker(String taskID) {

        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int pHour, int pMinute) {
                        mHour = pHour;
                        mMinute = pMinute;

                        // %02d pads both parts to two digits; 14 and 30 give "14:30".
                        String time = String.format("%02d:%02d", mHour, mMinute);

                        // The seconds are fixed at ":00", so a pick of 9:05 turns "year-03-05"
                        // into "year-03-05 09:05:00". A time from an earlier pick is replaced.
                        TARGET_DATE_SHOWN = TARGET_DATE_SHOWN.split(" ")[0] + " " + time + ":00";
                        TARGET_DATE = TARGET_DATE.split(" ")[0] + " " + time + ":00";
                        // The message shows the day-first TARGET_DATE_SHOWN, while Submit sends
                        // the year-first TARGET_DATE.
                        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                .setTitle("")
                                .setCancelable(false)
                                .setMessage("New Target Date Is " + TARGET_DATE_SHOWN)
                                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        // TARGET_DATE is read when Submit is tapped, so it carries
                                        // the date and time as they stand at that moment.
                                        changeTargetDate(TARGET_DATE, taskID);
                                    }
                                })

                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, mHour, mMinute, true);
        timePickerDialog.show();
    }


    /**
     * Sends deadline_time and task_id. On an HTTP success it shows the server's message and
     * reloads the list with the saved sort. On a network failure it shows a toast with the
     * throwable's text.
     */
    private void changeTargetDate(String date, String taskID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deadline_time", date);
        map.put("task_id", taskID);
        apicall.changeTargetDate(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    getMyTask(getArguments().getString("ALLOCATED_TO"),taskChoice[InternalStorage.getmInstance(getContext()).getAssigntoTeamSort()]);
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {
                Toast.makeText(getContext(), "error" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Display counterpart of TARGET_DATE: dd/MM/yyyy after onDateSet, with " HH:mm:00" added after
     * onTimeSet.
     */
    static String TARGET_DATE_SHOWN = "";

    /**
     * A public static nested class, so the fragment manager can recreate it on its own. It writes
     * only the two static date strings.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Days before the current time can't be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            return datePickerDialog;
        }

        /**
         * The month arrives zero-based. Picking the fifth day of March gives month 2, so month + 1
         * makes "03", and DecimalFormat("00") turns 5 into "05". The result is "05/03/" plus the
         * year, and the year plus "-03-05". Both strings are overwritten, so any time from an
         * earlier pick is dropped.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Store the chosen date for display (dd/MM/yyyy) and for the request (yyyy-MM-dd)
            final DecimalFormat mFormat = new DecimalFormat("00");
            TARGET_DATE_SHOWN = mFormat.format(Double.valueOf(day)) + "/" + mFormat.format(Double.valueOf(month + 1)) + "/" + year;

            TARGET_DATE = year + "-" + mFormat.format(Double.valueOf(month + 1)) + "-" + mFormat.format(Double.valueOf(day));
        }
    }


    /**
     * Sends the same three keys as sendReminder. On an HTTP success, AppConstant.showMessage shows
     * the server's message with an empty third argument; network failures show nothing.
     */
    private void askForReport(String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", getArguments().getString("ALLOCATED_TO"));
        map.put("orgID", InternalStorage.getmInstance(getContext()).getOrgId());
        map.put("task_id", taskId);
        apicall.askReport(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if (response.isSuccessful()) {
                    AppConstant.showMessage(getContext(), response.body().getMessage(), "");
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {
            }
        });

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Keeps each task where any of task id, detail, title, assigned_by, deadline, creator id or
     * schedule date contains the text, ignoring case. For example, "lab" matches a title "Lab
     * visit". The matches go to the adapter in their original order, and taskList is left
     * unchanged.
     */
    private void filter(String text, String otions) {
        ArrayList<Data> filterList = new ArrayList<>();

        for (Data item : taskList) {
            if (item.getTask_id().toLowerCase().contains(text.toLowerCase()) ||
                    item.getTask_detail().toLowerCase().contains(text.toLowerCase()) ||
                    item.getTask_id().toLowerCase().contains(text.toLowerCase()) ||
                    item.getTitle().toLowerCase().contains(text.toLowerCase()) ||
                    item.getAssigned_by().toLowerCase().contains(text.toLowerCase()) ||
                    item.getDeadline_time().toLowerCase().contains(text.toLowerCase()) ||
                    item.getCreatedby_id().toLowerCase().contains(text.toLowerCase()) ||
                    item.getSchedule_date().toLowerCase().contains(text.toLowerCase())

            ) {
                filterList.add(item);
            }
        }
        // The adapter only exists once tasks have been loaded
        if (taskAdapter != null) {
            // Before the first successful load there is no adapter, and the filter result is
            // discarded.
            taskAdapter.setUser(filterList);
        }
    }


}
