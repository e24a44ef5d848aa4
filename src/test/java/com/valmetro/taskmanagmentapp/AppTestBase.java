package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.server.TaskServer;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server replacement (stubs/), started once for the
 * whole run on a free port of this machine; the app is pointed at it through its settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final TaskServer SERVER = startServer();

    private static TaskServer startServer() {
        // Retrofit hands replies to the main looper only where it sees Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            TaskServer server = new TaskServer(0, new File("stubs/seed.json"));
            server.start();
            System.setProperty("taskserver.url", server.baseUrl());
            System.setProperty("store.url", server.baseUrl() + "store");
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected Application app;

    @Before
    public void resetApp() throws Exception {
        SERVER.reset();
        CONTROLLERS.clear();
        SERVER.setStoreVersion("1.0");
        // The storage singleton keeps the first test's context; each test has its own application.
        Field instance = InternalStorage.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the replies that are on their way arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity an intent names, through its whole start-up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            T activity = controller.setup().get();
            CONTROLLERS.put(activity, controller);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** Turns the device: the screen is destroyed and made again from its saved state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T rotate(T activity) {
        ActivityController<?> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** Signs in from the launcher, as a user does, and opens the screen it starts. */
    protected MainContainer login(String userName, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.edtUserName.setText(userName);
        main.binding.edtPssword.setText(password);
        main.binding.btnLogin.performClick();
        Intent intent = nextStarted(main);
        assertNotNull(intent);
        return launch(intent);
    }

    /** The manager (user 2 of org 1) assigns a task from the manager's device; returns its id. */
    protected static String managerAssigns(String... fields) throws Exception {
        String[] all = new String[fields.length + 4];
        System.arraycopy(new String[]{"orgID", "1", "createdby_id", "2"}, 0, all, 0, 4);
        System.arraycopy(fields, 0, all, 4, fields.length);
        return post("api_teamtask/api_task_test.php", all).replaceAll(".*\"task_id\":\"(\\d+)\".*", "$1");
    }

    /** A form post to the server, as another user's device sends it; returns the reply. */
    protected static String post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
