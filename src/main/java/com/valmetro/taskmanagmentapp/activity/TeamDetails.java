/*
 * Shows a task's title, text and assigner from intent extras, and lists that task's team, fetched
 * from the server by task id, in a RecyclerView.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.ChatAdapter;
import com.valmetro.taskmanagmentapp.adapter.TeamAdapter;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeamDetails extends AppCompatActivity {
    private TextView tvTitle, tvTask, tvAssignby;
    private RecyclerView task_recycler;
    private ImageButton button_send;
    private EditText chatbox;
    /**
     * Static, so one value is shared by every instance and replaced each time an instance is
     * created.
     */
    private static String TASK_ID;
    Apicall apicall;
    private Retrofit retrofit;
    List<Mtask.Data> taskList;
    ChatAdapter chatAdapter;
    int REQ_CODE_SPEECH = 121;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        registerUI();
    }

    private void registerUI() {
        Intent intent = getIntent();
        TASK_ID = intent.getStringExtra("TASK_ID");

        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        task_recycler = findViewById(R.id.task_recycler);
        tvTask = findViewById(R.id.tvTask);
        tvAssignby = findViewById(R.id.tvAssignby);
        tvTitle = findViewById(R.id.tvTitle);

        tvTask.setText(intent.getStringExtra("TASK"));
        tvTitle.setText(intent.getStringExtra("TITLE"));
        tvAssignby.setText(intent.getStringExtra("ASSIGNES_BY"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(TeamDetails.this);
        // Stacking from the end makes the list fill from the bottom of the view.
        layoutManager.setStackFromEnd(true);
        task_recycler.setLayoutManager(layoutManager);
        task_recycler.setItemAnimator(new DefaultItemAnimator());
        // A fixed size tells the RecyclerView that adapter changes will not resize the view
        // itself.
        task_recycler.setHasFixedSize(true);
        getTeam(TASK_ID);
    }

    private void getTeam(String taskID) {
        apicall.getTeam(taskID).enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                if (response.isSuccessful()) {
                    // The adapter is set only when the HTTP call succeeded and the body's status
                    // is success, ignoring case; otherwise, or on failure, the list stays empty.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        taskList = response.body().getData();
                        task_recycler.setAdapter(new TeamAdapter(taskList, TeamDetails.this));

                    }


                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {

            }
        });
    }
}
