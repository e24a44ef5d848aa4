package com.valmetro.taskmanagmentapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.databinding.ActivityMainBinding;
import com.valmetro.taskmanagmentapp.model.Login;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher: signs in with user name and password, or with this device's IMEI. A "success" reply
 * stores the user's fields and opens the dashboard; anything else shows the server's message.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityMainBinding binding;
    Retrofit retrofit;
    Apicall apicall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerUI();
    }

    private void registerUI() {
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        binding.btnLogin.setOnClickListener(this);
        binding.btnConnect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                String userName = binding.edtUserName.getText().toString();
                String password = binding.edtPssword.getText().toString();
                // An empty field is marked and nothing is sent.
                if (userName.isEmpty()) {
                    binding.edtUserName.setError("Enter User Name");
                } else if (password.isEmpty()) {
                    binding.edtPssword.setError("Enter Password");
                } else {
                    userLogin(userName, password);
                }
                break;
            case R.id.btnConnect:
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    // READ_PHONE_STATE is asked for by MainContainer; without it (or on newer
                    // systems that keep the IMEI from apps) this throws.
                    String imei = telephonyManager.getDeviceId();
                    checkImei(imei);
                } catch (SecurityException e) {
                    Toast.makeText(this, "Can't read the device id", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void userLogin(String userName, String password) {
        login(apicall.userLogin(userName, password), userName, password);
    }

    private void checkImei(String imei) {
        login(apicall.checkImei(imei), null, null);
    }

    /**
     * Sends a login request. A "success" reply stores the user, and the typed user name and
     * password when there are any (the IMEI login has none).
     */
    private void login(Call<Login> request, String userName, String password) {
        AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        request.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (userName != null) {
                            InternalStorage.getmInstance(MainActivity.this).saveUserName(userName);
                            InternalStorage.getmInstance(MainActivity.this).savePassword(password);
                        }
                        saveUser(response.body());
                    } else {
                        Toast.makeText(MainActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the signed-in user's top-level fields and opens the dashboard in place of this screen.
     */
    private void saveUser(Login login) {
        InternalStorage storage = InternalStorage.getmInstance(this);
        storage.saveUserID(login.getUserID());
        storage.saveOrgID(login.getOrgID());
        storage.saveRole(login.getRoll());
        storage.saveFullName(login.getFullName());
        storage.saveEmail(login.getEmail());
        storage.savDesignation(login.getDesignation());
        storage.saveMobile(login.getMobile());
        storage.saveEmpID(login.getEmpid());

        Intent intent = new Intent(MainActivity.this, MainContainer.class);
        intent.putExtra("TYPE", "DASHBOARD");
        startActivity(intent);
        finish();
    }
}
