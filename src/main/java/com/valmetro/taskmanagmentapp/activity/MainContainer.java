package com.valmetro.taskmanagmentapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.juanlabrador.badgecounter.BadgeCounter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.NetworkStatus;
import com.valmetro.taskmanagmentapp.NoInternet;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.fragment.BlankFragment;
import com.valmetro.taskmanagmentapp.fragment.DashboardFragment;
import com.valmetro.taskmanagmentapp.fragment.MissTarget;
import com.valmetro.taskmanagmentapp.fragment.ScheduleReportfragment;
import com.valmetro.taskmanagmentapp.model.Count;
import com.valmetro.taskmanagmentapp.model.Login;
import com.valmetro.taskmanagmentapp.model.Subscription;
import com.valmetro.taskmanagmentapp.model.Token;
import com.valmetro.taskmanagmentapp.network_apicall.Apicall;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;
import com.valmetro.taskmanagmentapp.util.AppConstant;

import dmax.dialog.SpotsDialog;

import java.io.IOException;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Hosts the main screen in R.id.frame. The "TYPE" extra picks which fragment opens; only the
 * dashboard path watches connectivity and loads the badge counts and subscription state.
 */
public class MainContainer extends AppCompatActivity {

    Retrofit retrofit;
    Apicall apicall;
    Merlin merlin;
    private Menu menu;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_container);
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        retrofit = RetroInstance.getClient();
        apicall = retrofit.create(Apicall.class);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_person_pin_24);
        // Builds the watcher now but leaves it unbound; onStart and onResume bind it and onPause
        // unbinds it.
        merlin = new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
        Intent intent = getIntent();
        // "TYPE" is required: a missing extra is null and the equalsIgnoreCase call below throws.
        // Any value other than the three named ones opens the dashboard.
        String type = intent.getStringExtra("TYPE");
        if (type.equalsIgnoreCase("COMPLETION")) {
            ScheduleReportfragment viewTaskFragment = new ScheduleReportfragment();
            Bundle bundle = new Bundle();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            bundle.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
            viewTaskFragment.setArguments(bundle);
            bundle.putString("TYPE", "COMPLETION");
            // Adding the first fragment to the back stack means Back first removes it, leaving an
            // empty frame, before a second Back leaves the activity.
            transaction.addToBackStack(null);
            transaction.replace(R.id.frame, viewTaskFragment);
            transaction.commit();
        } else if (type.equalsIgnoreCase("HISTORY")) {
            ScheduleReportfragment viewTaskFragment = new ScheduleReportfragment();
            Bundle bundle = new Bundle();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            bundle.putString("TASK_ID", intent.getStringExtra("TASK_ID"));
            viewTaskFragment.setArguments(bundle);
            bundle.putString("TYPE", "HISTORY");
            transaction.addToBackStack(null);
            transaction.replace(R.id.frame, viewTaskFragment);
            transaction.commit();
        } else if (type.equalsIgnoreCase("MISS_TARGET")) {
            MissTarget viewTaskFragment = new MissTarget();
            Bundle bundle = new Bundle();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            viewTaskFragment.setArguments(bundle);
            bundle.putString("TYPE", "MISS_TARGET");
            transaction.addToBackStack(null);
            transaction.replace(R.id.frame, viewTaskFragment);
            transaction.commit();
        } else {
            // The dashboard is shown before any connectivity callback arrives. The callbacks below
            // then swap it with NoInternet as the network comes and goes.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, new DashboardFragment());
            transaction.commit();

            merlin.registerConnectable(new Connectable() {
                @Override
                public void onConnect() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, new DashboardFragment());
                    transaction.commit();
                }
            });
            merlin.registerDisconnectable(new Disconnectable() {
                @Override
                public void onDisconnect() {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, new NoInternet());
                    transaction.commit();
                }
            });
            // onBind reports the state at bind time, so the right fragment is shown even if no
            // connect or disconnect event follows.
            merlin.registerBindable(new Bindable() {
                @Override
                public void onBind(NetworkStatus networkStatus) {
                    if (!networkStatus.isAvailable()) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, new NoInternet());
                        transaction.commit();
                    } else {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame, new DashboardFragment());
                        transaction.commit();
                    }
                }
            });
            // These run only on the dashboard path. onResume asks for the three counts again each
            // time the activity comes back.
            saveFcmToken();
            getNewTaskCount();
            getNewChatCount();
            getNotificationCount();
            checkSubsription();
        }


        // Requested on every path. BaseMultiplePermissionsListener does nothing with the result,
        // so no screen here waits on a grant.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE)
                .withListener(new BaseMultiplePermissionsListener())
                .check();

        try {
            // versionName from the manifest. It is compared as plain text with the version scraped
            // from the store page.
            String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            forceUpdateAsync = new ForceUpdateAsync(currentVersion);
            forceUpdateAsync.execute();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The color goes through Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a supported
     * color name and throws IllegalArgumentException for anything else.
     */
    public void changeColor(String color) {
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor(color)));
    }

    /**
     * Sends the stored push token with the user id and time zone. The result is not checked and a
     * failure is ignored.
     */
    private void saveFcmToken() {
        apicall.saveDeviceToken(InternalStorage.getmInstance(this).getUserId(),
                InternalStorage.getmInstance(this).getFmcmToken(),
                AppConstant.getTimeZone()
        ).enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {

            }
        });

    }


    /** The running store check, cancelled when this screen is destroyed. */
    private ForceUpdateAsync forceUpdateAsync;

    /**
     * Reads the store listing page off the main thread. It leaves the published version in
     * latestVersion, or leaves it null if the page can't be read or parsed.
     */
    private class ForceUpdateAsync extends AsyncTask<String, String, JSONObject> {

        private String latestVersion;
        private String currentVersion;

        public ForceUpdateAsync(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The timeout is in milliseconds, so 30000 allows 30 seconds for the page to load.
                Document doc = Jsoup.connect(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=com.valmetro.taskmanagmentapp&hl=en"))
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (doc != null) {
                    // Looks for any element whose own text contains "Current Version". Its sibling
                    // elements are taken as the value cells.
                    Elements versionElements = doc.getElementsContainingOwnText("Current Version");
                    for (Element versionElement : versionElements) {
                        if (versionElement.siblingElements() != null) {
                            Elements sibElemets = versionElement.siblingElements();
                            for (Element sibElemet : sibElemets) {

                                // Each sibling overwrites the last, so the text of the final
                                // sibling of the final match wins.
                                latestVersion = sibElemet.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The returned object is always empty. It only signals completion; the result travels
            // in latestVersion.
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            // A null latestVersion (network error or label not found) shows no prompt.
            if (latestVersion != null) {
                // This is an inequality test, not an ordering test. Any difference shows the
                // dialog, even if the store version is older than the installed one.
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {

                  showUpdateDialog();
                }
            }
            super.onPostExecute(jsonObject);
        }
    }
    /**
     * Fills the new-task badge (notification1). A non-"success" status sets it to 0, and an HTTP
     * error or thrown exception leaves it unchanged.
     */
    private void getNewTaskCount() {
        apicall.getNewTaskCount(
                InternalStorage.getmInstance(this).getUserId()
        ).enqueue(new Callback<Count>() {
            @Override
            public void onResponse(Call<Count> call, Response<Count> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // menu is assigned only in onCreateOptionsMenu. A response that
                            // arrives before that throws here and the catch drops it; the counts
                            // are asked again once the menu is built.
                            updateCount(menu.findItem(R.id.notification1),response.body().getCount());
                        } else {
                            updateCount(menu.findItem(R.id.notification1), 0);
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<Count> call, Throwable t) {

            }
        });

    }

    /**
     * Asks the server for the organisation's subscription state. The expiry dialog is shown only
     * when sub_status equals "sub_status", ignoring case.
     */
    private void checkSubsription() {
        apicall.checkSubcription(
                InternalStorage.getmInstance(this).getOrgId()
        ).enqueue(new Callback<Subscription>() {
            @Override
            public void onResponse(Call<Subscription> call, Response<Subscription> response) {
                try {
                    boolean res = response.isSuccessful();
                    if (res) {
                        if (response.body().getSub_status().equalsIgnoreCase("sub_status")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainContainer.this);
                            // The dialog is not cancelable, so the only way out is Ok, which
                            // closes this activity.
                            builder.setMessage("Validity period of your account has been expired, please inform Admin to Renew / Upgrade through MY ACCOUNT.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                            dialog.dismiss();

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Alert");
                            alert.setIcon(android.R.drawable.ic_dialog_alert);
                            alert.setCancelable(false);
                            alert.show();

                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<Subscription> call, Throwable t) {

            }
        });


    }

    /**
     * Fills the chat badge (notification) by the same rules as the task count.
     */
    private void getNewChatCount() {
        apicall.getNewChatCount(
                InternalStorage.getmInstance(this).getUserId()
        ).enqueue(new Callback<Count>() {
            @Override
            public void onResponse(Call<Count> call, Response<Count> response) {

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            updateCount(menu.findItem(R.id.notification),response.body().getCount());
                        } else {
                            updateCount(menu.findItem(R.id.notification), 0);
                        }
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(Call<Count> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the notification badge (notification2) by the same rules as the task count.
     */
    private void getNotificationCount() {
        apicall.getNotificationCount(
                InternalStorage.getmInstance(this).getUserId()
        ).enqueue(new Callback<Count>() {
            @Override
            public void onResponse(Call<Count> call, Response<Count> response) {

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            updateCount(menu.findItem(R.id.notification2),response.body().getCount());
                        } else {
                            updateCount(menu.findItem(R.id.notification2), 0);
                        }
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(Call<Count> call, Throwable t) {

            }
        });
    }

    /**
     * Saves the first user of a "success" reply to local storage and shows that user's full name
     * as the title. An HTTP error shows "Fail", and any other status shows the server message.
     */
    private void userLogin(String empId, String password) {
        AlertDialog alertDialog = new SpotsDialog(MainContainer.this);
        alertDialog.show();
        apicall.getEmpDetails(empId, password).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                alertDialog.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(MainContainer.this,"Fail",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    InternalStorage.getmInstance(MainContainer.this).savDesignation(
                            response.body().getUsers().get(0).getDesignation()
                    );
                    InternalStorage.getmInstance(MainContainer.this).saveFullName(
                            response.body().getUsers().get(0).getFullName()
                    );
                    actionBar.setTitle(response.body().getUsers().get(0).getFullName());

                    InternalStorage.getmInstance(MainContainer.this).saveEmail(
                            response.body().getUsers().get(0).getEmail()
                    );
                    InternalStorage.getmInstance(MainContainer.this).saveMobile(
                            response.body().getUsers().get(0).getMobile()
                    );
                    InternalStorage.getmInstance(MainContainer.this).saveEmpID(
                            response.body().getUsers().get(0).getEmail()
                    );

                } else {
                    Toast.makeText(MainContainer.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The dialog can't be cancelled and has only an Update button. Update opens the store entry
     * for this package through a market: link.
     */
    private void showUpdateDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(MainContainer.this)
                .setTitle("Update Available")
                .setMessage("A new version of Task Management app is available. Please update now.")
                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName())));
                            }
                        })
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        merlin.bind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bound again here as well as in onStart, because onPause unbinds it and a pause can end
        // in onResume without a new onStart.
        merlin.bind();
        getNewTaskCount();
        getNewChatCount();
        getNotificationCount();
    }

    @Override
    protected void onPause() {
        merlin.unbind();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A store page still loading would otherwise keep this screen and show its prompt on it.
        if (forceUpdateAsync != null) forceUpdateAsync.cancel(true);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so the count callbacks can find the badge items later.
        getMenuInflater().inflate(R.menu.menu, menu);
        this.menu = menu;

        // Each badge gets its icon and color once here, starting at 0. Later updates through
        // updateCount pass only the number.
        BadgeCounter.update(
                this,
                menu.findItem(R.id.notification),
                R.drawable.ic_action_chat,
                BadgeCounter.BadgeColor.BLUE,
                0);
        BadgeCounter.update(
                this,
                menu.findItem(R.id.notification1),
                R.drawable.ic_action_chatbox,
                BadgeCounter.BadgeColor.BLUE,
                0); BadgeCounter.update(
                this,
                menu.findItem(R.id.notification2),
                R.drawable.ic_action_notification,
                BadgeCounter.BadgeColor.BLUE,
                0);
        getNewTaskCount();
        getNewChatCount();
        getNotificationCount();
        return true;

    }

    private void updateCount(MenuItem item,Integer value) {
        BadgeCounter.update(item, value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The badge items return straight away, and anything else falls through to the second
        // switch. The "TYPE" strings here must match the branches in MenuItemActivity.
        switch (item.getItemId()){
            case R.id.notification://new Chat Message

                Intent intent = new Intent(MainContainer.this,MenuItemActivity.class);
                intent.putExtra("TYPE","NEW_CHAT");
                startActivity(intent);

                return true;
            case R.id.notification1://new Task
                Intent newTasks = new Intent(MainContainer.this,MenuItemActivity.class);
                newTasks.putExtra("TYPE","NEW_TASK");
                startActivity(newTasks);
                MenuItem menuItem = menu.findItem(R.id.notification);
                return true;
            case R.id.notification2://new notification
                Intent notifications = new Intent(MainContainer.this,MenuItemActivity.class);
                notifications.putExtra("TYPE","NOTIFICATION");
                startActivity(notifications);
                return true;
        }


        switch (id) {
            // The home button pushes BlankFragment with a "FRAG" argument onto the back stack
            // under the name "fragment", so Back returns to the previous fragment.
            case android.R.id.home:
                //change the fragment here
                BlankFragment profileFragment = new BlankFragment();
                Bundle bundle = new Bundle();
                bundle.putString("FRAG", "frag");
                profileFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame, profileFragment).addToBackStack("fragment");
                ft.commit();

                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
