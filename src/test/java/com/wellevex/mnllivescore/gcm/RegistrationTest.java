package com.wellevex.mnllivescore.gcm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Each test is a new app process: the process-wide LocalBroadcastManager of an earlier test
     * would hand its receivers that test's application.
     */
    @Before
    public void newProcess() throws Exception {
        // mInstance is the support library's static singleton; once it is null, the next
        // getInstance builds a manager bound to the current test's application.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Reads the flag the registration service stores after a successful send; a flag never written
     * counts as false.
     */
    private static boolean tokenSent() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(QuickstartPreferences.MNL_SENT_TOKEN_TO_SERVER, false);
    }

    @Test
    public void withoutPlayServicesGoogleDialogShowsAndTheServiceRegistersAndReports() {
        // Setup must show a dialog and start no service, so the test runs
        // RegistrationIntentService itself instead of relying on the activity.
        Robolectric.buildActivity(GCMBaseActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        Robolectric.buildIntentService(RegistrationIntentService.class).create().handleIntent();
        // The service's local broadcast is posted to the main looper, so the activity only
        // receives it, and shows its toast, once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tokenSent());
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.gcm.pubsub", Context.MODE_PRIVATE)
                .contains("/topics/global"));
        assertEquals("Registeration Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationWithoutNetworkFailsAndSaysSo() {
        Robolectric.buildActivity(GCMBaseActivity.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildIntentService(RegistrationIntentService.class).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tokenSent());
        assertEquals("Registeration Failed", ShadowToast.getTextOfLatestToast());
    }
}
