/*
 * Covers sending a report and setting a schedule on a staff1 task, starting from a My Tasks row,
 * the new-task notification screen or TaskDetails. Several cases rotate the device with dialogs
 * open. task() makes each task, and the server's sent-SMS log supplies the client OTP. view()
 * finds a view in either an Activity or a View, and click, type and text build on it. Rows are
 * bound into fresh holders, and waitUntil polls until fragments, dialogs and lists appear. row()
 * matches a row by its tvRefNumber text, which equals the task id.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.activity.NewTaskNotification;
import com.valmetro.taskmanagmentapp.activity.TaskDetails;
import com.valmetro.taskmanagmentapp.dialog.CheckSheduleDialog;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.dialog.SetsheduleDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;

/** Sending a report, setting a schedule, and the history and completion report of a user's own task. */
public class ReportScheduleTest extends AppTestBase {

    @Test
    public void reportFromRowChecksCommentAndClientOtpAndTellsTheCreatorOnce() throws Exception {
        String task = task("YES");
        // The greedy ".* is " drops everything up to the last " is ", leaving the OTP digits.
        String otp = SERVER.sentSms().get(0).replaceAll(".* is ", "");
        MainContainer screen = myTasks(task);
        click(row(screen, task), R.id.btnSendReport);
        View dialog = shown(screen, CompletionDialog.class).requireView();
        // Submitting with an empty comment only toasts.
        click(dialog, R.id.tvSubmit);
        assertEquals("Please Enter Comment", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.edtComment, "Pump fixed");
        // Two digits fail the four-digit check before any request is sent.
        type(dialog, R.id.otp_view, "12");
        click(dialog, R.id.tvSubmit);
        assertEquals("Enter 4 digit otp", ShadowToast.getTextOfLatestToast());
        // Builds a wrong code by adding one and wrapping to four digits: 0420 gives 0421, and 9999
        // gives 0000.
        type(dialog, R.id.otp_view, String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        click(dialog, R.id.tvSubmit);
        // The server's refusal shows as a dialog message.
        waitUntil(() -> "Invalid OTP".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                android.R.id.message)));
        type(dialog, R.id.otp_view, otp);
        // The right code with Complete turns the row's status to COMPLETED.
        click(dialog, R.id.rbComplete);
        click(dialog, R.id.tvSubmit);
        waitUntil(() -> "COMPLETED".equals(text(row(screen, task), R.id.tvStatus)));

        click(row(screen, task), R.id.tvCompetionReport);
        View report = bind(loaded(screen, R.id.rvRemark), 0);
        assertEquals("OTP STATUS : Verified", text(screen, R.id.tvOtpStaus));
        assertEquals("Priya Nair", text(report, R.id.tvName));
        assertEquals("Pump fixed", text(report, R.id.tvComment));
        // The report line is today's date as dd/MM/yyyy, then two spaces and the status.
        assertEquals(day(0, "dd/MM/yyyy") + "  Status : Completed", text(report, R.id.tvScheduledDate));

        MainContainer creator = login("manager", "manager123");
        // The creator's list has exactly one completion entry from the single report.
        shadowOf(creator).clickMenuItem(R.id.notification2);
        RecyclerView notifications = loaded(launch(nextStarted(creator)), R.id.rvScheduld);
        settle();
        assertEquals(1, notifications.getAdapter().getItemCount());
        assertEquals("Task Completed By Assignee", text(bind(notifications, 0), R.id.tvHeading));
    }

    @Test
    public void reportFromNotificationSkipsOtpAndSendsThePickedFile() throws Exception {
        String task = task("YES");
        login("staff1", "staff123");
        // A task deleted before its details load: the report buttons wait for details that never come.
        String gone = task("NO");
        post("api_teamtask/api_taskdelete.php", "task_id", gone);
        NewTaskNotification deleted = launch(new Intent(app, NewTaskNotification.class).putExtra("TASK_ID", gone));
        settle();
        // With no details loaded, both buttons do nothing, and no fragment is added.
        click(deleted, R.id.btnSendReport);
        click(deleted, R.id.btnAssignToOther);
        assertTrue(deleted.getSupportFragmentManager().getFragments().isEmpty());

        NewTaskNotification first = launch(new Intent(app, NewTaskNotification.class).putExtra("TASK_ID", task));
        waitUntil(() -> task.equals(text(first, R.id.tvRefNumber)));
        // Turning the device closes the date picker and keeps the report dialog.
        click(first, R.id.btnSetShedule);
        NewTaskNotification turned = rotate(first);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("datePicker"));
        waitUntil(() -> task.equals(text(turned, R.id.tvRefNumber)));
        // The completion dialog does survive rotation. It is then dismissed so that a fresh one
        // opens.
        click(turned, R.id.btnSendReport);
        shown(turned, CompletionDialog.class);
        NewTaskNotification screen = rotate(turned);
        shown(screen, CompletionDialog.class).dismiss();
        screen.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> task.equals(text(screen, R.id.tvRefNumber)));
        click(screen, R.id.btnSendReport);
        View dialog = shown(screen, CompletionDialog.class).requireView();
        type(dialog, R.id.edtComment, "Parts awaited");
        // Checking cbOtp skips the OTP, so the Pending report needs no code.
        click(dialog, R.id.cbOtp);
        click(dialog, R.id.rbPendinding);
        click(dialog, R.id.edtAttachFile);
        // A cancelled pick leaves the attach field empty.
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_CANCELED, null);
        assertEquals("", text(dialog, R.id.edtAttachFile));
        click(dialog, R.id.edtAttachFile);
        ArrayList<Uri> docs = new ArrayList<>();
        docs.add(Uri.fromFile(file("report.txt")));
        // The picker's result passes the chosen Uris as a list under SELECTED_DOCS.
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
        assertEquals("File Attached", text(dialog, R.id.edtAttachFile));
        click(dialog, R.id.tvSubmit);
        waitUntil(() -> "Pending".equals(text(screen, R.id.tvStatus)));
        // Polls the served upload until its body matches what file() wrote. fetch gives null on
        // errors, so polling goes on.
        waitUntil(() -> "Site report".equals(fetch("api_teamtask/uploads/1_report.txt")));
    }

    @Test
    public void scheduleFromRowListsTheDayOpensOneDialogAndShowsInHistory() throws Exception {
        String other = task("NO");
        String task = task("NO");
        // Another task is scheduled for tomorrow, so the check dialog for tomorrow lists one
        // entry.
        post("api_teamtask/api_setshedule.php", "task_id", other, "userID", "2", "orgID", "1",
                "scheduleddate", day(1, "yyyy-MM-dd"), "comment", "Planned");
        MainContainer screen = myTasks(task);
        // Leaving the history before its reply arrives is no fault.
        click(row(screen, task), R.id.btnHistory);
        screen.getSupportFragmentManager().executePendingTransactions();
        screen.getSupportFragmentManager().popBackStackImmediate();
        settle();
        click(row(screen, task), R.id.btnSetShedule);
        // Picking tomorrow opens the check dialog, which lists what is already planned for that
        // day.
        pick(1);
        View check = shown(screen, CheckSheduleDialog.class).requireView();
        RecyclerView scheduled = check.findViewById(R.id.task_recycler);
        waitUntil(() -> scheduled.getAdapter() != null && scheduled.getAdapter().getItemCount() == 1);
        // Changing the date there updates the shown date to the day after tomorrow.
        click(check, R.id.tvChangeDate);
        pick(2);
        assertEquals(day(2, "dd/MM/yyyy"), text(check, R.id.tvScheduleDate));
        click(check, R.id.tvConfirmDate);
        View set = shown(screen, SetsheduleDialog.class).requireView();
        settle();
        // Confirming must add exactly one SetsheduleDialog.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SetsheduleDialog).count());
        type(set, R.id.edtComment, "Visit planned");
        click(set, R.id.tvSubmit);
        // The row status becomes "Scheduled on " plus the date as dd/MM/yyyy.
        waitUntil(() -> ("Scheduled on " + day(2, "dd/MM/yyyy")).equals(text(row(screen, task), R.id.tvStatus)));

        click(row(screen, task), R.id.btnHistory);
        View record = bind(loaded(screen, R.id.rvRemark), 0);
        assertEquals("Visit planned", text(record, R.id.tvComment));
        assertEquals(day(2, "dd/MM/yyyy"), text(record, R.id.tvScheduledDate));

        // Turning the device with the row's date picker open closes the picker, which has lost its row.
        screen.getSupportFragmentManager().popBackStackImmediate();
        // Waits for the list to rebuild after popping the history, then opens the row's picker.
        waitUntil(() -> row(screen, task) != null);
        click(row(screen, task), R.id.btnSetShedule);
        assertNull(rotate(screen).getSupportFragmentManager().findFragmentByTag("datePicker"));
    }

    @Test
    public void scheduleFromTaskDetailsChangesTheDateAndHistoryShowsThePhoto() throws Exception {
        task("NO");
        MainContainer home = login("staff1", "staff123");
        shadowOf(home).clickMenuItem(R.id.notification1);
        Activity newTasks = launch(nextStarted(home));
        // The first new-task row opens TaskDetails for it.
        bind(loaded(newTasks, R.id.rvScheduld), 0).performClick();
        // The device turns with each dialog open: the pickers close, the schedule dialogs stay.
        TaskDetails first = launch(nextStarted(newTasks));
        click(first, R.id.btnSetShedule);
        TaskDetails turned = rotate(first);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("datePicker"));
        click(turned, R.id.btnSetShedule);
        pick(1);
        click(shown(turned, CheckSheduleDialog.class).requireView(), R.id.tvChangeDate);
        TaskDetails details = rotate(turned);
        assertNull(details.getSupportFragmentManager().findFragmentByTag("datePicker"));
        View check = shown(details, CheckSheduleDialog.class).requireView();
        // The date picked before the rotation stays in the check dialog.
        assertEquals(day(1, "dd/MM/yyyy"), text(check, R.id.tvScheduleDate));
        click(check, R.id.tvChangeDate);
        pick(3);
        click(check, R.id.tvConfirmDate);
        shown(details, SetsheduleDialog.class);
        // The set-schedule dialog also survives rotation with its view.
        details = rotate(details);
        View set = shown(details, SetsheduleDialog.class).requireView();
        type(set, R.id.edtComment, "Checked the site");
        click(set, R.id.edtCapturePhoto);
        // The cropper stand-in returns the image file's Uri under this extra.
        shadowOf(details).receiveResult(nextStarted(details), Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(file("site.png"))));
        click(set, R.id.tvSubmit);
        // settle then lets the remaining work finish before the history opens.
        waitUntil(() -> "Task Scheduled Successfully".equals(ShadowToast.getTextOfLatestToast()));
        settle();

        click(details, R.id.btnHistory);
        // History opens in a MainContainer.
        MainContainer history = launch(nextStarted(details));
        View record = bind(loaded(history, R.id.rvRemark), 0);
        assertEquals(day(3, "dd/MM/yyyy"), text(record, R.id.tvScheduledDate));
        assertEquals(View.VISIBLE, record.findViewById(R.id.imgImage).getVisibility());
        // The photo sent with the schedule shows as one image in rvImage.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rvImage)).getAdapter().getItemCount());
    }

    /** A task the manager assigns to staff1, with a client OTP when otp is YES. */
    private static String task(String otp) throws Exception {
        // Every task goes to user 3 with the same 2030 deadline, so tests tell tasks apart only by
        // id.
        return managerAssigns("allocated_to", "3",
                "deadline_time", "2030-01-01 10:00:00", "title", "Pump", "task_detail", "Fix the pump",
                "otp_flag", otp, "client_name", "Mr Rao", "client_address", "Main Rd", "client_mobile", "9000000001");
    }

    private MainContainer myTasks(String task) {
        MainContainer screen = login("staff1", "staff123");
        click(screen, R.id.layMyTask);
        // Waits until the task's row is bound, because row() returns null while the list is
        // loading.
        waitUntil(() -> row(screen, task) != null);
        return screen;
    }

    /** The My Tasks row of the task, bound as the list binds it. */
    private static View row(Activity screen, String task) {
        RecyclerView list = screen.findViewById(R.id.task_recycler);
        // Guards for a missing list or adapter so that callers can poll. On a match, the row is
        // bound a second time for return.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (task.equals(text(bind(list, i), R.id.tvRefNumber))) {
                return bind(list, i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The list once it shows rows. */
    private static RecyclerView loaded(Activity screen, int id) {
        // Waits for the view, its adapter and at least one row.
        waitUntil(() -> screen.findViewById(id) != null && ((RecyclerView) screen.findViewById(id)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount() > 0);
        return screen.findViewById(id);
    }

    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        // A one-slot array keeps the match, because the lambda cannot assign a local variable.
        waitUntil(() -> (found[0] = screen.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    /** Picks the day so many days from today in the date picker on screen, as a user does. */
    private static void pick(int days) {
        // Waits until a date picker is the latest dialog and is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = later(days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the picker to close after OK is pressed.
        waitUntil(() -> !picker.isShowing());
    }

    private static String day(int days, String format) {
        // Locale.ENGLISH keeps the digits and format fixed: day(2, "dd/MM/yyyy") is the date two
        // days from now.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(later(days).getTime());
    }

    private static Calendar later(int days) {
        Calendar day = Calendar.getInstance();
        // Counts from the current time, so 0 means today and 1 means tomorrow.
        day.add(Calendar.DATE, days);
        return day;
    }

    private static View view(Object parent, int id) {
        // The parent must be an Activity or a View; anything else throws a ClassCastException.
        return parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
    }

    private static void click(Object parent, int id) {
        view(parent, id).performClick();
    }

    private static void type(Object parent, int id, String text) {
        ((EditText) view(parent, id)).setText(text);
    }

    private static String text(Object parent, int id) {
        // Returns null for a missing view, which lets polls and row() treat it as not loaded yet.
        return view(parent, id) == null ? null : ((TextView) view(parent, id)).getText().toString();
    }

    /** A small file in the app's cache folder, as the pickers hand over. */
    private File file(String name) throws Exception {
        // Written to the app's cache folder.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".png")) {
                // A .png name gets an 8x8 PNG; any other name gets "Site report" text, which the
                // upload check expects.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("Site report".getBytes("UTF-8"));
            }
        }
        return file;
    }

    private static String fetch(String path) {
        try (Scanner in = new Scanner(new URL(SERVER.baseUrl() + path).openStream(), "UTF-8").useDelimiter("\\A")) {
            // An empty body gives "".
            return in.hasNext() ? in.next() : "";
        } catch (Exception e) {
            return null;
        }
    }
}
