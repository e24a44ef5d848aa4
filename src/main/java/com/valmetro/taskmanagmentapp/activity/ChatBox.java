/*
 * Reads the task id once, then sends three independent requests: one fills the task labels, one
 * marks the messages read and one loads the message list. Their replies may arrive in any order,
 * since each touches different views or none. Sending a message posts it and, on a "success"
 * reply, calls getChat again, which rebuilds the adapter from the fresh list. TASK_ID and apicall
 * are shared by all requests, so registerUI must set them before any call is enqueued.
 */
package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmetro.taskmanagmentapp.adapter.ChatAdapter;
import com.valmetro.taskmanagmentapp.databinding.ActivityChatBoxBinding;
import com.valmetro.taskmanagmentapp.model.Chat;
import com.valmetro.taskmanagmentapp.model.CommonResponce;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Chat of the task whose id arrives in the "TASK_ID" extra. Messages come oldest first, so the
 * newest is at the bottom and the list scrolls there. Opening the screen marks the task's
 * messages read for this user.
 */
public class ChatBox extends AppCompatActivity implements View.OnClickListener {

    ActivityChatBoxBinding binding;
    Retrofit retrofit;
    Apicall apicall;
    ChatAdapter chatAdapter;
    /**
     * Replaced on every load, never appended to; the adapter is rebuilt around each new list.
     */
    List<Chat.Data> chatList;
    String TASK_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerUI();
    }

    private void registerUI() {
        // Must be read before the three requests below, because each of them sends it.
        TASK_ID = getIntent().getStringExtra("TASK_ID");
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);

        binding.taskRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.taskRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.buttonSend.setOnClickListener(this);

        // Enqueued back to back without waiting for one another; none depends on another's reply.
        getTaskDetails(TASK_ID);
        updateChat();
        getChat();
    }

    /**
     * Fills the title and task labels; on failure they keep whatever the layout shows.
     */
    private void getTaskDetails(String taskID) {
        // The org and user ids come from InternalStorage, where the login screen saved them.
        HashMap<String, String> map = new HashMap<>();
        map.put("orgID", InternalStorage.getmInstance(this).getOrgId());
        map.put("userID", InternalStorage.getmInstance(this).getUserId());
        map.put("task_id", taskID);

        apicall.getTaskDetails(map).enqueue(new Callback<Mtask.Data>() {
            @Override
            public void onResponse(Call<Mtask.Data> call, Response<Mtask.Data> response) {
                if (response.isSuccessful()) {
                    binding.tvTite.setText("Title :" + response.body().getTitle());
                    binding.tvTask.setText("Task : " + response.body().getTask_detail());
                }
            }

            @Override
            public void onFailure(Call<Mtask.Data> call, Throwable t) {

            }
        });
    }

    /**
     * Marks this task's messages read for the current user; the result is not checked.
     */
    private void updateChat() {
        apicall.updateChat(TASK_ID, InternalStorage.getmInstance(this).getUserId())
                .enqueue(new Callback<CommonResponce>() {
                    @Override
                    public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {

                    }

                    @Override
                    public void onFailure(Call<CommonResponce> call, Throwable t) {

                    }
                });
    }

    /**
     * Loads the task's messages and scrolls to the last one.
     */
    public void getChat() {
        // Shown for the first load and for each reload after a send, and dismissed on both
        // outcomes.
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", TASK_ID);
        map.put("userID", InternalStorage.getmInstance(this).getUserId());
        apicall.getChat(map).enqueue(new Callback<Chat>() {
            @Override
            public void onResponse(Call<Chat> call, Response<Chat> response) {
                dialog.dismiss();
                // Starts empty so that a non-2xx reply or a non-"success" status still installs an
                // adapter, with zero rows, instead of leaving the old messages on screen.
                chatList = new ArrayList<>();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        chatList = response.body().getData();
                    }
                }
                chatAdapter = new ChatAdapter(chatList, ChatBox.this);
                binding.taskRecycler.setAdapter(chatAdapter);
                // Scrolls to the last index, so 5 messages scroll to position 4; the guard skips
                // an empty list, where the index would be -1.
                if (chatList.size() > 0) {
                    binding.taskRecycler.scrollToPosition(chatList.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<Chat> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared with the binding's button itself rather than with its id.
        if (v == binding.buttonSend) {
            String talk = binding.chatbox.getText().toString();
            // An empty box sends nothing.
            if (!talk.isEmpty()) {
                sendMessage(talk);
            }
        }
    }

    /**
     * On a "success" reply the box is cleared and the messages reloaded, so the new one shows up.
     */
    private void sendMessage(String talk) {
        // Stays up until the send reply or failure; the reload after a success then shows its own
        // dialog.
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", TASK_ID);
        map.put("talk", talk);
        map.put("userID", InternalStorage.getmInstance(this).getUserId());

        apicall.sendChatMessage(map).enqueue(new Callback<CommonResponce>() {
            @Override
            public void onResponse(Call<CommonResponce> call, Response<CommonResponce> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The box is cleared only on success, so after a failed send the typed
                        // text stays for another try.
                        binding.chatbox.setText("");
                        // Fetches the whole list again rather than inserting the message locally,
                        // so the new row shows with the server's data.
                        getChat();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponce> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
