/*
 * Lists scheduled tasks by title and detail, and opens CompetionNotification for the row that is
 * tapped. Each click passes the task id, plus the type string given to the constructor as the TYPE
 * extra.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.CompetionNotification;
import com.valmetro.taskmanagmentapp.model.Mtask;

import java.util.List;

public class ScheduledAdapter extends RecyclerView.Adapter<ScheduledAdapter.ViewHolder> {

    List<Mtask.Data> schedulList;
    Context ctx;
    /**
     * Passed unchanged as the TYPE extra on every row click.
     */
    String type;

    public ScheduledAdapter(List<Mtask.Data> schedulList,Context context,String type) {
        this.schedulList =schedulList;
        this.type =type;
        this.ctx = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_scheduled, parent, false);
        return new ScheduledAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Both lines carry fixed label prefixes in front of the stored title and task detail.
        holder.tvTitle.setText("Title : "+schedulList.get(position).getTitle());
        holder.tvTask.setText("Task : "+schedulList.get(position).getTask_detail());



        // The whole row is the tap target, and the position captured when the row was bound picks
        // which task's id is sent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(ctx, CompetionNotification.class);
                intent.putExtra("TASK_ID", schedulList.get(position).getTask_id());
                intent.putExtra("TYPE", type);
                ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return schedulList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTask;
        ImageView imgImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTask = itemView.findViewById(R.id.tvTask);
            imgImage = itemView.findViewById(R.id.imgImage);

        }
    }
}
