package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.ButtonClick;
import com.valmetro.taskmanagmentapp.adapter.NoteImageaAdapter;
import com.valmetro.taskmanagmentapp.databinding.ActivityEditNotesBinding;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.DbService;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Edits one note, whose text and id arrive in the "NOTES" and "ID" extras. Submitting saves the
 * text and closes the screen; NotePadActivity reloads its notes in onResume. Images added here are
 * kept in the local database under the note id.
 */
public class EditNotes extends AppCompatActivity implements View.OnClickListener {

    ActivityEditNotesBinding binding;
    Retrofit retrofit;
    Apicall apicall;
    DbService dbService;
    String NOTE_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerUI();
    }

    private void registerUI() {
        dbService = new DbService(this);
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        NOTE_ID = getIntent().getStringExtra("ID");
        binding.textView1.setText(getIntent().getStringExtra("NOTES"));
        binding.rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.btnSubmit.setOnClickListener(this);
        binding.camera.setOnClickListener(this);
        showImages();
    }

    /**
     * Lists this note's images from the local database; a tap opens the image full screen.
     */
    private void showImages() {
        List<String> noteImageList = dbService.getNoteImage("note" + NOTE_ID);
        NoteImageaAdapter imageaAdapter = new NoteImageaAdapter(noteImageList, this, new ButtonClick() {
            @Override
            public void onButtonClick(String id, String value) {
                Intent intent = new Intent(EditNotes.this, NoteZomeImage.class);
                intent.putExtra("PATH", value);
                startActivity(intent);
            }
        });
        binding.rvImage.setAdapter(imageaAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                updateNote(binding.textView1.getText().toString());
                break;
            case R.id.camera:
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropMenuCropButtonIcon(R.drawable.ic_check)
                        .start(this);
                break;
        }
    }

    /**
     * Sends the note's id and new text with the user id; "success" closes the screen, anything
     * else shows the server's message.
     */
    private void updateNote(String talk) {
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", NOTE_ID);
        map.put("talk", talk);
        map.put("userID", InternalStorage.getmInstance(this).getUserId());

        apicall.updateNotew(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        finish();
                    } else {
                        Toast.makeText(EditNotes.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // DbService lists images by its task id column, where NotePadActivity keeps a
                // task's images; a note's go there as "note" + its id, which no task id matches.
                dbService.addNoteImage(NOTE_ID, result.getUri().getPath(), "note" + NOTE_ID);
                showImages();
            }
        }
    }
}
