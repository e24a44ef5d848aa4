/*
 * Drives MainActivity's sign-in under Robolectric and checks what InternalStorage holds and which
 * screen opens next. One case signs in through the shared login helper, one leaves the password
 * empty and then gives a wrong one, and one switches the shadowed TelephonyManager between two
 * device ids before pressing connect. Together they show when a screen is started, when the
 * launcher finishes, and when only a toast comes back.
 */
package com.valmetro.taskmanagmentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.valmetro.taskmanagmentapp.activity.MainContainer;
import com.valmetro.taskmanagmentapp.storge.InternalStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Signing in from the launcher, by name and password or by this device's id. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheUserAndOpensTheDashboard() {
        MainContainer container = login("staff1", "staff123");
        InternalStorage storage = InternalStorage.getmInstance(app);
        assertEquals("3", storage.getUserId());
        assertEquals("1", storage.getOrgId());
        assertEquals("Staff", storage.getROLE());
        assertEquals("Priya Nair", storage.getFullName());
        // The stored hash must contain a colon and must not contain the plain password.
        assertTrue(storage.getPasswordHash().contains(":") && !storage.getPasswordHash().contains("staff123"));
        // isShown needs the view and all its ancestors to be visible, so this proves the dashboard
        // tile is on screen.
        assertTrue(container.findViewById(R.id.layMyTask).isShown());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyFieldSendsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.edtUserName.setText("staff1");
        main.binding.btnLogin.performClick();
        // With the password empty, the click sets an error on that field.
        assertEquals("Enter Password", main.binding.edtPssword.getError().toString());
        // After pending work runs, there is still no toast, which shows that nothing was sent and
        // no reply came back.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());

        main.binding.edtPssword.setText("nope");
        main.binding.btnLogin.performClick();
        // A wrong password ends with only a toast: no activity is started and the launcher stays
        // open.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void connectLogsInByDeviceIdAndRefusesAnUnknownDevice() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With this id, connect produces a toast and starts nothing.
        shadowOf(telephony).setDeviceId("000000000000000");
        main.binding.btnConnect.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(telephony).setDeviceId("356938035643802");
        main.binding.btnConnect.performClick();
        // With the second id, the launcher opens the dashboard, stores user id 2 and finishes
        // itself.
        Intent intent = nextStarted(main);
        assertEquals("DASHBOARD", intent.getStringExtra("TYPE"));
        assertEquals("2", InternalStorage.getmInstance(app).getUserId());
        assertTrue(main.isFinishing());
    }
}
