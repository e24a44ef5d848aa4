/*
 * Exercises the My Tasks list, its row buttons and the task screens reached from it. Tasks are set
 * up on SERVER over HTTP, from a manager account, before or after staff1 signs in. Setup helpers
 * (assign, upload, complete) talk to the server, and fetch reads back what a URL serves. View
 * probes (row, titles, text, texts, message) bind RecyclerView rows into fresh holders and read
 * their TextViews, so checks do not depend on layout passes. openMyTasks and list poll with
 * waitUntil until the adapter holds data, and only then do tests read rows.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.activity.BrowserActivity;
import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.activity.MenuItemActivity;
import com.valmetro.taskmanagmentapp.activity.NewTaskNotification;
import com.valmetro.taskmanagmentapp.activity.TaskDetails;
import com.valmetro.taskmanagmentapp.activity.TeamDetails;
import com.valmetro.taskmanagmentapp.dialog.CompletionDialog;
import com.valmetro.taskmanagmentapp.fragment.ArchiveList;
import com.valmetro.taskmanagmentapp.fragment.EmployeeList;
import com.valmetro.taskmanagmentapp.fragment.MyTaskFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Jobs on a user's own tasks: the My Tasks list, its rows' actions and the task screens. */
public class MyTasksTest extends AppTestBase {

    @Test
    public void listKeepsTheChosenSortAndFiltersBySearchAndTitle() throws Exception {
        // Before any task exists, opening the title picker offers zero titles. Popping the back
        // stack then clears the fragment, so the next open builds it again.
        MainContainer c = login("staff1", "staff123");
        c.findViewById(R.id.layMyTask).performClick();
        settle();
        ((MyTaskFragment) frame(c)).binding.edtSearTitle.performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        c.getSupportFragmentManager().popBackStackImmediate();

        // Gamma goes to user 4, so staff1 (user 3) sees only Alpha and Beta.
        assign("3", "Alpha", "2030-01-01 10:00:00", "NO");
        assign("3", "Beta", "2031-01-01 10:00:00", "NO");
        assign("4", "Gamma", "", "NO");
        MyTaskFragment f = openMyTasks(c);
        // By default the later deadline comes first: Beta (2031) before Alpha (2030). Spinner
        // position 1 switches to the earliest first.
        assertEquals(Arrays.asList("Beta", "Alpha"), titles(f));
        f.binding.spinner.setSelection(1);
        waitUntil(() -> titles(f).equals(Arrays.asList("Alpha", "Beta")));

        // The chosen sort outlives the fragment: reopening keeps position 1 and the ascending
        // order.
        c.getSupportFragmentManager().popBackStackImmediate();
        MyTaskFragment again = openMyTasks(c);
        assertEquals(1, again.binding.spinner.getSelectedItemPosition());
        assertEquals(Arrays.asList("Alpha", "Beta"), titles(again));

        // Search ignores case, so "BETA" keeps only Beta.
        again.binding.edtSearchTask.setText("BETA");
        assertEquals(Arrays.asList("Beta"), titles(again));
        // A search that matches nothing empties the adapter and toasts "No Data Matching".
        again.binding.edtSearchTask.setText("nothing like it");
        assertEquals(0, again.binding.taskRecycler.getAdapter().getItemCount());
        assertEquals("No Data Matching", ShadowToast.getTextOfLatestToast());

        // Once tasks exist, the title picker offers both titles, and picking entry 0 leaves only
        // Alpha.
        again.binding.edtSearTitle.performClick();
        ListView offered = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, offered.getAdapter().getCount());
        shadowOf(offered).performItemClick(0);
        assertEquals(Arrays.asList("Alpha"), titles(again));
    }

    @Test
    public void teamIconOpensEachAssigneeWithStatus() throws Exception {
        // The task goes to users 3 and 4 and only user 4 completes it, so the team screen lists
        // one Pending and then one Completed.
        String id = assign("3,4", "Survey", "", "NO");
        complete(id, "4");
        MainContainer c = login("staff1", "staff123");
        View team = row(openMyTasks(c), "Survey").findViewById(R.id.imgTeam);
        assertEquals(View.VISIBLE, team.getVisibility());
        team.performClick();
        // The captured intent is launched as its own activity to check the team list.
        TeamDetails details = launch(nextStarted(c));
        RecyclerView list = details.findViewById(R.id.task_recycler);
        // The adapter is set only once the server's reply arrives.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Priya Nair|Status : Pending", texts(row(list, 0), R.id.tvName, R.id.tvStatus));
        assertEquals("Arjun Das|Status : Completed", texts(row(list, 1), R.id.tvName, R.id.tvStatus));
    }

    @Test
    public void photoAndAttachmentOpenTheServedFileInTheBrowser() throws Exception {
        String id = assign("3", "Meter", "", "NO");
        // The two uploads carry the bodies "picture" and "document", so fetching a URL shows which
        // file it serves.
        upload("api_teamtask/api_insert_taskimage.php", id, "meter.jpg", "picture");
        upload("api_teamtask/api_insert_taskdoc.php", id, "bill.pdf", "document");
        MainContainer c = login("staff1", "staff123");
        View row = row(openMyTasks(c), "Meter");
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgImage).getVisibility());
        row.findViewById(R.id.imgImage).performClick();
        // The image intent is kept aside before the attachment click starts the next one.
        Intent image = nextStarted(c);
        row.findViewById(R.id.imgAttachment).performClick();
        assertEquals("document", fetch(nextStarted(c).getStringExtra("URL")));
        assertEquals("picture", fetch(image.getStringExtra("URL")));
        // The browser screen loads the URL from the image intent's URL extra into its WebView.
        BrowserActivity browser = launch(image);
        WebView page = browser.findViewById(R.id.webview);
        assertEquals(image.getStringExtra("URL"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void onlyTheAssignorArchivesACompletedTaskOrDeletesOne() throws Exception {
        // Both tasks go to users 2 and 3. Only Done is completed, by user 3, who is not the
        // assignor.
        String done = assign("2,3", "Done", "", "NO");
        assign("2,3", "Open", "", "NO");
        complete(done, "3");
        // For staff1, the delete button shows only the refusal message.
        row(openMyTasks(login("staff1", "staff123")), "Done").findViewById(R.id.btnDelete).performClick();
        assertEquals("Only Assignor Can Archive/Delete The Task", message());

        MainContainer c = login("manager", "manager123");
        MyTaskFragment f = openMyTasks(c);
        // The assignor cannot archive a task that is not completed.
        choose(row(f, "Open"), R.id.rbArchive);
        assertEquals("Only COMPLETED TASKS Can Be Archived", message());
        // Confirming the archive removes Done from the list and leaves Open.
        choose(row(f, "Done"), R.id.rbArchive);
        confirm("Are you sure to Archive this task?");
        waitUntil(() -> titles(f).equals(Arrays.asList("Open")));
        // Deleting Open leaves the list empty and makes the fragment's tvTite visible.
        choose(row(f, "Open"), R.id.rbDelete);
        confirm("All data will be deleted for ever,Are you sure to delete this task?");
        waitUntil(() -> f.binding.tvTite.getVisibility() == View.VISIBLE && titles(f).isEmpty());

        c.getSupportFragmentManager().popBackStackImmediate();
        // The Archive tile opens an employee list, and its first row opens that person's archive
        // holding only Done.
        c.findViewById(R.id.layArchive).performClick();
        row(list(c, EmployeeList.class, R.id.task_recycler), 0).performClick();
        RecyclerView archived = list(c, ArchiveList.class, R.id.rvArchivelist);
        assertEquals(1, archived.getAdapter().getItemCount());
        assertEquals("Title : Done", text(row(archived, 0), R.id.tvTitle));
    }

    @Test
    public void feedbackOpensInADialog() throws Exception {
        // The feedback text is stored on the server for the new task before staff1 signs in.
        SERVER.setFeedback(assign("3", "Repair", "", "NO"), "Neat and on time");
        View link = row(openMyTasks(login("staff1", "staff123")), "Repair").findViewById(R.id.tvFeedBack);
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals("Feedback", ((TextView) link).getText().toString());
        // The link shows the feedback as the dialog's message.
        link.performClick();
        assertEquals("Neat and on time", message());
    }

    @Test
    public void taskDetailsFromTheNewTaskListShowsTheTaskAndMarksItRead() throws Exception {
        // The deadline comes back split: the date as 04/05/2030 (dd/MM/yyyy) and the time
        // unchanged as 09:30:00.
        assign("3", "Install", "2030-05-04 09:30:00", "YES");
        MainContainer c = login("staff1", "staff123");
        // This menu item starts the unread new-task list, and its intent is kept to check later
        // that nothing is left unread.
        shadowOf(c).clickMenuItem(R.id.notification1);
        Intent unread = nextStarted(c);
        MenuItemActivity list = launch(unread);
        RecyclerView rows = list.findViewById(R.id.rvScheduld);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        TaskDetails details = launch(nextStarted(list));
        waitUntil(() -> text(details, R.id.tvTite).equals("Title :Install"));
        assertEquals("New Task Assigned|Install details|Assigned|Ravi Kumar|04/05/2030|09:30:00", texts(decor(details),
                R.id.tvHeading, R.id.tvTask, R.id.tvStatus, R.id.tvAssignby, R.id.tvTargetDate, R.id.tvTargetTime));
        // Seeing the details marks the task read, so the unread list then shows its empty-state
        // text.
        assertNoneUnread(unread);
        assertAssignToOtherOpensTheOtpReport(details);
    }

    @Test
    public void newTaskNotificationShowsTheClientTaskAndMarksItRead() throws Exception {
        // This task has no deadline, so the screen reads "No Target Date".
        String id = assign("3", "Install", "", "YES");
        login("staff1", "staff123");
        NewTaskNotification screen = launch(new Intent(app, NewTaskNotification.class).putExtra("TASK_ID", id));
        waitUntil(() -> text(screen, R.id.tvTite).equals("Title :Install"));
        assertEquals("Assigned|Ravi Kumar|No Target Date|Meena|9000000001|MG Road", texts(decor(screen), R.id.tvStatus,
                R.id.tvAssignby, R.id.tvTargetDate, R.id.tvCname, R.id.tvMobile, R.id.tvAddress));
        // Builds the unread list's intent by hand with TYPE NEW_TASK, the same way the menu opens
        // it.
        assertNoneUnread(new Intent(app, MenuItemActivity.class).putExtra("TYPE", "NEW_TASK"));
        // With a single assignee the team icon is gone, unlike the two-assignee task above.
        assertEquals(View.GONE, screen.findViewById(R.id.imgTeam).getVisibility());
        assertTrue(screen.findViewById(R.id.btnAssignToOther).isShown());
        assertAssignToOtherOpensTheOtpReport(screen);
    }

    /** The manager assigns a task from the manager's device; returns its id. */
    private static String assign(String to, String title, String deadline, String otp) throws Exception {
        // managerAssigns takes alternating field names and values. An empty deadline means none,
        // and otp YES adds the client OTP step.
        return managerAssigns("allocated_to", to,
                "deadline_time", deadline, "timezone", "Asia/Kolkata", "alert_task", "NO", "alert_type", "",
                "title", title, "task_detail", title + " details", "otp_flag", otp, "client_name", "Meena",
                "client_address", "MG Road", "client_mobile", "9000000001");
    }

    /** A file the manager's device attached to a task. */
    private static void upload(String path, String taskId, String name, String content) throws Exception {
        // The body goes out as octet-stream under the form field "file", with the task id as a
        // separate field.
        RequestBody file = RequestBody.create(content.getBytes(), MediaType.get("application/octet-stream"));
        // execute is synchronous, so the upload has finished before the test goes on, and close
        // releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl() + path).post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("task_id", taskId).addFormDataPart("file", name, file).build())
                .build()).execute().close();
    }

    /** An assignee's completion report, from the assignee's device. */
    private static void complete(String taskId, String userId) throws Exception {
        // Always reports for org 1 as Completed, with no photo and no OTP.
        post("api_teamtask/api_test_send_completion_report.php", "task_id", taskId, "userID", userId, "orgID", "1",
                "comment", "done", "status", "Completed", "photo", "", "otp_flag", "NO", "otp", "");
    }

    private static String fetch(String url) throws Exception {
        // The "\\A" delimiter makes the whole stream one token; an empty body makes next() throw.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    private static MyTaskFragment openMyTasks(MainContainer c) {
        c.findViewById(R.id.layMyTask).performClick();
        // Waits for MyTaskFragment in the frame with at least one row, so it never returns on an
        // empty list. settle then lets the remaining work finish.
        waitUntil(() -> frame(c) instanceof MyTaskFragment && ((MyTaskFragment) frame(c)).binding.taskRecycler
                .getAdapter().getItemCount() > 0);
        settle();
        return (MyTaskFragment) frame(c);
    }

    private static Fragment frame(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Waits for the fragment in the frame and its list's first reply. */
    private static RecyclerView list(MainContainer c, Class<?> fragment, int id) {
        // Checks the fragment type before its view, and the view before the adapter, because each
        // can still be missing while the screen loads.
        waitUntil(() -> fragment.isInstance(frame(c)) && frame(c).getView() != null
                && ((RecyclerView) frame(c).getView().findViewById(id)).getAdapter() != null);
        return frame(c).getView().findViewById(id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call makes a new holder and binds it, so the returned view is not in the list.
        // Clicks still run the adapter's listeners.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static View row(MyTaskFragment f, String title) {
        // A title not in the list gives index -1, which the adapter cannot bind.
        return row(f.binding.taskRecycler, titles(f).indexOf(title));
    }

    private static List<String> titles(MyTaskFragment f) {
        // Reads tvTite from each row in adapter order, which is the order the screen shows.
        return IntStream.range(0, f.binding.taskRecycler.getAdapter().getItemCount())
                .mapToObj(i -> text(row(f.binding.taskRecycler, i), R.id.tvTite)).collect(Collectors.toList());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(decor(activity), id);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String texts(View view, int... ids) {
        // Joins in id order with "|": two ids give, for example, "name|Status : Pending".
        return Arrays.stream(ids).mapToObj(id -> text(view, id)).collect(Collectors.joining("|"));
    }

    private static String message() {
        // android.R.id.message is where an AlertDialog shows its message text.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    private static void choose(View row, int option) {
        // The delete button opens a dialog with archive and delete options, and the given option
        // is then clicked.
        row.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    private static void confirm(String question) {
        assertEquals(question, message());
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    }

    private static void assertNoneUnread(Intent unreadList) {
        MenuItemActivity list = launch(unreadList);
        // Waits until the list shows its empty-state text.
        waitUntil(() -> text(list, R.id.tvTitle).equals("No Record Found"));
    }

    /** On a client task, assign-to-other opens the completion report with the client's OTP part. */
    private static void assertAssignToOtherOpensTheOtpReport(AppCompatActivity screen) {
        screen.findViewById(R.id.btnAssignToOther).performClick();
        // The completion dialog is found by its fragment tag "dialog", and layClentService is the
        // client OTP section.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") instanceof CompletionDialog);
        Dialog dialog = ((CompletionDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layClentService).getVisibility());
    }
}
