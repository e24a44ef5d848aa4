/*
 * Displays the text of one note by putting the string from the NOTES extra straight into the
 * screen's only text view, with no network or storage access.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.taskmanagmentapp.R;

public class NotesDetails extends AppCompatActivity {
    private TextView tvNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_details);

        registerUI();
    }

    private void registerUI() {

        tvNote = findViewById(R.id.tvNote);
        tvNote.setText(getIntent().getStringExtra("NOTES"));
    }
}
