/*
 * Runs the notes screen for one task. On creation it reads the task id from the launching intent
 * and fills a horizontal strip with image paths stored locally for that task. It then fetches the
 * task's title and detail and loads the task's notes from the server into a two-column grid. A
 * note is typed or dictated into the text box and posted with the send button, and a successful
 * post reloads the grid. The camera button starts a crop flow whose resulting file path is saved
 * in the local database and shown in the strip. Tapping a note opens EditNotes, and tapping an
 * image opens NoteZomeImage with that image's path.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.ButtonClick;
import com.valmetro.taskmanagmentapp.adapter.NoteAdapter;
import com.valmetro.taskmanagmentapp.adapter.NoteImageaAdapter;
import com.valmetro.taskmanagmentapp.model.Chat;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.DbService;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotePadActivity extends AppCompatActivity implements View.OnClickListener {


    private RecyclerView task_recycler;
    NoteAdapter noteAdapter;
    private Retrofit retrofit;
    DbService dbService;
    TextView tvTite, tvTask;
    private ImageView imgMic, imgCamera;
    private RecyclerView rvImage;
    private EditText chatbox;
    private ImageButton button_send;
    /**
     * Request code passed to the speech recognizer and matched in onActivityResult to pick out its
     * result from the crop result.
     */
    int REQ_CODE_SPEECH = 121;
    Apicall apicall;
    List<Chat.Data> noteList;
    /**
     * Static flag raised when the screen is set up, readable from other classes without a
     * reference to the activity.
     */
    public static boolean IS_OPEN;
    /**
     * Static, so it holds the id from the most recently created notes screen and is shared by
     * every instance; every request and local image lookup in this class reads it.
     */
    private static String TASK_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_pad);

        // Must run after setContentView, because it looks up views by id.
        registrIU();

    }

    private void registrIU() {
        dbService = new DbService(this);
        IS_OPEN = true;

        // Every later query on this screen is keyed on this id, so it is read before the image
        // list and the network calls below.
        TASK_ID = getIntent().getStringExtra("TASK_ID");
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        task_recycler = findViewById(R.id.task_recycler);
        rvImage = findViewById(R.id.rvImage);
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgMic = findViewById(R.id.imgMic);
        imgCamera = findViewById(R.id.imgCamera);
        imgMic.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        tvTite = findViewById(R.id.tvTite);
        tvTask = findViewById(R.id.tvTask);
        chatbox = findViewById(R.id.chatbox);
        button_send = findViewById(R.id.button_send);
        button_send.setOnClickListener(this);
        // Notes are laid out in a two-column grid, while images go into the horizontal strip set
        // up above.
        task_recycler.setLayoutManager(new GridLayoutManager(this, 2));
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        task_recycler.setHasFixedSize(true);

        // Image paths come from the local DbService store, not from the server.
        List<String> noteImageList = dbService.getNoteImage(TASK_ID);
        // Tapping an image passes its stored path, received as value, to NoteZomeImage, which
        // decodes the file at that path.
        NoteImageaAdapter imageaAdapter = new NoteImageaAdapter(noteImageList, this, new ButtonClick() {
            @Override
            public void onButtonClick(String id, String value) {

                Intent intent = new Intent(NotePadActivity.this, NoteZomeImage.class);
                intent.putExtra("PATH", value);
                startActivity(intent);
            }
        });

        rvImage.setAdapter(imageaAdapter);
        // getNotes runs again in onResume, so a fresh screen fetches its notes twice: here and
        // right after.
        getTaskDetails(TASK_ID);

        getNotes();

    }

    /**
     * Posts task_id and userID to the notes endpoint and rebuilds the grid adapter from the reply.
     * The list is reversed, so server order A, B, C is shown as C, B, A. A progress dialog covers
     * the request and is dismissed on both success and failure.
     */
    public void getNotes() {
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", TASK_ID);
        map.put("userID", InternalStorage.getmInstance(this).getUserId());
        apicall.getNotes(map).enqueue(new Callback<Chat>() {
            @Override
            public void onResponse(Call<Chat> call, Response<Chat> response) {
                dialog.dismiss();
                // Starting from an empty list means an HTTP error or a status other than "success"
                // gives the adapter an empty list, so earlier notes disappear from the grid.
                noteList = new ArrayList<>();
                noteList.clear();
                if (response.isSuccessful()) {
                    // The status is compared ignoring case here, while sendMessage needs an exact
                    // "success".
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        noteList = response.body().getData();
                        Collections.reverse(noteList);
                    }
                }


                // The adapter gets the application context, but its click handler starts EditNotes
                // from this activity, passing the note text as NOTES and its id as ID.
                noteAdapter = new NoteAdapter(noteList, getApplicationContext(), new ButtonClick() {
                    @Override
                    public void onButtonClick(String id, String value) {

                        Intent intent = new Intent(NotePadActivity.this, EditNotes.class);
                        intent.putExtra("NOTES", value);
                        intent.putExtra("ID", id);
                        startActivity(intent);

                    }
                });
                task_recycler.setAdapter(noteAdapter);
            }

            @Override
            public void onFailure(Call<Chat> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(NotePadActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Launches the system speech recognizer in free-form mode using the device's default language.
     * The recognized text comes back in onActivityResult under REQ_CODE. If no app can handle the
     * intent, a toast is shown instead.
     */
    private void promptSpeechInput(int REQ_CODE) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        try {
            startActivityForResult(intent, REQ_CODE);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends orgID, userID and task_id, and writes the returned title and detail into the two
     * header labels with fixed prefixes. A failed call leaves the labels as they were.
     */
    private void getTaskDetails(String taskID) {

        HashMap<String, String> map = new HashMap<>();

        map.put("orgID", InternalStorage.getmInstance(this).getOrgId());
        map.put("userID", InternalStorage.getmInstance(NotePadActivity.this).getUserId());
        map.put("task_id", taskID);


        apicall.getTaskDetails(map).enqueue(new Callback<Mtask.Data>() {
            @Override
            public void onResponse(Call<Mtask.Data> call, Response<Mtask.Data> response) {
                if (response.isSuccessful()) {
                    tvTite.setText("Title :" + response.body().getTitle());
                    tvTask.setText("Task : " + response.body().getTask_detail());

                }

            }

            @Override
            public void onFailure(Call<Mtask.Data> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves the send, camera and mic buttons and dispatches on the view id.
        switch (v.getId()) {

            case R.id.button_send:
                // The box text is sent exactly as it is, empty or not.
                sendMessage(chatbox.getText().toString());
                break;
            case R.id.imgCamera:
                // Starts the crop activity with guidelines on; its result returns to
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropMenuCropButtonIcon(R.drawable.ic_check)
                        .start(this);
                break;
            case R.id.imgMic:
                promptSpeechInput(REQ_CODE_SPEECH);
                break;
        }
    }

    /**
     * On a "success" reply the box is cleared and the notes reloaded, so the new note shows up.
     * The progress dialog closes on every reply.
     */
    private void sendMessage(String note) {
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", TASK_ID);
        // The note text is sent under the key talk, together with the task and user ids.
        map.put("talk", note);
        map.put("userID", InternalStorage.getmInstance(this).getUserId());

        apicall.sendNotes(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        chatbox.setText("");
                        getNotes();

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
        // The speech check and the crop check below are separate ifs, each keyed by its own
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH && resultCode == RESULT_OK) {

            ArrayList<String> result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // The first recognition result is appended after a space, so dictation adds to what is
            // already typed: "buy" plus "milk" gives "buy milk". The cursor is then moved to the
            // end.
            chatbox.setText(chatbox.getText().toString() + " " + result.get(0));
            chatbox.setSelection(chatbox.getText().length());


        }

        // result of the crop image activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {


                // Stores the cropped file's path under this task with "0" as the first argument.
                // The full list is then read again and the strip's adapter replaced, so the new
                // image appears.
                dbService.addNoteImage("0", result.getUri().getPath(), TASK_ID);
                List<String> noteImageList = dbService.getNoteImage(TASK_ID);
                NoteImageaAdapter imageaAdapter = new NoteImageaAdapter(noteImageList, this, new ButtonClick() {
                    @Override
                    public void onButtonClick(String id, String value) {
                        Intent intent = new Intent(NotePadActivity.this, NoteZomeImage.class);
                        intent.putExtra("PATH", value);
                        startActivity(intent);
                    }
                });

                rvImage.setAdapter(imageaAdapter);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the notes again each time the screen comes to the front, for example on return
        // from EditNotes, so the grid matches the server.
        getNotes();
    }
}
