/*
 * Robolectric tests for the assignor's and member's screens. Each test first seeds tasks over
 * HTTP, with the same fields the devices send. It then logs in, clicks through MainContainer
 * tiles, fragments and list rows, and checks the rows, dialogs, toasts, notifications and started
 * intents. The lookup helpers poll with waitUntil, since lists, fragments and dialogs arrive after
 * network calls finish. Several helpers read ShadowDialog's latest dialog, so which dialog each
 * step reads depends on the order of clicks.
 */
package com.valmetro.taskmanagmentapp;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.activity.*;
import com.valmetro.taskmanagmentapp.fragment.*;
import com.valmetro.taskmanagmentapp.network_apicall.RetroInstance;
import com.valmetro.taskmanagmentapp.util.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import okhttp3.*;

/** An assignor's jobs: a member's tasks, reminders, target dates, missed targets, schedules. */
public class TeamWatchTest extends AppTestBase {

    /** The manager assigns a task, as the manager's device does; returns its id. */
    private static String assign(String to, String title, String deadline) throws Exception {
        // The task_detail is the title plus " work", such as "Valve work"; the search text "valve
        // w" in the first test relies on this.
        return managerAssigns("allocated_to", to,
                "deadline_time", deadline, "timezone", "UTC", "title", title, "task_detail", title + " work",
                "otp_flag", "NO");
    }

    private static String field(String json, String name) {
        // Replaces the whole string with the quoted value of the named key; for
        // {"path":"d/plan.pdf"} and name path it gives d/plan.pdf. When the key is absent nothing
        // matches and the JSON comes back unchanged.
        return json.replaceAll(".*\"" + name + "\":\"([^\"]*)\".*", "$1");
    }

    /** The member schedules a task for today, as the member's device does. */
    private static void scheduleToday(String taskId) throws Exception {
        // The scheduled date is today, so the Check Schedule tile counts the task as today's;
        // userID 3 is the same member that tasks assigned to "3" go to.
        post("api_teamtask/api_setshedule.php", "task_id", taskId, "userID", "3", "orgID", "1",
                "scheduleddate", AppConstant.getCurrentDate(), "comment", "On it", "status", "Pending");
    }

    private static Fragment frame(MainContainer c) {
        // Fragment transactions may run after the click returns, so callers poll this rather than
        // read it once.
        return c.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Assigned To Team tile, then Priya's row: her task list. */
    private static RecyclerView openPriya(MainContainer c) {
        c.findViewById(R.id.layAssignToTeam).performClick();
        waitUntil(() -> frame(c) instanceof EmployeeList);
        // Priya is the third row of the employee list, and the name check guards that order.
        View priya = row(c.findViewById(R.id.task_recycler), 2);
        assertEquals("Priya Nair", text(priya, R.id.tvName));
        priya.performClick();
        waitUntil(() -> frame(c) instanceof AsigntoTeamFragment);
        // Looked up only after the wait, so it gives the task list rather than the employee list
        // that uses the same id.
        return c.findViewById(R.id.task_recycler);
    }

    private static int count(RecyclerView list) {
        // -1 while no adapter is set, so waits such as count > 0 or == 2 cannot pass before the
        // list has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Waits for at least position + 1 items, then scrolls, because RecyclerView binds holders
        // only for rows in its layout.
        waitUntil(() -> count(list) > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog(String message) {
        // Matching the message text keeps an earlier dialog that is still the latest from being
        // returned too soon.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && message.equals(text(decor(null), android.R.id.message)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View decor(Activity a) {
        // With a null activity it reads the latest dialog's window, which is how dialog text is
        // checked.
        return (a == null ? ShadowDialog.getLatestDialog().getWindow() : a.getWindow()).getDecorView();
    }

    /** Picks the second title of the title picker, "Valve". */
    private static void pickValve(MainContainer c) {
        c.findViewById(R.id.edtSearTitle).performClick();
        ListView titles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Valve", titles.getItemAtPosition(1));
        // Clicking position 1 fires the picker list's item listener, and settle lets the filter
        // apply before counting.
        titles.performItemClick(null, 1, 1);
        settle();
    }

    /** Send on the first row's remind and ask-report dialogs. */
    private static void remindAndAsk(RecyclerView list) {
        // The row is fetched anew for each click because its holder may be rebound after a
        // request.
        row(list, 0).findViewById(R.id.btnRemind).performClick();
        AlertDialog remind = dialog("Following Message will be Sent:\n'Assignor is Reminding You To Complete this Task'");
        assertEquals("Send Reminder", text(decor(null), R.id.alertTitle));
        remind.getButton(BUTTON_POSITIVE).performClick();
        // Waiting for this toast makes sure the reminder request has finished before the second
        // button is tapped.
        waitUntil(() -> "Send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        row(list, 0).findViewById(R.id.btnAskReport).performClick();
        dialog("Following Message will be sent: 'Assignor is Asking for Urgent Report on this Task'").getButton(BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The member opens the notifications badge; the first row's heading. */
    private String firstNotification(String user, String password) {
        MainContainer member = login(user, password);
        shadowOf(member).clickMenuItem(R.id.notification2);
        // The notification menu item starts a new activity, which is launched here so its list can
        // load.
        MenuItemActivity list = launch(nextStarted(member));
        return text(row(list.findViewById(R.id.rvScheduld), 0), R.id.tvHeading);
    }

    @Test
    public void assignedToTeamListsAMembersTasksWithKeptSortSearchAndTitlePicker() throws Exception {
        // Valve has the latest deadline and comes first under the default sort; Roof goes to
        // member 4, so Priya's list holds 2.
        assign("3", "Pump", "2098-01-01 10:00:00");
        assign("3", "Valve", "2099-01-01 10:00:00");
        assign("4", "Roof", "2097-01-01 10:00:00");
        MainContainer c = login("manager", "manager123");
        RecyclerView list = openPriya(c);
        assertEquals("Assigned To : Priya Nair", text(c.findViewById(R.id.frame), R.id.tvTitle));
        waitUntil(() -> count(list) == 2 && text(row(list, 0), R.id.tvTite).equals("Valve"));
        ((AbsSpinner) c.findViewById(R.id.spinner)).setSelection(1);
        waitUntil(() -> text(row(list, 0), R.id.tvTite).equals("Pump"));

        // Two back presses leave the team screens; reopening checks that both the spinner choice
        // and its order are kept.
        c.onBackPressed();
        c.onBackPressed();
        RecyclerView again = openPriya(c);
        assertEquals(1, ((AbsSpinner) c.findViewById(R.id.spinner)).getSelectedItemPosition());
        waitUntil(() -> count(again) == 2 && text(row(again, 0), R.id.tvTite).equals("Pump"));
        ((TextView) c.findViewById(R.id.edtSearchTask)).setText("valve w");
        // "valve w" matches only "Valve work", leaving one row; picking the Valve title then keeps
        // that same single row.
        assertEquals(1, count(again));
        pickValve(c);
        assertEquals(1, count(again));
        assertEquals("Valve", text(row(again, 0), R.id.tvTite));
    }

    @Test
    public void remindAndAskReportReachTheMember() throws Exception {
        assign("3", "Pump", "2098-01-01 10:00:00");
        remindAndAsk(openPriya(login("manager", "manager123")));
        dialog("Request For Report Sent Successfully");
        // staff1 is the assignee of tasks sent to "3", so the ask-report request shows up as the
        // newest item in that member's notifications.
        assertEquals("Assignor Need Urgent Report On The Task", firstNotification("staff1", "staff123"));
    }

    @Test
    public void editIconSetsANewTargetDateAndTheRowShowsItAfterTheEarlierOne() throws Exception {
        assign("3", "Pump", "2098-01-01 10:00:00");
        MainContainer c = login("manager", "manager123");
        RecyclerView list = openPriya(c);
        row(list, 0).findViewById(R.id.imgEdit).performClick();
        settle();
        // Next year keeps the picked date in the future; updateDate takes a zero-based month, so 2
        // is March and the text reads 05/03/year.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) c.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        date.updateDate(year, 2, 5);
        date.getButton(BUTTON_POSITIVE).performClick();
        settle();
        // Hour 9 and minute 5 show as 09:05:00 in the confirmation message.
        pickTime(9, 5);
        dialog("New Target Date Is 05/03/" + year + " 09:05:00").getButton(BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Target Date Changed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> row(list, 0).findViewById(R.id.tvPriviousdate).getVisibility() == View.VISIBLE);
        // The row shows the old target date above the new one, split by a newline.
        assertEquals("01/01/2098\n05/03/" + year, text(row(list, 0), R.id.tvPriviousdate));

        // A second change that keeps the day and picks only a new time replaces the earlier time.
        row(list, 0).findViewById(R.id.imgEdit).performClick();
        settle();
        ((DialogFragment) c.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog().cancel();
        pickTime(10, 0);
        dialog("New Target Date Is 05/03/" + year + " 10:00:00");
    }

    /** Sets the time in the time picker on screen and confirms it. */
    private static void pickTime(int hour, int minute) {
        // The latest dialog may not be the time picker, so this scans every shown dialog and uses
        // the first time picker still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TimePickerDialog && d.isShowing()) {
                ((TimePickerDialog) d).updateTime(hour, minute);
                ((TimePickerDialog) d).getButton(BUTTON_POSITIVE).performClick();
                break;
            }
        }
    }

    @Test
    public void reportTileListsOverdueOpenTasksAndRemindsTheirAssignee() throws Exception {
        // Pump and Valve are past due and still open, Roof is due later, and Door is past due but
        // is completed below, so the report lists 2.
        assign("3", "Pump", "2020-01-01 10:00:00");
        assign("4", "Valve", "2020-02-01 10:00:00");
        assign("3", "Roof", "2099-01-01 10:00:00");
        String done = assign("3", "Door", "2020-03-01 10:00:00");
        post("api_teamtask/api_test_send_completion_report.php", "task_id", done, "userID", "3", "orgID", "1",
                "comment", "Done", "status", "Completed", "photo", "", "otp_flag", "NO", "otp", "");
        MainContainer dashboard = login("manager", "manager123");
        dashboard.findViewById(R.id.layReport).performClick();
        MainContainer c = launch(nextStarted(dashboard));
        // No wait here: the report tile's activity has MissTarget in its frame by the time launch
        // returns.
        assertTrue(frame(c) instanceof MissTarget);
        RecyclerView list = c.findViewById(R.id.task_recycler);
        waitUntil(() -> count(list) == 2);
        // Row 1 is Valve, assigned to member 4, whose name shows as Arjun Das; that member logs in
        // as staff2 further down.
        assertEquals("Arjun Das", text(row(list, 1), R.id.tvAssignby));
        pickValve(c);
        assertEquals(1, count(list));
        remindAndAsk(list);
        assertEquals("Assignor Need Urgent Report On The Task", firstNotification("staff2", "staff234"));
    }

    @Test
    public void checkScheduleShowsTodaysTasksOrNoneAndTheOtherTypeTheUnscheduled() throws Exception {
        String task = assign("3", "Pump", "2099-01-01 10:00:00");
        MainContainer c = login("staff1", "staff123");
        c.findViewById(R.id.layCheckShedule).performClick();
        Intent tile = nextStarted(c);
        ScheduleNotification none = launch(tile);
        // Nothing is scheduled yet, so the tile's screen shows only its empty message.
        waitUntil(() -> text(decor(none), R.id.tvTite).equals("No Task Scheduled For Today"));
        // The same activity with TYPE UPDATE lists tasks not scheduled, where Pump appears.
        Intent other = new Intent(app, ScheduleNotification.class).putExtra("TYPE", "UPDATE");
        assertEquals("Title: Pump", text(row(launch(other).findViewById(R.id.task_recycler), 0), R.id.tvTite));

        scheduleToday(task);
        // The tile's intent is reused; once Pump is scheduled for today it moves out of the UPDATE
        // list and into today's list.
        ScheduleNotification today = launch(tile);
        assertEquals("Title: Pump", text(row(today.findViewById(R.id.task_recycler), 0), R.id.tvTite));
        assertEquals(" LIST OF TODAY'S SCHEDULED TASKS ", text(decor(today), R.id.tvTite));
        ScheduleNotification due = launch(other);
        waitUntil(() -> text(decor(due), R.id.tvTite).equals("No Task Is Due For Updation"));
    }

    @Test
    public void rowActionsOfTheseListsReachTheirScreens() throws Exception {
        // "3,4" assigns the task to both members at once.
        String task = assign("3,4", "Pump", "2099-01-01 10:00:00");
        String file;
        // Uploads a one-file PDF as a multipart form; the try block closes the response once its
        // body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(SERVER.baseUrl() + "api_teamtask/api_insert_taskdoc.php")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("task_id", task)
                        .addFormDataPart("file", "plan.pdf", RequestBody.create("%PDF", MediaType.get("application/pdf")))
                        .build()).build()).execute()) {
            file = field(r.body().string(), "path");
        }
        scheduleToday(task);
        MainContainer staff = login("staff1", "staff123");
        staff.findViewById(R.id.layCheckShedule).performClick();
        ScheduleNotification today = launch(nextStarted(staff));
        View card = row(today.findViewById(R.id.task_recycler), 0);
        card.findViewById(R.id.imgAttachment).performClick();
        Intent browser = nextStarted(today);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser URL is the file base URL joined to the path the upload returned.
        assertEquals(RetroInstance.FILE_URL + file, browser.getStringExtra("URL"));
        // Turning the device with the row's date picker open closes the picker, which has lost its row.
        card.findViewById(R.id.btnSetShedule).performClick();
        settle();
        // rotate gives the recreated activity, in which no date picker fragment is left.
        assertNull(rotate(today).getSupportFragmentManager().findFragmentByTag("datePicker"));

        MainContainer c = login("manager", "manager123");
        RecyclerView list = openPriya(c);
        row(list, 0).findViewById(R.id.imgTeam).performClick();
        Intent team = nextStarted(c);
        assertEquals(TeamDetails.class.getName(), team.getComponent().getClassName());
        // The team screen receives the task's id under TASK_ID.
        assertEquals(task, team.getStringExtra("TASK_ID"));
        row(list, 0).findViewById(R.id.btnHistory).performClick();
        waitUntil(() -> frame(c) instanceof ScheduleReportfragment);
        assertEquals("HISTORY", frame(c).getArguments().getString("TYPE"));
        // Back returns to the task list, whose recycler is looked up again because the fragment's
        // views were rebuilt.
        c.onBackPressed();
        row(c.findViewById(R.id.task_recycler), 0).findViewById(R.id.btnDelete).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbDelete)).setChecked(true);
        dialog("All data will be deleted for ever, \nAre you sure to delete this task?").getButton(BUTTON_POSITIVE).performClick();
        // The only task in Priya's list is deleted, so the test waits for the tvTite view to turn
        // visible.
        waitUntil(() -> c.findViewById(R.id.tvTite).getVisibility() == View.VISIBLE);
    }
}
