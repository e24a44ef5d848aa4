/*
 * Lists employees by full name in one of two modes, chosen by the frag string. In "ASSIGN_TASk" or
 * "ASSIGN_TO_OTHER" mode (case ignored), each row has a checkbox whose state is read from and
 * written to the static map EmployeeList.userList, so picks survive recycling and list changes. In
 * any other mode, a row tap reports that employee's id and name through buttonClick. setUser swaps
 * in a new list, such as a filtered one, and redraws every row.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.fragment.EmployeeList;
import com.valmetro.taskmanagmentapp.model.Employee;

import java.util.ArrayList;
import java.util.List;

public class EmpListAdapter extends RecyclerView.Adapter<EmpListAdapter.ViewHolder> {
    List<Employee.users> employeeList;
    String frag;
   ButtonClick buttonClick;

    public EmpListAdapter(String frag,List<Employee.users> employeeList, ButtonClick buttonClick) {
        this.employeeList = employeeList;
        this.buttonClick=buttonClick;
        this.frag=frag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_emp, parent, false);
        return new ViewHolder(view);
    }

 @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  @SuppressLint("RecyclerView")int position) {
        holder.tvName.setText(employeeList.get(position).getFullName());
        if(frag.equalsIgnoreCase("ASSIGN_TASk") || frag.equalsIgnoreCase("ASSIGN_TO_OTHER"))
        {
            holder.checkEmp.setVisibility(View.VISIBLE);
            // The checkbox is reset from the map on each bind, since a recycled row would
            // otherwise keep the previous employee's tick.
            holder.checkEmp.setChecked(EmployeeList.userList.containsKey(employeeList.get(position).getUserID()));
            holder.checkEmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox has already flipped its own state when this listener runs, so
                    // isChecked gives the new state and the map is updated to match it.
                    if(holder.checkEmp.isChecked()){
                        holder.checkEmp.setChecked(true);
                        // Entries are keyed by the user id, so a pick stays with its person when
                        // the name filter moves the rows.
                        EmployeeList.userList.put(employeeList.get(position).getUserID(),employeeList.get(position).getUserID());
                    }
                    else{
                        holder.checkEmp.setChecked(false);
                        EmployeeList.userList.remove(employeeList.get(position).getUserID());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row outside the checkbox does not toggle it, so the state is
                    // flipped here by hand and the map follows.
                    if(holder.checkEmp.isChecked()){
                        holder.checkEmp.setChecked(false);
                        EmployeeList.userList.remove(employeeList.get(position).getUserID());
                    }
                    else{
                        holder.checkEmp.setChecked(true);
                        EmployeeList.userList.put(employeeList.get(position).getUserID(),employeeList.get(position).getUserID());
                    }
                }
            });
        }
        else{
            // In the other mode the checkbox is hidden and a row tap becomes a plain choice of one
            // employee.
            holder.checkEmp.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClick.onButtonClick(employeeList.get(position).getUserID(),employeeList.get(position).getFullName());
                }
            });
        }

    }
    public void setUser(ArrayList<Employee.users> users){
        // The field is pointed at the new list, and notifyDataSetChanged rebinds all rows because
        // no finer change is known.
        this.employeeList=users;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tv_cost, tv_serviceName;
        CheckBox checkEmp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
           
            tvName =  itemView.findViewById(R.id.tvName);
            checkEmp = itemView.findViewById(R.id.checkEmp);
        }
    }
}
