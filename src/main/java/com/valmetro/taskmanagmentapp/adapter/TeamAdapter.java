/*
 * Shows each list entry as a row_team_details row with the assigner's name and a status line; the
 * rows have no click handling.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.model.Mtask;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    List<Mtask.Data> taskList;
    Context ctx;

    public TeamAdapter(List<Mtask.Data> taskList,Context context) {
        this.taskList =taskList;
        this.ctx = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_team_details, parent, false);
        return new TeamAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The name is taken from assigned_byname, the same field the task rows use for the
        // assigner.
        holder.tvName.setText(taskList.get(position).getAssigned_byname());
        // The status is shown as a "Status : " label followed by the raw stored value.
        holder.tvStatus.setText("Status : "+(taskList.get(position).getStatus()));

    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }
    }
}
