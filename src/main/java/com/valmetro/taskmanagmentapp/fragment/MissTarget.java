/*
 * Shows the logged-in user's tasks from getUnTraget in an AsignedToTeamAdapter in "MISS_TARGET"
 * mode. A task-detail search box and a title picker narrow the rows; the picker's choices come
 * from getTitle for the ALLOCATED_TO argument. Row actions open ScheduleReportfragment for
 * completion or history, or confirm and then post a reminder or report request. Those requests are
 * addressed to the task's assignees, found with allocatedTo. onCreateView runs registerUI before
 * getTitle because registerUI creates apicall. taskList is the single source that filtering and
 * allocatedTo read; it is replaced whenever tasks load.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MissTarget extends Fragment {
    private RecyclerView task_recycler;

   /**
    * Gets an adapter only in setEmpSpiner, which getEmployee calls after its reply arrives.
    */
   private com.toptoche.searchablespinnerlibrary.SearchableSpinner sp_emp;
    ArrayAdapter<String> adapter;
    Apicall apicall;
    List<String> empNameList;
    Retrofit retrofit;
    AsignedToTeamAdapter taskAdapter;
    /**
     * Replaced by the server list in getMyTask; filter and allocatedTo both search whatever list
     * is current.
     */
    List<Data> taskList;
    List<Employee.users> employeeList;
    /**
     * Kept in the same order as names: entry i of this list gives names[i].
     */
    List< Mtask.Data> titleList;
    private EditText edtSearTitle,edtSearchTask;
    TextView tvTite;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asignto_team, container, false);
        registerUI(view);
        // This must follow registerUI, which creates apicall. registerUI has already enqueued
        // getMyTask, so the task request goes out before the title request.
        getTitle();
        sp_emp=view.findViewById(R.id.sp_emp);

        return view;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. Below API 21
     * the method does nothing.
     */
    public  void updateStatusBarColor(String color) {// Color must be in hexadecimal fromat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }


    public void getTitle() {

        // The current taskList is replaced with an empty one. getMyTask, started earlier in
        // registerUI, sets it again when its reply arrives on the main thread.
        taskList=new ArrayList<>();
        AlertDialog dialog=new SpotsDialog(getContext());
        dialog.show();

        // The ALLOCATED_TO argument picks whose task titles are fetched. A missing key passes null
        // into the call.
        apicall.getTitle(getArguments().getString("ALLOCATED_TO")).enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                dialog.dismiss();

                if(!response.isSuccessful()){
                    Toast.makeText(getContext(),"Error",Toast.LENGTH_SHORT).show();
                }else {

                    if(response.body().getStatus().equalsIgnoreCase("success")){

                        titleList=response.body().getData();

                        // The array is sized to the reply. For example, three titles give
                        // names[0..2], taken in titleList order.
                        names= new CharSequence[titleList.size()];
                        for (int i=0;i< titleList.size();i++){
                            names[i]=titleList.get(i).getTitle();

                        }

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
     * Stays null until getTitle gets a "success" reply; openDialog reads it.
     */
    private CharSequence[] names ;
    public void openDialog(View v){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen title is used as a case-insensitive substring. For example, picking
                // "Audit" also keeps a row titled "Audit follow-up".
                filter( names[which].toString(),"title");
            }

        });
        builder.show();
    }

    /**
     * edtSearTitle is used as a button that opens the title picker. edtSearchTask filters on task
     * detail as the user types.
     */
    private void registerUI(View view) {
        edtSearchTask=view.findViewById(R.id.edtSearchTask);
        edtSearTitle=view.findViewById(R.id.edtSearTitle);
        tvTite=view.findViewById(R.id.tvTite);

        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        empNameList = new ArrayList<>();
        task_recycler = view.findViewById(R.id.task_recycler);
        sp_emp=view.findViewById(R.id.sp_emp);
        taskList= new ArrayList<>();

        task_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        task_recycler.setHasFixedSize(true);



         edtSearTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                openDialog(view);
            }
        });


        edtSearchTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString(),"task");
            }
        });



        // Loading starts as soon as the views are wired; the dialogs and filters before this line
        // only act on later input.
        getMyTask();
        sp_emp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * A role equal to "Staff" (case-insensitive) fetches getMytem for the org and user; every
     * other role fetches the whole org. The spinner dialog closes on both response and failure.
     */
    private void getEmployee() {
        AlertDialog dialog=new SpotsDialog(getContext());
        dialog.show();
        Call<Employee> call=null;

        if(InternalStorage.getmInstance(getContext()).getROLE().equalsIgnoreCase("Staff")){

            call=apicall.getMytem(InternalStorage.getmInstance(getContext()).getOrgId(),InternalStorage.getmInstance(getContext()).getUserId());

        }else {

            call = apicall.getEmployee(InternalStorage.getmInstance(getContext()).getOrgId());

        }

        call.enqueue(new Callback<Employee>() {
            @Override
            public void onResponse(Call<Employee> call, Response<Employee> response) {
                dialog.dismiss();
                if(response.isSuccessful()){
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        employeeList=response.body().getUsers();
                    }
                    // With a status other than "success", employeeList keeps its previous value,
                    // which may be null. setEmpSpiner then adds no names.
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
     * Names are appended to empNameList without clearing it, so each call adds to the names
     * already there. A null list still installs an adapter over the current names.
     */
    private void setEmpSpiner(List<Employee.users> userList) {
        if (userList != null) {

            for (int i = 0; i < userList.size(); i++) {

                empNameList.add(userList.get(i).getFullName().toString());
            }
        }

        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, empNameList);
        sp_emp.setAdapter(adapter);
        sp_emp.setTitle("Select");

    }



    /**
     * Each "success" reply hides tvTite and builds a new adapter with its own listener. Any other
     * status shows tvTite and leaves the previous adapter in place. An HTTP error shows an "Error"
     * toast, and a network failure only closes the dialog.
     */
    public void getMyTask() {
        AlertDialog dialog=new SpotsDialog(getContext());
        dialog.show();

        String userID= InternalStorage.getmInstance(getContext()).getUserId();
        String orgID= InternalStorage.getmInstance(getContext()).getOrgId();
        // The list is emptied in place before the request. Until the reply arrives, filter and
        // allocatedTo see no tasks; with a status other than "success" the list stays empty.
        taskList.clear();
        apicall.getUnTraget(userID,orgID).enqueue(new Callback<Mytask>() {
            @Override
            public void onResponse(Call<Mytask> call, Response<Mytask> response) {

                dialog.dismiss();
                if(!response.isSuccessful()){
                    Toast.makeText(getContext(),"Error",Toast.LENGTH_SHORT).show();
                }else {

                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        tvTite.setVisibility(View.GONE);
                        taskList=response.body().getData();
                        // The "MISS_TARGET" mode string and the RemarkLitner callbacks below are
                        // how row actions reach this screen.
                        taskAdapter=new AsignedToTeamAdapter("MISS_TARGET",taskList, getActivity(), new RemarkLitner() {
                            @Override
                            public void onCompetion(String taskID) {


                                // Opens the report screen with TASK_ID and TYPE "COMPLETION", and
                                // adds it to the back stack so Back returns to this list.
                                ScheduleReportfragment reportfragment=new ScheduleReportfragment();
                                Bundle bundle=new Bundle();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                bundle.putString("TASK_ID",taskID);
                                bundle.putString("TYPE","COMPLETION");
                                reportfragment.setArguments(bundle);
                                transaction.addToBackStack(null);
                                transaction.replace(R.id.frame, reportfragment);
                                transaction.commit();
                            }

                            @Override
                            public void onHistory(String taskID) {

                                ScheduleReportfragment reportfragment=new ScheduleReportfragment();
                                Bundle bundle=new Bundle();
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                bundle.putString("TASK_ID",taskID);
                                // History also passes this screen's ALLOCATED_TO argument as
                                // userID, alongside the task id.
                                bundle.putString("userID",getArguments().getString("ALLOCATED_TO"));
                                bundle.putString("TYPE","HISTORY");
                                reportfragment.setArguments(bundle);
                                transaction.addToBackStack(null);
                                transaction.replace(R.id.frame, reportfragment);
                                transaction.commit();

                            }

                            @Override
                            public void onRemider(String taskID) {

                                // Nothing is sent until the user taps "send"; "cancel" only closes
                                // the dialog.
                                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                        .setTitle("Send Reminder")
                                        .setCancelable(false)
                                        .setMessage("Following Message will be Sent:\n'Assignor is Reminding You To Complete this Task'")
                                        .setPositiveButton("send", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                sendReminder(taskID);
                                            }
                                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).show();





                            }

                            @Override
                            public void onAskReport(String taskID) {

                                // Works like the reminder dialog, but a confirmation calls
                                // askForReport instead.
                                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                        .setTitle("")
                                        .setCancelable(false)
                                        .setMessage("Following Message will be sent: 'Assignor is Asking for Urgent Report on this Task'")
                                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                askForReport(taskID);

                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();



                            }

                            @Override
                            public void onAssignToOther(String taskID) {

                            }

                            @Override
                            public void onEditTarget(String taskID) {

                            }

                            // Rather than removing the row at the given position, the whole list
                            // is fetched again. That clears taskList and builds a new adapter.
                            @Override
                            public void onDelete(String taskID, Integer position) {

                                getMyTask();

                            }
                        });

                        task_recycler.setAdapter(taskAdapter);
                        // The adapter is new and has just been installed, so this refresh comes
                        // directly after setAdapter.
                        taskAdapter.notifyDataSetChanged();
                    }else {

                        tvTite.setVisibility(View.VISIBLE);

                    }
                }

            }

            @Override
            public void onFailure(Call<Mytask> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * userID is the task's assignee, not the logged-in user. The toast appears on any HTTP
     * success, whatever the status field says.
     */
    private void sendReminder(String taskID) {
        HashMap<String,String> remindermap=new HashMap<String, String>();
        // The receiver comes from the task's allocated_to field in taskList. If the task is not
        // found, for example while a reload has emptied the list, null goes into the map.
        remindermap.put("userID",allocatedTo(taskID));
        remindermap.put("orgID",InternalStorage.getmInstance(getContext()).getOrgId());
        remindermap.put("task_id",taskID);
        apicall.remind(remindermap).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                if(response.isSuccessful()){
                    Toast.makeText(getContext(),"Send Successfully",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    /**
     * The assignees (comma-joined ids) of a task of the loaded list.
     */
    private String allocatedTo(String taskID) {
        // A linear scan that returns the first task whose id equals taskID, or null when none
        // matches. For example, with tasks "5" and "9" loaded, "9" returns that row's
        // allocated_to, and "12" returns null.
        for (Data model : taskList) {
            if (model.getTask_id().equals(taskID)) {
                return model.getAllocated_to();
            }
        }
        return null;
    }

    /**
     * Builds the same fields as sendReminder. Both the reply and any failure are ignored, so the
     * user gets no feedback either way.
     */
    private void askForReport(String taskID) {
        HashMap<String,String> reportMap=new HashMap<String, String>();
        reportMap.put("userID",allocatedTo(taskID));
        reportMap.put("orgID",InternalStorage.getmInstance(getContext()).getOrgId());
        reportMap.put("task_id",taskID);
        apicall.askReport(reportMap).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    /**
     * Serchtype "title" matches the title and "task" matches the detail; both compare
     * case-insensitive substrings. Any other type gives an empty list. For example, query "pump"
     * with type "task" keeps a row whose detail is "Check pump seals", whatever its title. An
     * empty query keeps every row. Each row is added at most once.
     */
    private void filter(String query,String Serchtype) {

        final ArrayList<Data> filteredList = new ArrayList<>();

        for (Data model : taskList) {
            final String Title = model.getTitle().toLowerCase();


            if (Title.contains(query.toLowerCase()) && Serchtype.equalsIgnoreCase("title") ) {
                filteredList.add(model);

            }else if (model.getTask_detail().toLowerCase().contains(query.toLowerCase()) && Serchtype.equalsIgnoreCase("task") ) {
                filteredList.add(model);
            }

        }


       // no adapter exists until tasks have been loaded
       if (taskAdapter != null) {
           taskAdapter.setUser(filteredList);
       }

    }


}
