/*
 * Binds each schedule or completion record to a row with the writer's name, the comment, the date
 * formatted by AppConstant.changeDate and an optional photo. The type given at construction
 * decides whether the date line also carries the record's status. Photos load through Glide from
 * RetroInstance.FILE_URL plus the record's photo1 path.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.databinding.RowScheduleHistoryBinding;
import com.valmetro.taskmanagmentapp.model.ScheduledRemark;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.util.AppConstant;

import java.util.List;

/**
 * Lists a task's schedule records or completion reports: who wrote each, the comment, the date and
 * the photo. A type of "COMPLETION" also shows the reported status beside the date.
 */
public class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.ViewHolder> {
    List<ScheduledRemark.Data> remarkList;
    Context ctx;
    /**
     * Compared ignoring case with "COMPLETION"; any other value, including null, shows the date
     * alone.
     */
    String type;

    public RemarkAdapter(List<ScheduledRemark.Data> remarkList, Context ctx, String type) {
        this.remarkList = remarkList;
        this.ctx = ctx;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowScheduleHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScheduledRemark.Data remark = remarkList.get(position);
        holder.binding.tvName.setText(remark.getFullName());
        holder.binding.tvComment.setText(remark.getComment());
        // The raw scheduleddate goes through AppConstant.changeDate before display.
        String date = AppConstant.changeDate(remark.getScheduleddate());
        // Calling equalsIgnoreCase on the constant keeps a null type from throwing; a completion
        // row reads as the formatted date, two spaces, then "Status : " and the record's status.
        if ("COMPLETION".equalsIgnoreCase(type)) {
            date = date + "  Status : " + remark.getTaskstatus();
        }
        holder.binding.tvScheduledDate.setText(date);

        // An empty photo1 means the record has no photo.
        if (remark.getPhoto1().isEmpty()) {
            // Both branches set the visibility, because a recycled row keeps whatever visibility
            // its previous record left.
            holder.binding.imgImage.setVisibility(View.GONE);
        } else {
            holder.binding.imgImage.setVisibility(View.VISIBLE);
            // Glide uses the context given to the adapter; the placeholder shows until the photo
            // arrives.
            Glide.with(ctx)
                    .load(RetroInstance.FILE_URL + remark.getPhoto1())
                    .centerCrop()
                    .placeholder(R.drawable.ic_image_black_24dp)
                    .into(holder.binding.imgImage);
        }
    }

    @Override
    public int getItemCount() {
        // One row per record; an empty list shows none.
        return remarkList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowScheduleHistoryBinding binding;

        public ViewHolder(RowScheduleHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
