package com.valmetro.taskmanagmentapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.adapter.MenuItemAdapter;
import com.valmetro.taskmanagmentapp.model.Mtask;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists unread tasks, chats or notifications for the stored user. The "TYPE" extra, set by
 * MainContainer's menu, chooses which.
 */
public class MenuItemActivity extends AppCompatActivity {

    Retrofit retrofit;
    Apicall apicall;
    RecyclerView rvScheduld;
    MenuItemAdapter unreadAdapter;
    List<Mtask.Data> unreadList;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_item);
         registerUI();
    }

    private void registerUI() {
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        rvScheduld = findViewById(R.id.rvScheduld);
        tvTitle = findViewById(R.id.tvTitle);
        rvScheduld.setLayoutManager(new LinearLayoutManager(this));
        rvScheduld.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize assumes the list's own size doesn't change with its contents.
        rvScheduld.setHasFixedSize(true);
        getUnreadItems();
    }



    /**
     * Shows a progress dialog and loads the list for "TYPE". The extra must be NEW_TASK, NEW_CHAT
     * or NOTIFICATION: a null extra throws, and any other value leaves call null, so enqueue
     * throws.
     */
    private void getUnreadItems() {
     AlertDialog alertDialog = new SpotsDialog(this);
        alertDialog.show();

        Call<Mtask> call = null;
        String type = getIntent().getStringExtra("TYPE");
        if (type.equalsIgnoreCase("NEW_TASK")){
            setTitle("New Tasks Assigned");
            call = apicall.getUnReadTask(
                    InternalStorage.getmInstance(this).getUserId());
        }else if (type.equalsIgnoreCase("NEW_CHAT")){
            setTitle("Messages");
            call = apicall.getUnReaChat(
                    InternalStorage.getmInstance(this).getUserId());
        }else if (type.equalsIgnoreCase("NOTIFICATION")){
            setTitle("Notifications");
            call = apicall.getUnReaNotification(
                    InternalStorage.getmInstance(this).getUserId());
        }


        call.enqueue(new Callback<Mtask>() {
            @Override
            public void onResponse(Call<Mtask> call, Response<Mtask> response) {
                alertDialog.dismiss();
                // A fresh list on each response. A non-"success" status hands the adapter an empty
                // list and shows "No Record Found".
                unreadList = new ArrayList<>();
                unreadList.clear();
                // An HTTP error leaves the previous adapter and list in place. A network failure
                // only dismisses the dialog.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        unreadList = response.body().getData();
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText("No Record Found");
                    }

                    // type goes to the adapter so it can tell the three kinds of list apart.
                    unreadAdapter = new MenuItemAdapter(unreadList, MenuItemActivity.this,type);
                    rvScheduld.setAdapter(unreadAdapter);

                }
            }

            @Override
            public void onFailure(Call<Mtask> call, Throwable t) {
                 alertDialog.dismiss();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the list reflects what was read elsewhere.
        getUnreadItems();
    }
}
