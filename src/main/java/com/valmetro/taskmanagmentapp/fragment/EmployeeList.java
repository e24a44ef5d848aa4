/*
 * A screen that loads the organisation's employees (or, for a Staff role, the user's own team)
 * into a RecyclerView, with a search box that narrows the rows by name. The "FRAG" argument
 * chooses the activity title, whether the submit button shows, and which screen a row tap or the
 * submit button opens. registerUI must run first: it creates apicall, which getEmployee needs.
 * getEmployee's reply goes to setAdapter, which builds the adapter from employeeList. filter
 * always works from that full list, so clearing the search text brings every row back.
 */
package com.valmetro.taskmanagmentapp.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.ButtonClick;
import com.valmetro.taskmanagmentapp.adapter.EmpListAdapter;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Employee;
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

public class EmployeeList extends Fragment {
    private RecyclerView task_recycler;
    Apicall apicall;

    private Button btnSubmit;
    List<Employee.users> employeeList;
    private EditText edtSearchName;
    EmpListAdapter empListAdapter;
    /**
     * Static, so it is shared by every instance of this screen; registerUI replaces it with a new
     * empty map each time the view is built. The submit button sends the map's values as the user
     * ids; the keys are not sent.
     */
    public static HashMap<String, String> userList;
    Retrofit retrofit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_list, container, false);
        registerUI(view);

        return view;
    }

    private void registerUI(View view) {
        userList =new HashMap<String, String>();
        btnSubmit = view.findViewById(R.id.btnSubmit);
        // getArguments() must be non-null. A null "FRAG" makes the string switch throw
        // NullPointerException. The case labels match exactly, including the lowercase "k" in
        // "ASSIGN_TASk". For an unknown value, the title and button visibility stay as they were.
        // ASSIGN_TO_OTHER sets only the title, so the button keeps its visibility from the layout.
        String FRAG=getArguments().getString("FRAG");

        switch (FRAG){

            case "ASSIGN_TASk":

                btnSubmit.setVisibility(View.VISIBLE);
                getActivity().setTitle("Assign New Task");

                break;

            case "ASSIGN_TO_TEAM":

                btnSubmit.setVisibility(View.GONE);
                getActivity().setTitle("Assigned To Team");
                break;

            case "ARCHIVE":

                btnSubmit.setVisibility(View.GONE);
                getActivity().setTitle("Archived Tasks");
                break;

            case "ASSIGN_TO_OTHER":

                getActivity().setTitle("Assign To Other");


                break;
        }



        // apicall has to exist before getEmployee() runs below, because that method enqueues its
        // call through it.
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        edtSearchName=view.findViewById(R.id.edtSearchName);
        task_recycler = view.findViewById(R.id.task_recycler);
        task_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        task_recycler.setHasFixedSize(true);
        getEmployee();
        // Each edit filters again from the full employeeList, not from the rows already filtered.
        // Deleting characters therefore widens the result again.
        edtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });



        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "FRAG" is read again from the arguments when the click happens, not taken from
                // the earlier local variable.
                String FRAG=getArguments().getString("FRAG");
                if(userList.size() ==0) {

                    Toast.makeText(getContext(), "Select Staff",Toast.LENGTH_SHORT).show();

                }else {
                    ArrayList<String> lst = new ArrayList<String>();
                    // The ids come out in HashMap iteration order, not selection order. For
                    // example, values "3" and "7" join to "3,7" or "7,3".
                    for (String key : userList.keySet()) {
                        lst.add(userList.get(key));
                    }
                    String userIds = TextUtils.join(",", lst);


                    // Only ASSIGN_TASk and ASSIGN_TO_OTHER act on the joined ids; in any other
                    // mode the click ends after the join.
                    switch (FRAG){

                        case "ASSIGN_TASk":

                            // The whole comma-joined id string becomes ALLOCATED_TO, and the fixed
                            // text "Team" becomes ALLOCATED_TO_NAME.
                            replaceFragment(new AssignTaskTest(),userIds,"Team");
                            break;

                        case "ASSIGN_TO_OTHER":

                            new AlertDialog.Builder(getContext())
                                    .setTitle("")
                                    .setCancelable(false)
                                    .setMessage("Are You Sure ?")
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // TASK_ID is read from this screen's arguments only
                                            // when the user confirms the dialog.
                                            asssignToOther(getArguments().getString("TASK_ID"),userIds);
                                            dialog.dismiss();
                                        }
                                    }).show();

                            break;
                    }


                }

            }
        });



    }

    /**
     * Posts task_id and the comma-joined userID. When the reply body's status equals "success"
     * (case-insensitive), the server message is toasted and the dashboard opens. Any other status
     * only toasts the message. An HTTP error or a network failure shows nothing.
     */
    private void asssignToOther(String taskId,String userIds) {

        HashMap<String, String> map=new HashMap<>();
        map.put("task_id",taskId);
        map.put("userID",userIds);
        apicall.assign_to_other(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                // A reply after the user has left this screen has nothing to show.
                if (getContext() == null) return;
                if(response.isSuccessful()){
                    if(response.body().getStatus().equalsIgnoreCase("success")){

                        Toast.makeText(getContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();

                         // The dashboard gets empty ALLOCATED_TO values. Because replaceFragment
                         // adds to the back stack, Back returns to this list.
                         replaceFragment(new DashboardFragment(),"","");

                    }else {

                        Toast.makeText(getContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {

            }
        });
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
     * IllegalArgumentException for anything else. Below API 21 the method does nothing.
     */
    public  void updateStatusBarColor(String color) {// Color must be in hexadecimal fromat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }
    /**
     * A role equal to "Staff" (case-insensitive) fetches getMytem with the org id and user id.
     * Every other role fetches getEmployee for the whole org. The spinner dialog stays up until a
     * response or a failure arrives.
     */
    private void getEmployee() {
        // A new empty list is set here, so a search typed before the reply matches nothing.
        employeeList=new ArrayList<>();

        android.app.AlertDialog dialog=new SpotsDialog(getContext());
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
                if (response.isSuccessful()) {
                    // If the status is not "success", employeeList stays the empty list from
                    // above, and setAdapter still runs. The list then shows only the "Self" row,
                    // except in ASSIGN_TO_TEAM.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        employeeList = response.body().getUsers();
                    }
                    setAdapter(employeeList);
                }
            }

            @Override
            public void onFailure(Call<Employee> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The mode is held in a one-element array that the ButtonClick below captures. It is read when
     * a row is tapped.
     */
    private void setAdapter(List<Employee.users> employeeListe) {
        String[] Frag=new String[1];
        Frag[0]=  getArguments().getString("FRAG");
        // The comparison here ignores case, while the switch below does not. The "Self" row goes
        // into the very list passed in, which is employeeList. Index 0 then carries the logged-in
        // user's id, and a search for "self" finds it.
        if(!Frag[0].equalsIgnoreCase("ASSIGN_TO_TEAM")) {
            Employee.users user = new Employee.users();
            user.setFullName("Self");
            user.setUserID(InternalStorage.getmInstance(getContext()).getUserId());
            employeeListe.add(0, user);
        }
        // A row tap sends that one user's id and name. ASSIGN_TO_OTHER has no case here, so
        // tapping a row in that mode does nothing.
        ButtonClick buttonClick=new ButtonClick() {
            @Override
            public void onButtonClick(String userID,String Name) {
                switch (Frag[0]){

                    case "ASSIGN_TASk":
                        replaceFragment(new AssignTaskTest(),userID,Name);
                        break;

                    case "ASSIGN_TO_TEAM":
                        replaceFragment(new AsigntoTeamFragment(),userID,Name);
                        break;

                    case "ARCHIVE":
                        replaceFragment(new ArchiveList(),userID,Name);
                        break;


                }

            }
        };
        empListAdapter = new EmpListAdapter(Frag[0],employeeListe,buttonClick);
        task_recycler.setAdapter(empListAdapter);
    }

    /**
     * Matching is case-insensitive and looks for the text anywhere in the full name. For example,
     * "an" keeps "Anita" and "Ryan", and an empty query keeps every row. The result is a new list,
     * so employeeList itself never shrinks.
     */
    private void filter(String query) {

        final ArrayList<Employee.users> filteredList = new ArrayList<>();

        for (Employee.users model : employeeList) {
            final String text = model.getFullName().toLowerCase();
            if (text.contains(query.toLowerCase()) ) {
                filteredList.add(model);
            }
        }
       // Before the first list arrives there are no rows to filter.
       if (empListAdapter != null) empListAdapter.setUser(filteredList);


    }

    /**
     * The new Bundle replaces any arguments the fragment already had. getActivity() must be
     * non-null, so this only works while the screen is attached. The fragment replaces the
     * contents of R.id.frame, and the transaction goes on the back stack under the name
     * "fragment".
     */
    private void replaceFragment(Fragment fragment,String AllocatedTo,String UserName){
        Bundle b=new Bundle();
        b.putString("ALLOCATED_TO",AllocatedTo);
        b.putString("ALLOCATED_TO_NAME",UserName);
        fragment.setArguments(b);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack
        transaction.replace(R.id.frame, fragment);
        transaction.addToBackStack("fragment");




        // Commit the transaction
        transaction.commit();
    }

    void submit(){



        if(userList.size() ==0) {

            Toast.makeText(getContext(), "Select Staff",Toast.LENGTH_SHORT).show();

        }else {
            ArrayList<String> list = new ArrayList<String>();
            for (String key : userList.keySet()) {
                list.add(userList.get(key));
            }
            String userIds = TextUtils.join(",", list);



        }

    }

}
