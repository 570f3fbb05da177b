/*
 * Covers the balance-transfer screen reached from home's More sheet. It checks picking a number
 * from contacts, the operator-dependent way a transfer goes out (SMS, confirmed call or dial), the
 * field error messages, and the history entries written to Firestore. openTransfer follows the
 * real navigation and builds the screen from the intent home started. transfer fills both fields,
 * taps the button and returns the next started intent, or null when nothing was started. Tests set
 * up SIMs with UssdHelpersTest.phone before opening the screen.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Transfer balance, opened from home's More sheet. */
@RunWith(RobolectricTestRunner.class)
public class TransferBalanceTest {

    /**
     * Grants App.requiredPermissions first, then builds home and follows More sheet → transfer
     * row. The started intent must target the transfer screen before it is used to build that
     * screen.
     */
    private static TransferBalanceActivity openTransfer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(App.requiredPermissions);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_transfer_balance).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TransferBalanceActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(TransferBalanceActivity.class, open).setup().get();
    }

    /**
     * The looper is drained after the click so that work posted by the button runs before the
     * started intent is read. A null return means the input was refused or a confirmation dialog
     * is pending.
     */
    private static Intent transfer(TransferBalanceActivity screen, String number, String amount) {
        ((TextView) screen.findViewById(R.id.edit_phone_number)).setText(number);
        ((TextView) screen.findViewById(R.id.edit_amount)).setText(amount);
        screen.findViewById(R.id.button_trasfer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void waridSendsItsSmsOthersConfirmAndDialAndTheHistoryIsKept() {
        // Two ready SIMs are set up. The custom token is the one whose history path is read at the
        // end: "+923451112233" appears there as "uid-923451112233".
        UssdHelpersTest.phone("Jazz", "Warid");
        FirebaseAuth.getInstance().signInWithCustomToken("+923451112233");
        TransferBalanceActivity screen = openTransfer();

        // the number is picked from the contacts
        screen.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The phone field's end icon must start a pick for result with request code 4343. That
        // start is recorded both as a for-result start and as a plain start, so both reads see it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4343, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivity().getAction());
        Uri contact = Uri.withAppendedPath(Phone.CONTENT_URI, "7");
        // The cursor maps the Phone.NUMBER column to index 0 and every other column to 1.
        // getString returns the number for column 0 and a name for any other.
        shadowOf(screen.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return Phone.NUMBER.equals(column) ? 0 : 1; }
            @Override public String getString(int column) { return column == 0 ? "03001234567" : "Ali"; }
            @Override public void close() { }
        });
        // Delivering RESULT_OK with the contact URI lets the screen query that URI, and it must
        // fill the phone field with the cursor's number.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        String picked = ((TextView) screen.findViewById(R.id.edit_phone_number)).getText().toString();
        assertEquals("03001234567", picked);

        // With the second SIM selected, the transfer goes out as an SMS to 2424. The body is B,
        // the number and the amount, separated by single spaces.
        screen.findViewById(R.id.radio_button_second).performClick();
        Intent sms = transfer(screen, picked, "50");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:2424", sms.getDataString());
        assertEquals("B 03001234567 50", sms.getStringExtra("sms_body"));

        screen.findViewById(R.id.radio_button_first).performClick();
        // With ussd_enable set to "true", the first-SIM transfer starts nothing until the
        // confirmation dialog's positive button is pressed. After that it places an ACTION_CALL.
        App.prefs.editor.putString("ussd_enable", "true").commit();
        assertNull(transfer(screen, picked, "50"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call's code wraps number and amount as *100*number*amount#, here with 03001234567
        // and 50.
        assertEquals("*100*03001234567*50#", call.getData().getSchemeSpecificPart());
        assertEquals("Balance transfer request sent", ShadowToast.getTextOfLatestToast());
        // Moving the clock three seconds ahead lets the screen's delayed finish run after the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());

        // The history is read back from the signed-in user's collection. Every entry must hold the
        // picked number and the balance_share type. Their simOperator values must form exactly the
        // two operators' keys, whatever the count or order of the entries.
        Task<QuerySnapshot> history = FirebaseFirestore.getInstance().collection("history/uid-923451112233/userHistory").get();
        shadowOf(Looper.getMainLooper()).idle();
        Set<Object> operators = new HashSet<>();
        for (DocumentSnapshot entry : history.getResult().getDocuments()) {
            assertEquals("03001234567", entry.getData().get("number"));
            assertEquals("balance_share", entry.getData().get("type"));
            operators.add(entry.getData().get("simOperator"));
        }
        assertEquals(new HashSet<>(Arrays.asList("warid", "jazz")), operators);
    }

    @Test
    public void aWrongNumberOrAmountIsRefusedWithAMessage() {
        // With one SIM, each bad number is refused with the number error and no intent: empty, ten
        // digits ("0300123456"), and eleven digits starting with 9.
        UssdHelpersTest.phone("Zong");
        TransferBalanceActivity screen = openTransfer();
        TextInputLayout number = screen.findViewById(R.id.layout_edit_phone_number);
        TextInputLayout amount = screen.findViewById(R.id.layout_edit_amount);
        for (String wrong : new String[] {"", "0300123456", "93001234567"}) {
            assertNull(transfer(screen, wrong, "50"));
            assertEquals("Enter a valid mobile number", String.valueOf(number.getError()));
        }
        // A valid number clears the number error. An empty amount then gets "Enter amount", and
        // the eleven-digit amount 99999999999 is refused as invalid.
        assertNull(transfer(screen, "03001234567", ""));
        assertNull(number.getError());
        assertEquals("Enter amount", String.valueOf(amount.getError()));
        assertNull(transfer(screen, "03001234567", "99999999999"));
        assertEquals("Enter a valid amount", String.valueOf(amount.getError()));

        // A valid pair clears the amount error and opens the dialler with *828*number*amount#,
        // here 03001234567 and 25.
        Intent dial = transfer(screen, "03001234567", "25");
        assertNull(amount.getError());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*828*03001234567*25#", dial.getData().getSchemeSpecificPart());
    }
}
