/*
 * Shows a list of server image paths as thumbnails. Each path is prefixed with
 * RetroInstance.FILE_URL and loaded by Glide, and the same full URL is passed to BrowserActivity
 * under "URL" when its thumbnail is tapped. The adapter keeps the list and context it was given,
 * and the row count follows that list's size.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.activity.BrowserActivity;
import com.valmetro.taskmanagmentapp.databinding.RowScheduleImageBinding;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;

import java.util.List;

/**
 * Shows report photos given as server paths. Tapping one opens it full size in BrowserActivity.
 */
public class ScheduleImageAdapter extends RecyclerView.Adapter<ScheduleImageAdapter.ViewHolder> {
    List<String> imageList;
    Context ctx;

    public ScheduleImageAdapter(List<String> imageList, Context ctx) {
        this.imageList = imageList;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowScheduleImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The stored path is appended to FILE_URL as it stands, so it must be relative to that
        // base: a path "uploads/a.jpg" becomes FILE_URL followed by "uploads/a.jpg".
        String url = RetroInstance.FILE_URL + imageList.get(position);
        // centerCrop fills the thumbnail area, and the placeholder shows until the image has
        // loaded.
        Glide.with(ctx)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_image_black_24dp)
                .into(holder.binding.imgImage);
        // The listener is set again on every bind, so a recycled holder always opens the URL of
        // the position it now shows.
        holder.binding.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, BrowserActivity.class);
                // The full URL, not the raw path, goes in the extra.
                intent.putExtra("URL", url);
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowScheduleImageBinding binding;

        public ViewHolder(RowScheduleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
