/*
 * Shows a single image: it reads a file path from the PATH extra, and if a file exists at that
 * path, decodes it into a bitmap and sets it on the image view. Otherwise the view is left empty.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.taskmanagmentapp.R;

import java.io.File;

public class NoteZomeImage extends AppCompatActivity {
    ImageView imgImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_zome_image);
        imgImage = findViewById(R.id.imgImage);
        Intent intent = getIntent();
        String path = intent.getStringExtra("PATH");


        File image = new File(path);
        if (image.exists()) {
            imgImage.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
        }


    }
}
