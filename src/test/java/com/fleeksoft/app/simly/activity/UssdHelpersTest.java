/*
 * Exercises the USSD and SMS shortcuts in home's More sheet against SIM setups built by phone().
 * It checks which SIM is used, which code or SMS target results, and how the permission request
 * and the operator picker feed back into the same actions. Each action ends in an intent read from
 * home's shadow. assertDialled checks both the code and the extras that route the intent to a SIM
 * slot. Tests share home and more through openMore, which must run before tap(more, ...) is used.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The USSD and SMS helpers of home's More sheet, on a phone with 0, 1 or 2 SIMs. */
@RunWith(RobolectricTestRunner.class)
public class UssdHelpersTest {
    /**
     * Set by openMore. Each test builds its own home, and more holds the More sheet dialog it
     * opened.
     */
    private MainActivity home;
    private Dialog more;

    /** The phone's SIMs by slot: a carrier name makes the slot's SIM ready, null leaves it empty. */
    static void phone(String... carriers) {
        Context app = RuntimeEnvironment.getApplication();
        List<SubscriptionInfo> sims = new ArrayList<>();
        // Both slots are written on every call, so any slot beyond the names given is marked
        // absent. Subscription ids are slot + 1, so phone(null, name) yields a single subscription
        // with id 2 in slot 1.
        for (int slot = 0; slot < 2; slot++) {
            boolean ready = slot < carriers.length && carriers[slot] != null;
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(slot, ready ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
            if (ready) sims.add(SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot).setCarrierName(carriers[slot]).setIccId("899200" + slot).buildSubscriptionInfo());
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(sims);
    }

    /** Starts home and opens the More sheet. */
    private void openMore(boolean granted) {
        // When granted is false nothing is granted, which leaves the first helper tap to ask for
        // permissions.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(App.requiredPermissions);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_more).performClick();
        more = ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then drains the looper so that dialogs or intents posted by the click exist before
     * the next lookup.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The code travels encoded (a '#' would end the URI) with the slot in the dual-SIM extras. */
    static void assertDialled(Intent intent, String action, String code, int slot) {
        assertEquals(action, intent.getAction());
        assertEquals(code, intent.getData().getSchemeSpecificPart());
        assertNull(intent.getData().getFragment());
        // getIntExtra defaults to -1, so a missing slot extra fails even for an expected slot of
        // 0.
        assertTrue(intent.getBooleanExtra("com.android.phone.force.slot", false));
        assertEquals(slot, intent.getIntExtra("com.android.phone.extra.slot", -1));
        assertEquals(slot, intent.getIntExtra("simSlot", -1));
    }

    @Test
    public void checkBalanceAsksForPermissionsThenPicksOneOfTwoSims() {
        phone("Telenor PK", "Zong");
        openMore(false);
        tap(more, R.id.layout_check_balance);
        // The tap without permissions must request exactly App.requiredPermissions.
        // assertArrayEquals compares position by position, so the order counts too.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(App.requiredPermissions, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(App.requiredPermissions);
        // The grants are set on the shadow before the callback is delivered, so the real granted
        // state agrees with the GRANTED results passed in.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();

        // With two ready SIMs a SIM picker opens. Choosing the second SIM dials *222# with slot
        // index 1.
        tap(ShadowDialog.getLatestDialog(), R.id.layout_sim2);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "*222#", 1);
    }

    @Test
    public void onlyAPermissionStillMissingAndAskedBeforeIsReportedDenied() {
        phone("Zong");
        // Only CALL_PHONE is granted, and both permissions are stored as false in permissionPrefs.
        // Each of the two requests reports only the still-missing READ_PHONE_STATE as denied, so
        // the list holds it twice. The granted permission is never reported, even though it has a
        // stored entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getSharedPreferences("permissionPrefs", Context.MODE_PRIVATE).edit().putBoolean("android.permission.CALL_PHONE", false)
                .putBoolean("android.permission.READ_PHONE_STATE", false).commit();
        List<String> denied = new ArrayList<>();
        app.permission.PermissionRequester requester = new app.permission.PermissionRequester(home).withPermissions(App.requiredPermissions);
        requester.requestPermissions(result -> denied.addAll(result.deniedPermissions));
        requester.requestPermissions(result -> denied.addAll(result.deniedPermissions));
        assertEquals(List.of("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_STATE"), denied);
    }

    @Test
    public void advanceBalanceUsesTheOnlySim() {
        // Slot 0 is empty and slot 1 holds the only SIM. No picker appears, and the code is
        // dialled with slot 1.
        phone(null, "Ufone");
        openMore(true);
        tap(more, R.id.layout_advance_balance);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "*456#", 1);
    }

    @Test
    public void helplineWithoutSimCallsTheDefaultOperator() {
        // With no SIM at all, the stored default operator decides the helpline number, and the
        // intent carries slot 0.
        phone();
        App.prefs.editor.putString("default_operator", "warid").commit();
        openMore(true);
        tap(more, R.id.layout_sim_helpline);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "321", 0);
    }

    @Test
    public void ownNumberOpensTheSmsAppForZongAndDialsForJazz() {
        // The own-number helper depends on the operator: the first SIM's operator gets an SMS to
        // 777 with body MYNO, and the second SIM's operator gets *99# dialled on slot 1.
        phone("Zong", "Jazz");
        openMore(true);
        tap(more, R.id.layout_check_sim_number);
        tap(ShadowDialog.getLatestDialog(), R.id.layout_sim1);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:777", sms.getDataString());
        assertEquals("MYNO", sms.getStringExtra("sms_body"));

        // more is still the same dialog object, so its row can be tapped again without rebuilding
        // home.
        tap(more, R.id.layout_check_sim_number);
        tap(ShadowDialog.getLatestDialog(), R.id.layout_sim2);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "*99#", 1);
    }

    @Test
    public void longPressRunsTheHelperForAnOperatorPickedByHand() {
        phone("Zong");
        openMore(true);
        // A long press asks for an operator by hand instead of using the detected SIM. The chosen
        // operator's code is dialled on slot 0, even though the only SIM belongs to another
        // operator.
        more.findViewById(R.id.layout_check_balance).performLongClick();
        tap(ShadowDialog.getLatestDialog(), R.id.ufone_layout);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "*124#", 0);

        more.findViewById(R.id.layout_check_sim_number).performLongClick();
        tap(ShadowDialog.getLatestDialog(), R.id.telenor_layout);
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:7421", sms.getDataString());
    }

    @Test
    public void operatorDialogChoiceBecomesTheDefaultOperator() {
        // Without a SIM the helper asks for an operator. ok_button stays disabled until a row is
        // picked.
        phone();
        openMore(true);
        tap(more, R.id.layout_check_balance);
        Dialog operators = ShadowDialog.getLatestDialog();
        assertFalse(operators.findViewById(R.id.ok_button).isEnabled());
        tap(operators, R.id.zong_layout);
        assertTrue(operators.findViewById(R.id.ok_button).isEnabled());
        tap(operators, R.id.ok_button);

        // The choice is saved as the lower-case key, announced in a toast and returned by
        // home.getOperator(). The next tap then dials directly on slot 0 without asking again.
        assertEquals("zong", App.prefs.getDefaultOperator());
        assertEquals("Zong selected as default operator!", ShadowToast.getTextOfLatestToast());
        assertEquals("zong", home.getOperator());
        tap(more, R.id.layout_check_balance);
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_DIAL, "*222#", 0);
    }

    @Test
    public void directDiallingConfirmsThenCalls() {
        phone("Mobilink");
        // ussd_enable "true" changes ACTION_DIAL to ACTION_CALL behind a confirmation dialog, so
        // nothing starts before the positive button is pressed.
        App.prefs.editor.putString("ussd_enable", "true").commit();
        openMore(true);
        tap(more, R.id.layout_check_balance);
        assertNull(shadowOf(home).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertDialled(shadowOf(home).getNextStartedActivity(), Intent.ACTION_CALL, "*111#", 0);
    }
}
