/*
 * Robolectric tests for MainContainer's dashboard. They cover the tiles and where each leads, the
 * three action-bar badges and their unread lists, the profile screen, the offline frame and the
 * update prompt. The data is set up on the in-process server, either by posts from the manager's
 * side or by reflection into its store. A test then logs in as staff1 and checks the screen.
 * Badges are found by walking the view tree rather than by id, because every count bubble has the
 * same id, android.R.id.text1. Pause and resume are called by hand to make the screen ask the
 * server again.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.valmetro.taskmanagmentapp.activity.ChatBox;
import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.activity.MenuItemActivity;
import com.valmetro.taskmanagmentapp.activity.ScheduleNotification;
import com.valmetro.taskmanagmentapp.activity.TaskDetails;
import com.valmetro.taskmanagmentapp.fragment.BlankFragment;
import com.valmetro.taskmanagmentapp.fragment.DashboardFragment;
import com.valmetro.taskmanagmentapp.fragment.EmployeeList;
import com.valmetro.taskmanagmentapp.fragment.MyTaskFragment;
import com.valmetro.taskmanagmentapp.server.Store;
import com.valmetro.taskmanagmentapp.server.TaskServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

/** The dashboard, its badges and unread lists, the profile, the offline screen and the update prompt. */
public class DashboardTest extends AppTestBase {

    @Test
    public void dashboardSavesTokenAsksSubscriptionAndTilesOpenTheirScreens() throws Exception {
        MainContainer container = login("staff1", "staff123");
        // The subscription dialog shows after login, so by this point the login-time calls have
        // run.
        waitUntil(() -> shown("Validity period") != null);
        Field field = TaskServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Field tokens = Store.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        // The server keeps each user's token by user id; element 1 of the stored array is the
        // device's time zone id, here for user "3".
        String[] token = ((Map<String, String[]>) tokens.get(field.get(SERVER))).get("3");
        assertEquals(TimeZone.getDefault().getID(), token[1]);

        assertTile(container, R.id.layMyTask, MyTaskFragment.class, null);
        // Each staff-list tile opens EmployeeList with its own "FRAG" argument, so one fragment
        // serves all three uses.
        assertTile(container, R.id.layAssignTask, EmployeeList.class, "ASSIGN_TASk");
        assertTile(container, R.id.layAssignToTeam, EmployeeList.class, "ASSIGN_TO_TEAM");
        assertTile(container, R.id.layArchive, EmployeeList.class, "ARCHIVE");
        // The schedule and report tiles start activities with a "TYPE" extra instead of changing
        // the frame.
        container.findViewById(R.id.layCheckShedule).performClick();
        Intent schedule = shadowOf(container).getNextStartedActivity();
        assertEquals(ScheduleNotification.class.getName(), schedule.getComponent().getClassName());
        assertEquals("SCHEDULED", schedule.getStringExtra("TYPE"));
        container.findViewById(R.id.layReport).performClick();
        Intent report = shadowOf(container).getNextStartedActivity();
        assertEquals(MainContainer.class.getName(), report.getComponent().getClassName());
        assertEquals("MISS_TARGET", report.getStringExtra("TYPE"));

        AlertDialog alert = (AlertDialog) shown("Validity period");
        // Confirming the subscription dialog finishes the container.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.isFinishing());
    }

    private void assertTile(MainContainer container, int tile, Class<?> type, String frag) {
        container.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = frame(container);
        assertEquals(type, fragment.getClass());
        if (frag != null) {
            assertEquals(frag, fragment.getArguments().getString("FRAG"));
        }
        // Popping the back stack must bring the dashboard back, so each tile adds to the back
        // stack.
        container.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(frame(container) instanceof DashboardFragment);
    }

    @Test
    public void badgesCountWhatOthersSentAndAreAskedAgainOnResume() throws Exception {
        MainContainer container = loginWithOneOfEachUnread();
        // Each badge shows "1": one task, one chat message and one report request, all sent by
        // someone else.
        for (int id : new int[]{R.id.notification, R.id.notification1, R.id.notification2}) {
            assertEquals("1", badge(container, id).getText().toString());
        }

        assignToStaff1("Check valve");
        // Pausing and resuming makes the container ask for the counts again, so the new task shows
        // as "2".
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(container);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(container);
        waitUntil(() -> "2".equals(badge(container, R.id.notification1).getText().toString()));
    }

    @Test
    public void unreadListsOpenTheirItemsWhichThenLeaveListAndCount() throws Exception {
        MainContainer container = loginWithOneOfEachUnread();
        readItem(container, R.id.notification1, "NEW_TASK", "New Tasks Assigned", TaskDetails.class, "New Task Assigned");
        readItem(container, R.id.notification, "NEW_CHAT", "Messages", ChatBox.class, null);
        readItem(container, R.id.notification2, "NOTIFICATION", "Notifications", TaskDetails.class, "New Notification");

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(container);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(container);
        // After every list has been read, a resume hides all three badges.
        waitUntil(() -> badgesShown(container, false));
    }

    /** Staff1 logs in with one unread task, message and report request; returns once the badges show. */
    private MainContainer loginWithOneOfEachUnread() throws Exception {
        // The chat and the report request both point at the same task, so each list's row shows
        // its title.
        String task = assignToStaff1("Fix pump");
        post("api_teamtask/chat.php", "task_id", task, "talk", "Any news?", "userID", "2");
        post("api_teamtask/ask_report.php", "userID", "3", "orgID", "1", "task_id", task);
        MainContainer container = login("staff1", "staff123");
        // Only returns once all three badges are shown.
        waitUntil(() -> badgesShown(container, true));
        return container;
    }

    private void readItem(MainContainer container, int badge, String type, String title,
                          Class<?> opens, String heading) {
        MenuItemActivity list = openList(container, badge, type);
        assertEquals(title, list.getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.rvScheduld);
        // Waits for the one row the setup made.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("Title : Fix pump", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        android.app.Activity item = launch(intent);
        // Chat items have no heading, so null skips the check.
        if (heading != null) {
            assertEquals(heading, ((TextView) item.findViewById(R.id.tvHeading)).getText().toString());
        }
        settle();
        // Reopening the list after the item was opened shows the empty text in tvTitle.
        TextView empty = openList(container, badge, type).findViewById(R.id.tvTitle);
        waitUntil(empty::isShown);
        assertEquals("No Record Found", empty.getText().toString());
    }

    private MenuItemActivity openList(MainContainer container, int badge, String type) {
        ((View) badge(container, badge).getParent()).performClick();
        Intent intent = shadowOf(container).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("TYPE"));
        return launch(intent);
    }

    @Test
    public void homeShowsProfileAndBackReturnsToDashboard() {
        MainContainer container = login("staff1", "staff123");
        // The home button opens the profile as BlankFragment in the frame.
        shadowOf(container).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment profile = frame(container);
        assertTrue(profile instanceof BlankFragment);
        View view = profile.getView();
        assertEquals("Priya Nair", text(view, R.id.user_profile_name));
        assertEquals("Technician", text(view, R.id.tvDesignation));
        assertEquals("priya.nair@example.com", text(view, R.id.tvEmail));
        assertEquals("9876500003", text(view, R.id.tvMobile));
        assertEquals("EMP003", text(view, R.id.tvEmpID));
        container.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(frame(container) instanceof DashboardFragment);
    }

    @Test
    public void frameShowsNoInternetWhileOffline() {
        MainContainer container = login("staff1", "staff123");
        setConnected(false);
        // NoInternet is in this package, so it needs no import.
        assertTrue(frame(container) instanceof NoInternet);
        setConnected(true);
        assertTrue(frame(container) instanceof DashboardFragment);
    }

    private void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow network info alone changes nothing on screen; the broadcast and idle make the
        // container's receiver swap the frame.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updatePromptOnlyWhenStoreVersionDiffers() {
        login("staff1", "staff123");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits until the AsyncTask pool is idle, so the login's store version check has finished
        // before the missing prompt is checked.
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        settle();
        assertNull(shown("Update Available"));

        // The store version now differs from the app's, so a check from now on should prompt.
        SERVER.setStoreVersion("2.0");
        // Leaving while the store page still loads shows no prompt on the closed screen.
        CountDownLatch loading = new CountDownLatch(1);
        // This blocking job takes the serial executor, so AsyncTasks started with execute() wait
        // behind it until countDown.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                loading.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The screen is built and destroyed while its check is still held back.
        Robolectric.buildActivity(MainContainer.class, new Intent(app, MainContainer.class)
                .putExtra("TYPE", "DASHBOARD")).setup().destroy();
        loading.countDown();
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        settle();
        // The check finished after the screen closed, so no dialog may appear.
        assertNull(shown("Update Available"));
        login("staff1", "staff123");
        // A fresh login with the new version shows the prompt.
        waitUntil(() -> shown("Update Available") != null);
    }

    private String assignToStaff1(String title) throws Exception {
        return managerAssigns("allocated_to", "3", "title", title, "task_detail", "Details", "deadline_time", "");
    }

    /** The count bubble of a badge in the action bar: chat, new task, notification in menu order. */
    private static TextView badge(MainContainer container, int id) {
        List<TextView> badges = new ArrayList<>();
        collect(container.getWindow().getDecorView(), badges);
        // The position of the id in the list picks the bubble, e.g. notification1 takes the second
        // one found. This relies on tree order matching menu order.
        return badges.get(Arrays.asList(R.id.notification, R.id.notification1, R.id.notification2).indexOf(id));
    }

    private static void collect(View view, List<TextView> badges) {
        // Only text1 views whose grandparent is an ActionMenuView count, which leaves out other
        // text1 views on the screen.
        if (view.getId() == android.R.id.text1 && view.getParent().getParent() instanceof ActionMenuView) {
            badges.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), badges);
            }
        }
    }

    private static boolean badgesShown(MainContainer container, boolean shown) {
        // True only when all three bubbles match the wanted visibility.
        return badge(container, R.id.notification).isShown() == shown
                && badge(container, R.id.notification1).isShown() == shown
                && badge(container, R.id.notification2).isShown() == shown;
    }

    private static Fragment frame(MainContainer container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The showing dialog that has a text containing the given one, or null. */
    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
