/*
 * Drives the IMEI compliance check end to end under Robolectric. Each check test reaches
 * PtaCheckActivity through MainActivity's More sheet, clicks a send or device button, and then
 * waits while the reply from the local server is handled on the main looper. pointAtStandIn sets
 * the "dirbs.baseUrl" system property to the address returned by DirbsServer.start() before it
 * assigns a new RemoteApiClient to the static App.dataStore. waitFor and resultDialog together
 * decide when a request has finished and which dialog shows its outcome.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.firestore.RemoteApiClient;
import standin.pta.DirbsServer;

/** The PTA IMEI check and its message explanations, from home's More sheet, against the DIRBS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PtaCheckTest {
    /**
     * Two fixed IMEIs with opposite expected outcomes: REGISTERED produces the compliant message
     * and NOT_REGISTERED produces the not-registered one, as the assertions below require.
     */
    static final String REGISTERED = "356938035643809";
    static final String NOT_REGISTERED = "490154203237518";

    @Before
    public void pointAtStandIn() {
        // commit writes synchronously, so the default operator is already stored before any
        // activity in the test is built.
        App.prefs.editor.putString("default_operator", "jazz").commit();
        // Starts the server for every test and publishes its base URL before the client on the
        // next line is created.
        System.setProperty("dirbs.baseUrl", DirbsServer.start());
        // App.dataStore is static, so each test replaces it with a client created after the
        // property above was set, not one left over from an earlier test.
        App.dataStore = new RemoteApiClient();
    }

    /** Idles the main looper until the reply of the stand-in has come back and been handled. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with a 25 ms sleep, about 10 seconds in all, so a reply arriving
        // on another thread has time to land. Each pass idles the main looper so callbacks posted
        // there actually run. The loop exits early as soon as done is true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition never came true, the test fails here instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    static PtaCheckActivity openFromMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_more).performClick();
        // The More sheet is the latest dialog. Robolectric records the activity its row starts
        // instead of launching it.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_check_pta_compliant).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PtaCheckActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is passed to the builder so the check screen receives whatever home
        // put in it.
        return Robolectric.buildActivity(PtaCheckActivity.class, started).setup().get();
    }

    static Dialog resultDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is showing and contains a detail view, so an
        // earlier dialog without one does not count as a result. waitFor polls on this.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.detail) != null ? dialog : null;
    }

    @Test
    public void typedImeiIsCheckedAndExplained() throws InterruptedException {
        PtaCheckActivity activity = openFromMore();
        TextView imei = activity.findViewById(R.id.edit_title);

        // empty: refused in place, nothing sent
        activity.findViewById(R.id.button_send).performClick();
        // An empty field only sets an error on the input layout, so no wait is needed here.
        assertEquals(activity.getString(R.string.enter_device_imei),
                ((TextInputLayout) activity.findViewById(R.id.layout_edit_title)).getError().toString());

        // a wrong check digit: the service's error description is shown
        imei.setText("356938035643808");
        activity.findViewById(R.id.button_send).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is also the failure message, so a failing run shows what was displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("check digit"));

        // a registered IMEI: token, check, then the result dialog
        imei.setText(REGISTERED);
        activity.findViewById(R.id.button_send).performClick();
        // A valid IMEI ends in the result dialog rather than a toast, so the wait polls
        // resultDialog instead.
        waitFor(() -> resultDialog() != null);
        Dialog dialog = resultDialog();
        assertEquals("IMEI " + REGISTERED + " is compliant: this device is registered with PTA",
                ((TextView) dialog.findViewById(R.id.detail)).getText().toString());
        // The dialog's cancel_button carries the explanation label. Clicking it must both dismiss
        // the dialog and start PtaMessagesActivity.
        TextView explanation = dialog.findViewById(R.id.cancel_button);
        assertEquals(activity.getString(R.string.message_explanation), explanation.getText().toString());
        explanation.performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(PtaMessagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thisPhonesImeiIsPickedFromTwoSims() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Without these grants the activity could not read SIM state or device IDs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Two ready slots with different device IDs: slot 0 reports REGISTERED and slot 1 reports
        // NOT_REGISTERED.
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setDeviceId(0, REGISTERED);
        shadowOf(telephony).setDeviceId(1, NOT_REGISTERED);
        // Two active subscriptions in slots 0 and 1, so the activity has two SIMs to choose
        // between.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Jazz").setIccId("8992001").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Zong").setIccId("8992002").buildSubscriptionInfo()));
        // App.cachedSims is static. Clearing it makes the SIM list come from the telephony state
        // set above.
        App.cachedSims = null;
        PtaCheckActivity activity = openFromMore();

        activity.findViewById(R.id.button_my_device_check).performClick();
        // Runs whatever the click posted before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.comfirm_imei), ((TextView) picker.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The picker lists IMEIs in slot order, so item 1 is the slot-1 IMEI.
        assertEquals(NOT_REGISTERED, picker.getListView().getAdapter().getItem(1));
        // Picking item 1 sends NOT_REGISTERED, which yields the not-registered result below.
        shadowOf(picker.getListView()).performItemClick(1);
        waitFor(() -> resultDialog() != null);
        assertEquals("IMEI " + NOT_REGISTERED + " is not registered with PTA",
                ((TextView) resultDialog().findViewById(R.id.detail)).getText().toString());
    }

    @Test
    public void eachExplanationButtonShowsItsText() {
        PtaMessagesActivity activity = Robolectric.buildActivity(PtaMessagesActivity.class).setup().get();
        // buttons and texts are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.action_button_one, R.id.action_button_two, R.id.action_button_three, R.id.action_button_four};
        int[] texts = {R.string.activity_pta_messages_action_one, R.string.activity_pta_messages_action_two,
                R.string.activity_pta_messages_action_three, R.string.activity_pta_messages_action_four};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.action_to_perform), ((TextView) dialog.findViewById(R.id.heading)).getText().toString());
            assertEquals(activity.getString(texts[i]), ((TextView) dialog.findViewById(R.id.detail)).getText().toString());
            // Each dialog is closed before the next click, so getLatestDialog on the next pass
            // returns the new one.
            dialog.findViewById(R.id.ok_button).performClick();
            assertTrue(!dialog.isShowing());
        }
    }
}
