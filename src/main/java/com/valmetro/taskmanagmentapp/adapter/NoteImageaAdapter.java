/*
 * Shows a row of images decoded from the file paths in imageList and reports a tapped image's path
 * back through buttonClick. The list is held by reference and its size sets the row count.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;

import java.io.File;
import java.util.List;

public class NoteImageaAdapter extends RecyclerView.Adapter<NoteImageaAdapter.ViewHolder> {
    List<String> imageList;
    Context ctx;
    /**
     * Callback type shared with EmpListAdapter; here it receives only image taps.
     */
    ButtonClick buttonClick;

    public NoteImageaAdapter(List<String> imageList, Context context,ButtonClick buttonClick) {
        this.imageList = imageList;
        this.ctx = context;
        this.buttonClick=buttonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_schedule_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A path with no file behind it clears the image view, and any failure while decoding is
        // ignored. The file is decoded at full size.
        try {
            File file = new File(imageList.get(position));
            if (file.exists()) {
                holder.imgImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } else {
                holder.imgImage.setImageDrawable(null);
            }
        }
        catch (Exception e){}
        // A tap passes "1" as the first argument and this row's path as the second.
        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick.onButtonClick("1",imageList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Holds the single image view, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgImage ;

        public ViewHolder(View itemView) {
            super(itemView);
            imgImage = itemView.findViewById(R.id.imgImage);
        }
    }
}
