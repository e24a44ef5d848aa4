/*
 * Robolectric tests that drive an assignor's screens inside MainContainer against the in-process
 * task server the base class provides. Each test logs in, then moves through the screens with a
 * few helpers. pick taps a dashboard tile and a row of the staff list. row scrolls a list until a
 * row shows the wanted text. form waits for the assign form and returns its view binding. shown
 * finds an open dialog. pushes copies the notifications the server recorded, and assign and read
 * reach the server directly to set up or check data. The helpers only poll, so every step waits
 * for its screen before it acts.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.activity.CompetionNotification;
import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.databinding.FragmentAssignTaskBinding;
import com.valmetro.taskmanagmentapp.fragment.ArchiveList;
import com.valmetro.taskmanagmentapp.fragment.AssignTaskTest;
import com.valmetro.taskmanagmentapp.fragment.DashboardFragment;
import com.valmetro.taskmanagmentapp.fragment.EmployeeList;
import com.valmetro.taskmanagmentapp.server.Store;
import com.valmetro.taskmanagmentapp.server.TaskServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** An assignor's jobs: assign a task, divert it to another person, look at archived tasks. */
public class AssignJobsTest extends AppTestBase {

    @Test
    public void assignedTaskWithPhotoAndFileReachesEveryTickedPerson() throws Exception {
        MainContainer container = login("manager", "manager123");
        // The manager's assign list has five rows here; staff1's has three in the next test, so
        // the list depends on who is logged in.
        assertEquals(5, pick(container, R.id.layAssignTask, "Self").getAdapter().getItemCount());
        EditText search = container.findViewById(R.id.edtSearchName);
        // The search matches regardless of case ("arjun", "PRIYA"), and tile 0 makes pick stay on
        // the list already shown.
        search.setText("arjun");
        pick(container, 0, "Arjun Das");
        search.setText("PRIYA");
        pick(container, 0, "Priya Nair");
        // Clearing the search brings the full list back, so the Self row can be found again.
        search.setText("");
        pick(container, 0, "Self");
        submit(container);
        FragmentAssignTaskBinding form = form(container);
        form.edtTask.setText("Check the pump");
        form.btnProceed.performClick();
        // The date section appears only once Proceed is pressed with a task entered.
        assertTrue(form.layTagetDate.isShown());
        form.autocomplete.setText("Pump service");
        // Next year keeps the picked date in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        form.edtTrgetDate.performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) shown(DatePickerDialog.class);
        // DatePicker months count from zero, so month 2 is March; the field then reads
        // day/month/year with the time, e.g. 05/03/<year> 09:07:00.
        date.updateDate(year, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) shown(TimePickerDialog.class);
        time.updateTime(9, 7);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("05/03/" + year + " 09:07:00", form.edtTrgetDate.getText().toString());
        form.cbClient.setChecked(true);
        form.edtCllientName.setText("Kiran Rao");
        form.edtNumber.setText("9876543210");

        // The device's camera app and media store.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Registering an activity with an ACTION_IMAGE_CAPTURE filter lets the capture intent
        // resolve on the shadow package manager.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // One media store row: whatever the app writes goes into the jpeg buffer, and each read
        // gets a new stream over those bytes, so the saved photo can be read back for upload.
        Uri stored = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(container.getContentResolver()).registerOutputStream(stored, jpeg);
        shadowOf(container.getContentResolver()).registerInputStreamSupplier(stored,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        form.edtCapturePhoto.performClick();
        // A 4x4 bitmap in the "data" extra stands in for the camera's thumbnail result.
        answer(container, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        File doc = new File(app.getCacheDir(), "readings.txt");
        Files.write(doc.toPath(), "pressure 4 bar".getBytes(StandardCharsets.UTF_8));
        form.edtAttachFile.performClick();
        IntentForResult picker = shadowOf(container).getNextStartedActivityForResult();
        // A cancelled file picker must leave the attachment field empty.
        shadowOf(container).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", form.edtAttachFile.getText().toString());
        form.edtAttachFile.performClick();
        answer(container, new Intent().setData(Uri.fromFile(doc)));

        form.btnSubmit.performClick();
        waitUntil(() -> frame(container) instanceof DashboardFragment);
        // Two pushes, to ids 3 and 4, carry the title chosen in the autocomplete, not the task
        // text.
        waitUntil(() -> pushes().size() == 2);
        String sent = String.join("\n", pushes());
        assertTrue(sent.contains("to 3 ") && sent.contains("to 4 ") && sent.contains("Assigned: Pump service"));

        // A second device logs in as staff2 and must see one new task on its new-task badge.
        MainContainer arjun = login("staff2", "staff234");
        waitUntil(() -> arjun.findViewById(R.id.notification1) != null && "1".equals(((TextView) arjun
                .findViewById(R.id.notification1).findViewById(android.R.id.text1)).getText().toString()));
        arjun.findViewById(R.id.layMyTask).performClick();
        View row = row(arjun, R.id.task_recycler, "Check the pump");
        row.findViewById(R.id.imgImage).performClick();
        // The photo and attachment buttons each start a viewer with the file's URL in the "URL"
        // extra.
        String photo = nextStarted(arjun).getStringExtra("URL");
        row.findViewById(R.id.imgAttachment).performClick();
        String file = nextStarted(arjun).getStringExtra("URL");
        // Uploads are named with a running number and an underscore; the attachment keeps its own
        // name after that prefix.
        assertTrue(photo.contains("/uploads/1_") && file.endsWith("/uploads/2_readings.txt") && jpeg.size() > 0);
        // Both files are fetched over HTTP and must match what was written: the camera bytes and
        // the text file.
        assertArrayEquals(jpeg.toByteArray(), read(photo));
        assertEquals("pressure 4 bar", new String(read(file), StandardCharsets.UTF_8));

        MainContainer again = login("manager", "manager123");
        pick(again, R.id.layAssignTask, "Self");
        submit(again);
        // The title entered before is offered again as the first autocomplete suggestion in a
        // later form.
        assertEquals("Pump service", form(again).autocomplete.getAdapter().getItem(0));
    }

    @Test
    public void formRefusesWhatIsMissingAndStaffPickFromTheirTeam() {
        MainContainer container = login("staff1", "staff123");
        container.findViewById(R.id.layAssignTask).performClick();
        // Running the pending transactions makes the list fragment's view exist before the search
        // box is used.
        container.getSupportFragmentManager().executePendingTransactions();
        // A search typed before the staff list arrives filters nothing, and the list still comes.
        ((EditText) container.findViewById(R.id.edtSearchName)).setText("");
        assertEquals(3, pick(container, 0, "Self").getAdapter().getItemCount());
        pick(container, 0, "Self");
        submit(container);
        // After two taps on Self, submit is refused with the Select Staff toast.
        assertEquals("Select Staff", ShadowToast.getTextOfLatestToast());
        pick(container, 0, "Arjun Das");
        submit(container);
        FragmentAssignTaskBinding form = form(container);
        form.btnProceed.performClick();
        // Proceed with an empty task sets an error and keeps the date section hidden.
        assertEquals("Enter Task", form.edtTask.getError().toString());
        assertFalse(form.layTagetDate.isShown());
        form.edtTask.setText("Replace the filter");
        form.btnProceed.performClick();
        // With Skip chosen instead of a date, the next refusals come from the client fields: an
        // empty name, then a five-digit number.
        form.rdSkip.setChecked(true);
        form.cbClient.setChecked(true);
        form.btnSubmit.performClick();
        assertTrue(shown("Enter Name").isShowing());
        form.edtCllientName.setText("Kiran Rao");
        form.edtNumber.setText("98765");
        form.btnSubmit.performClick();
        assertTrue(shown("Enter Valid Number").isShowing());
        settle();
        // Every submit was refused, so the server recorded no push.
        assertTrue(pushes().isEmpty());
        // Turning the device with the date pickers open closes them: they have lost their field.
        form.edtTrgetDate.performClick();
        settle();
        assertNull(rotate(container).getSupportFragmentManager().findFragmentByTag("datePicker"));
    }

    @Test
    public void singleTaskGoesToTheOtherPersonButGroupTaskStays() throws Exception {
        // One task goes to a single person and one to ids 3 and 4 together.
        assign("3", "Read the meters");
        assign("3,4", "Survey the site");
        MainContainer container = login("manager", "manager123");
        // From the team tile, tapping a person opens that person's task list.
        pick(container, R.id.layAssignToTeam, "Priya Nair");
        row(container, R.id.task_recycler, "Survey the site").findViewById(R.id.btnAssignToOther).performClick();
        assertTrue(shown("Group Task cannot be diverted to other").isShowing());
        row(container, R.id.task_recycler, "Read the meters").findViewById(R.id.btnAssignToOther).performClick();
        pick(container, 0, "Arjun Das");
        // The diverting list changes the title and shows a submit button, which the plain task
        // list doesn't.
        assertEquals("Assign To Other", container.getTitle().toString());
        assertTrue(container.findViewById(R.id.btnSubmit).isShown());
        submit(container);
        ((androidx.appcompat.app.AlertDialog) shown("Are You Sure ?")).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        waitUntil(() -> frame(container) instanceof DashboardFragment);
        assertEquals("Task Assigned Successfully", ShadowToast.getTextOfLatestToast());

        // Priya's list now holds only the group task.
        pick(container, R.id.layAssignToTeam, "Priya Nair");
        row(container, R.id.task_recycler, "Survey the site");
        assertEquals(1, ((RecyclerView) container.findViewById(R.id.task_recycler)).getChildCount());
        // Back on the staff list, Arjun has the diverted task, and it is sent back to Priya.
        container.getSupportFragmentManager().popBackStackImmediate();
        pick(container, 0, "Arjun Das");
        row(container, R.id.task_recycler, "Read the meters").findViewById(R.id.btnAssignToOther).performClick();
        // Leaving before the server answers is no fault, and the task still goes.
        pick(container, 0, "Priya Nair");
        submit(container);
        ((androidx.appcompat.app.AlertDialog) shown("Are You Sure ?")).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // Two immediate pops leave the screens while the divert request may still be running.
        container.getSupportFragmentManager().popBackStackImmediate();
        container.getSupportFragmentManager().popBackStackImmediate();
        pick(container, 0, "Priya Nair");
        // The task shows in Priya's list again after that early exit.
        row(container, R.id.task_recycler, "Read the meters");
    }

    @Test
    public void archiveListsAPersonsArchivedTasksAndOpensOne() throws Exception {
        assign("3", "Audit the store");
        // Task id 1 is the task assigned just before, the first one on this server.
        post("api_teamtask/api_archivetask.php", "task_id", "1");
        MainContainer container = login("manager", "manager123");
        pick(container, R.id.layArchive, "Arjun Das");
        // A person with nothing archived gets the No Data Found toast.
        waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        container.getSupportFragmentManager().popBackStackImmediate();
        pick(container, 0, "Priya Nair");
        waitUntil(() -> frame(container) instanceof ArchiveList);
        row(container, R.id.rvArchivelist, "Audit the store").performClick();
        // Opening an archived row starts CompetionNotification; its title is the first word of the
        // task, since assign uses that as the title.
        CompetionNotification task = launch(nextStarted(container));
        TextView title = task.findViewById(R.id.tvTite);
        waitUntil(() -> title.getText().toString().equals("Title :Audit"));
        // An archived task shows no delete button.
        assertFalse(task.findViewById(R.id.btnDelete).isShown());
    }

    /** Taps the tile (0: none), then the staff row of that name: ticks it or opens that person's screen. */
    private static RecyclerView pick(MainContainer container, int tile, String name) {
        // 0 means the staff list is already on screen.
        if (tile != 0) {
            container.findViewById(tile).performClick();
        }
        waitUntil(() -> frame(container) instanceof EmployeeList);
        row(container, R.id.task_recycler, name).performClick();
        return container.findViewById(R.id.task_recycler);
    }

    /**
     * Checks only the list's direct children, each searched in depth by contains; null when none
     * matches.
     */
    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of the shown list that shows the text, scrolling down to it as a user does. */
    private static View row(MainContainer container, int list, String text) {
        // A one-element array lets the polling lambda hand the found row out.
        View[] row = new View[1];
        waitUntil(() -> {
            ViewGroup rows = container.findViewById(list);
            // While the list exists but has no matching row, it scrolls 200 pixels per poll, so
            // rows below the screen get bound.
            if (rows != null && (row[0] = find(rows, text)) == null) {
                rows.scrollBy(0, 200);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * Recurses with find through every nested ViewGroup.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        return view instanceof ViewGroup && find((ViewGroup) view, text) != null;
    }

    private static void submit(MainContainer container) {
        container.findViewById(R.id.btnSubmit).performClick();
    }

    private static FragmentAssignTaskBinding form(MainContainer container) {
        // Waits for the view as well, since the binding is only read once the fragment has one.
        waitUntil(() -> frame(container) instanceof AssignTaskTest && frame(container).getView() != null);
        return ((AssignTaskTest) frame(container)).binding;
    }

    private static Fragment frame(MainContainer container) {
        return container.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Answers the screen the form started for a result, as that screen would. */
    private static void answer(Activity activity, Intent data) {
        // Answers the most recent start-for-result with RESULT_OK, then settles so the result
        // handling runs.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** The showing dialog of that type, or with a text containing the given one. */
    private static Dialog shown(Object what) {
        // A Class argument matches by type, any other argument by text; with no match it fails the
        // test instead of returning null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (what instanceof Class ? ((Class<?>) what).isInstance(dialog)
                    : contains(dialog.getWindow().getDecorView(), (String) what))) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog " + what);
    }

    /** The pushes the server would have sent. */
    @SuppressWarnings("unchecked")
    private static List<String> pushes() {
        // Reads the private store of SERVER and its pushes list by reflection. The copy is made
        // while holding the store's monitor, so the test gets a snapshot rather than the live
        // list.
        try {
            Field store = TaskServer.class.getDeclaredField("store");
            Field pushes = Store.class.getDeclaredField("pushes");
            store.setAccessible(true);
            pushes.setAccessible(true);
            Object server = store.get(SERVER);
            synchronized (server) {
                return new ArrayList<>((List<String>) pushes.get(server));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A task the manager assigned earlier, from their own device. */
    private static void assign(String to, String task) throws Exception {
        // Posts as creator 2 in org 1 with no deadline; the title is the task's first word, e.g.
        // "Audit" for "Audit the store".
        post("api_teamtask/api_task_test.php", "orgID", "1", "createdby_id", "2", "allocated_to", to,
                "title", task.split(" ")[0], "task_detail", task, "deadline_time", "");
    }

    private static byte[] read(String url) throws Exception {
        // try-with-resources closes the stream after all bytes are read.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
