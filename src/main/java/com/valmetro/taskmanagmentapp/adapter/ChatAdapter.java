/*
 * Shows a task's chat messages as a scrolling list, where each row is either a sent bubble or a
 * received bubble with the sender's name, and can carry a date header. The constructor stores the
 * message list and reads the stored user id. onBindViewHolder compares each message's user id with
 * the id held in InternalStorage to pick the bubble. It compares each message's date with the
 * previous row's date to decide whether the header shows. The list is held by reference, so the
 * rows follow whatever the list holds when the adapter is next notified.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.model.Chat;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    /**
     * Messages in display order; the date header logic depends on this order because it looks only
     * at the row just above.
     */
    List<Chat.Data> taskList;
    Context ctx;
    String userID;

    public ChatAdapter(List<Chat.Data> taskList, Context context) {
        this.taskList = taskList;
        this.ctx = context;
        userID = InternalStorage.getmInstance(this.ctx).getUserId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
      String chatdate=taskList.get(position).getChatdate();
      // A header shows on the first row and wherever the date differs from the row above, ignoring
      // case; for dates A, A, B the headers appear on rows 0 and 2 only.
      if(position==0) {
          holder.tvDate.setText(chatdate);
          holder.tvDate.setVisibility(View.VISIBLE);
      }
else if(taskList.get(position-1).getChatdate().equalsIgnoreCase(taskList.get(position).getChatdate())){
          holder.tvDate.setVisibility(View.GONE);
      }
      else{
          holder.tvDate.setVisibility(View.VISIBLE);
          holder.tvDate.setText(chatdate);
      }
        // Both layouts are set visible or gone on every bind because a recycled row keeps the
        // visibility of the message it last showed.
        if (taskList.get(position).getUserID().equalsIgnoreCase(InternalStorage.getmInstance(ctx).getUserId())) {
            holder.layReciver.setVisibility(View.GONE);
            holder.laySender.setVisibility(View.VISIBLE);
            holder.text_sent_message_body.setText(taskList.get(position).getTalk());
            holder.text_message_sent_time.setText(taskList.get(position).getChattime());
        } else {
            holder.layReciver.setVisibility(View.VISIBLE);
            holder.laySender.setVisibility(View.GONE);
            holder.text_message_name.setText(taskList.get(position).getSender());
            holder.text_message_body.setText(taskList.get(position).getTalk());
            holder.text_message_time.setText(taskList.get(position).getChattime());
        }
    }


    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * Looks up each row view once, when the layout is inflated, so binding only sets text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text_message_name, text_message_body, text_message_time, text_sent_message_body, text_message_sent_time;
        private LinearLayout layReciver, laySender;
private TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_message_name = itemView.findViewById(R.id.text_message_name);
            text_message_body = itemView.findViewById(R.id.text_message_body);
            text_message_time = itemView.findViewById(R.id.text_message_time);
            text_sent_message_body = itemView.findViewById(R.id.text_sent_message_body);
            text_message_sent_time = itemView.findViewById(R.id.text_message_sent_time);
            layReciver = itemView.findViewById(R.id.layReciver);
            laySender = itemView.findViewById(R.id.laySender);
            tvDate = itemView.findViewById(R.id.tvDate);

        }
    }




}
