/*
 * Shows tasks by title and details and opens a screen for the tapped task, with the screen picked
 * by the type string fixed at construction. "NEW_CHAT" opens ChatBox and "NEW_TASK" opens
 * TaskDetails, both with ID set to the text "Not Require". "NOTIFICATION" opens TaskDetails with
 * the item's own id and also shows a heading on each row. Each comparison ignores case, and a type
 * matching none of them leaves rows with no tap action. The row layout is the same one
 * ChecedCheduledAdapter inflates.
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
import com.valmetro.taskmanagmentapp.activity.ChatBox;
import com.valmetro.taskmanagmentapp.activity.TaskDetails;
import com.valmetro.taskmanagmentapp.model.Mtask;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolder> {
    List<Mtask.Data> taskList;
    Context ctx;
    String type;

    public MenuItemAdapter(List<Mtask.Data> taskList, Context ctx, String type) {
        this.taskList = taskList;
        this.ctx = ctx;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_scheduled, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (type.equalsIgnoreCase("NOTIFICATION")) {
            holder.tvHeading.setVisibility(View.VISIBLE);
            // The heading text comes from the item's own type; only "sendreport" and "askreport"
            // set a text, each a fixed sentence.
            switch (taskList.get(position).getType()) {
                case "sendreport": {
                    holder.tvHeading.setText("Task Completed By Assignee");
                    break;
                }
                case "askreport": {
                    holder.tvHeading.setText("Assignor Need Urgent Report On The Task");
                    break;

                }

            }
        } else {
            // Outside notification mode the heading is gone, so it takes no space in the shared
            // layout.
            holder.tvHeading.setVisibility(View.GONE);
        }
        // Labels are prefixed in code, so the row shows "Title : " followed by the title, and
        // likewise for the task.
        holder.tvTitle.setText("Title : " + taskList.get(position).getTitle());
        holder.tvTask.setText("Task : " + taskList.get(position).getTask_detail());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equalsIgnoreCase("NEW_CHAT")) {
                    Intent intent = new Intent(ctx, ChatBox.class);
                    intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("ID", "Not Require");
                    ctx.startActivity(intent);
                } else if (type.equalsIgnoreCase("NEW_TASK")) {
                    Intent intent = new Intent(ctx, TaskDetails.class);
                    intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("ID", "Not Require");
                    ctx.startActivity(intent);
                } else if (type.equalsIgnoreCase("NOTIFICATION")) {
                    Intent intent = new Intent(ctx, TaskDetails.class);
                    intent.putExtra("TASK_ID", taskList.get(position).getTask_id());
                    intent.putExtra("TYPE", type);
                    // Only the notification path sends the item's id under ID; the other two paths
                    // send fixed text.
                    intent.putExtra("ID",taskList.get(position).getId());
                    ctx.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Finds the heading, title, task and image views once per inflated row; binding writes only
     * the three text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTask, tvHeading;
        ImageView imgImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.tvHeading);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTask = itemView.findViewById(R.id.tvTask);
            imgImage = itemView.findViewById(R.id.imgImage);
        }
    }
}
