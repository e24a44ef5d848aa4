/*
 * Robolectric tests for the per-task screens: chat, the notepad and its photos, note editing, note
 * details, the map search and the task card dialog. Tasks are created on the in-process server
 * through managerAssigns or post, then staff1 logs in and opens a My Tasks row through
 * clickMyTaskRow. The Intent that comes back is launched, sometimes more than once, to see what a
 * reopened screen shows. row waits until a RecyclerView has bound the wanted position before it is
 * used. takePhoto plays the camera and crop screens by hand, passing each result back to the
 * screen that asked.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.activity.ChatBox;
import com.valmetro.taskmanagmentapp.activity.EditNotes;
import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.activity.MapsActivity;
import com.valmetro.taskmanagmentapp.activity.NotePadActivity;
import com.valmetro.taskmanagmentapp.activity.NoteZomeImage;
import com.valmetro.taskmanagmentapp.activity.NotesDetails;
import com.valmetro.taskmanagmentapp.dialog.NewTasak;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Chat and notes on a task, note images, the map screen and the task card dialog. */
public class ChatNotesTest extends AppTestBase {

    /** The manager assigns staff1 a task, as the manager's device does; returns its id. */
    private static String assignTask() throws Exception {
        // managerAssigns returns the new task's id, which later tests use in posts and compare
        // with screen extras.
        return managerAssigns("allocated_to", "3", "deadline_time", "2030-01-01 10:00:00", "timezone", "UTC", "title", "Fix pump",
                "task_detail", "Replace the seal", "otp_flag", "NO");
    }

    /** Opens My Tasks from the dashboard tile and clicks a button of the first row. */
    private static Intent clickMyTaskRow(MainContainer container, int button) {
        container.findViewById(R.id.layMyTask).performClick();
        waitUntil(() -> container.findViewById(R.id.task_recycler) != null);
        // Only the first row is used, so each test assigns a single task to staff1.
        row(container.findViewById(R.id.task_recycler), 0).findViewById(button).performClick();
        // The started Intent is returned, not launched, so a test can launch it again.
        return nextStarted(container);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition stays null until the position has been laid out, so
        // this waits for the adapter and for that binding.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity screen, int list) {
        // Counts the adapter's items, which includes rows not yet laid out.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Types into the screen's box and presses send. */
    private static void send(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.chatbox)).setText(text);
        // Sending reads the text already set in the chatbox field.
        screen.findViewById(R.id.button_send).performClick();
    }

    /** Opens the unread messages from the chat badge. */
    private static Activity unreadMessages(MainContainer container) {
        container.findViewById(R.id.notification).performClick();
        Activity unread = launch(nextStarted(container));
        // Waits until the list has an adapter, so the caller can count it even when it is empty.
        waitUntil(() -> ((RecyclerView) unread.findViewById(R.id.rvScheduld)).getAdapter() != null);
        return unread;
    }

    @Test
    public void chatSendsAMessageThatTheOthersSeeUnreadUntilTheyOpenIt() throws Exception {
        assignTask();
        ChatBox chat = launch(clickMyTaskRow(login("staff1", "staff123"), R.id.btnMessage));
        // The header loads from the server, so the test waits for it before checking the task
        // text.
        waitUntil(() -> text(chat, R.id.tvTite).equals("Title :Fix pump"));
        assertEquals("Task : Replace the seal", text(chat, R.id.tvTask));
        send(chat, "Seal ordered");
        View mine = row(chat.findViewById(R.id.task_recycler), 0);
        assertEquals("Seal ordered", text(mine, R.id.text_sent_message_body));
        // Your own message shows in the sender layout with a date, and the receiver layout is
        // hidden.
        assertTrue(mine.findViewById(R.id.laySender).isShown() && mine.findViewById(R.id.tvDate).isShown());
        assertFalse(mine.findViewById(R.id.layReciver).isShown());

        MainContainer manager = login("manager", "manager123");
        // The manager's chat badge counts the one message staff1 sent.
        waitUntil(() -> text(manager.findViewById(R.id.notification), android.R.id.text1).equals("1"));
        Activity unread = unreadMessages(manager);
        View item = row(unread.findViewById(R.id.rvScheduld), 0);
        assertEquals("Title : Fix pump", text(item, R.id.tvTitle));
        item.performClick();
        ChatBox managerChat = launch(nextStarted(unread));
        send(managerChat, "Thanks");
        View theirs = row(managerChat.findViewById(R.id.task_recycler), 0);
        // In the manager's chat, staff1's message shows in the receiver layout, with the sender's
        // name and a time.
        assertTrue(theirs.findViewById(R.id.layReciver).isShown());
        assertEquals("Priya Nair", text(theirs, R.id.text_message_name));
        assertEquals("Seal ordered", text(theirs, R.id.text_message_body));
        assertFalse(text(theirs, R.id.text_message_time).isEmpty());
        View reply = row(managerChat.findViewById(R.id.task_recycler), 1);
        assertEquals("Thanks", text(reply, R.id.text_sent_message_body));
        // The manager's reply, in the row after it, is shown without a date.
        assertFalse(reply.findViewById(R.id.tvDate).isShown());
        // Once the chat was opened, the unread message list is empty.
        assertEquals(0, count(unreadMessages(manager), R.id.rvScheduld));
    }

    @Test
    public void notesListTheUsersOwnNewestFirstAndTheMicAppendsSpeech() throws Exception {
        String taskId = assignTask();
        // A note from user 2 on the same task; the grid later holds only staff1's two notes.
        post("api_teamtask/api_notepad.php", "task_id", taskId, "talk", "Manager's own", "userID", "2");
        NotePadActivity notes = launch(clickMyTaskRow(login("staff1", "staff123"), R.id.btnNotes));
        waitUntil(() -> text(notes, R.id.tvTite).equals("Title :Fix pump"));
        RecyclerView grid = notes.findViewById(R.id.task_recycler);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        EditText box = notes.findViewById(R.id.chatbox);
        send(notes, "Check valve");
        // Waiting for the box to clear makes sure the first note was handled before the second is
        // sent.
        waitUntil(() -> box.getText().length() == 0);
        send(notes, "Order seal");
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Newest first: the note sent second is at position 0.
        assertEquals("Order seal", text(row(grid, 0), R.id.tvNote));
        assertEquals("Check valve", text(row(grid, 1), R.id.tvNote));
        // The manager deletes the task meanwhile: the refused note still closes the progress dialog.
        post("api_teamtask/api_taskdelete.php", "task_id", taskId);
        send(notes, "Late note");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // With activity checks on, an intent that no activity resolves can't be started, so the
        // first mic tap shows the not-supported toast.
        shadowOf(app).checkActivities(true);
        box.setText("buy milk");
        notes.findViewById(R.id.imgMic).performClick();
        assertEquals(app.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
        // A recogniser activity with the speech filter makes the second tap start it for a result.
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName recogniser = new ComponentName("speech.app", "speech.app.Recognise");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(recogniser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(recogniser, filter);
        notes.findViewById(R.id.imgMic).performClick();
        IntentForResult asked = shadowOf(notes).getNextStartedActivityForResult();
        shadowOf(notes).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("today", "to day"))));
        // The first result is added after the existing text with a space: "buy milk" plus "today".
        assertEquals("buy milk today", box.getText().toString());
    }

    /** A photo through the crop screen the camera button starts; a cancel first adds nothing. */
    private static void takePhoto(Activity screen, int cameraButton) {
        // The camera button starts the crop screen for a result.
        screen.findViewById(cameraButton).performClick();
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // A cancel first must add no image.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        // The crop screen is launched with the same intent. It asks its camera for a result and
        // gets an 8x8 bitmap, and what it returns is handed back to the calling screen.
        Activity cropper = launch(crop.intent);
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void croppedImageIsKeptUnderTheTaskApartFromNotesAndOpensFullSize() throws Exception {
        String taskId = assignTask();
        Intent open = clickMyTaskRow(login("staff1", "staff123"), R.id.btnNotes);
        NotePadActivity notes = launch(open);
        takePhoto(notes, R.id.imgCamera);
        // One image after the cancel and the good result.
        assertEquals(1, count(notes, R.id.rvImage));

        // Relaunching the same intent shows the saved image, so it outlives the first screen.
        NotePadActivity again = launch(open);
        row(again.findViewById(R.id.rvImage), 0).findViewById(R.id.imgImage).performClick();
        Intent zoom = nextStarted(again);
        // The zoom screen gets a path in the app's cache dir.
        assertTrue(zoom.getStringExtra("PATH").startsWith(app.getCacheDir().getPath()));
        NoteZomeImage full = launch(zoom);
        assertNotNull(((ImageView) full.findViewById(R.id.imgImage)).getDrawable());

        // The first note's id is the task's: each keeps its own images.
        send(again, "Seal photo");
        row(again.findViewById(R.id.task_recycler), 0).findViewById(R.id.cardNote).performClick();
        Intent editNote = nextStarted(again);
        assertEquals(taskId, editNote.getStringExtra("ID"));
        EditNotes edit = launch(editNote);
        // The note's edit screen starts without the task's image.
        assertEquals(0, count(edit, R.id.rvImage));
        takePhoto(edit, R.id.camera);
        assertEquals(1, count(edit, R.id.rvImage));
        // Adding an image to the note leaves the task's own list at one.
        assertEquals(1, count(launch(open), R.id.rvImage));
    }

    @Test
    public void editedNoteIsShownWhenTheNotesComeBack() throws Exception {
        assignTask();
        Intent open = clickMyTaskRow(login("staff1", "staff123"), R.id.btnNotes);
        // A controller is kept so the notes screen can be paused and resumed by hand.
        ActivityController<NotePadActivity> notes = Robolectric.buildActivity(NotePadActivity.class, open).setup();
        send(notes.get(), "Check valve");
        RecyclerView grid = notes.get().findViewById(R.id.task_recycler);
        row(grid, 0).findViewById(R.id.cardNote).performClick();
        EditNotes edit = launch(nextStarted(notes.get()));
        // Pausing the notes screen copies what happens when the edit screen covers it.
        notes.pause();
        TextView text = edit.findViewById(R.id.textView1);
        assertEquals("Check valve", text.getText().toString());
        text.setText("Valve replaced");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitUntil(edit::isFinishing);
        notes.resume();
        // After resume, the grid shows the edited text in its first row.
        waitUntil(() -> text(row(grid, 0), R.id.tvNote).equals("Valve replaced"));
    }

    @Test
    public void noteDetailsShowTheGivenText() {
        Activity details = launch(new Intent(app, NotesDetails.class).putExtra("NOTES", "Bring the ladder"));
        assertEquals("Bring the ladder", text(details, R.id.tvNote));
    }

    @Test
    public void mapMarksAndKeepsThePickedPlaceAndShowsAnErrorMessage() {
        MapsActivity maps = launch(new Intent(app, MapsActivity.class));
        settle();
        // The map fragment's view is a TextView that lists the camera moves and markers, one per
        // line; on start it holds the fixed Sydney marker.
        assertTrue(((TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText()
                .toString().endsWith("\nMarker in Sydney: lat/lng: (-34.0,151.0)"));
        // The place search fragment's view is an EditText; the search action picks the typed
        // place.
        EditText search = (EditText) maps.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        search.setText("Harbour Depot");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The picked address and coordinates are kept in MapsActivity's companion fields, which
        // the expected marker text uses.
        assertEquals("Harbour Depot", MapsActivity.Companion.getPlaceAdress());
        String picked = "lat/lng: (" + MapsActivity.Companion.getMlatitude() + "," + MapsActivity.Companion.getMlongitude() + ")";
        assertEquals("Camera: " + picked + "\nMarker in Sydney: lat/lng: (-34.0,151.0)\nHarbour Depot: " + picked,
                ((TextView) maps.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString());

        // A blank search shows a message dialog and keeps the place picked before.
        search.setText(" ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message)
                .contains("No place was entered."));
        assertEquals("Harbour Depot", MapsActivity.Companion.getPlaceAdress());
    }

    @Test
    public void taskCardDialogShowsTheRowLayoutAndToastsTheDate() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewTasak card = new NewTasak();
        Bundle args = new Bundle();
        // The card gets its date as the "DATE" argument, which the toast shows after "str".
        args.putString("DATE", "2030-01-01");
        card.setArguments(args);
        card.show(host.getSupportFragmentManager(), "card");
        settle();
        assertTrue(card.getDialog().isShowing());
        // The dialog's view holds the row layout, so a row button such as btnNotes is in it.
        assertNotNull(card.getView().findViewById(R.id.btnNotes));
        assertEquals("str2030-01-01", ShadowToast.getTextOfLatestToast());
    }
}
