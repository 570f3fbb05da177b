/*
 * Balance-transfer form. It takes the operator from the first available SIM, shows that operator's
 * charge and note texts, and submitTransfer validates the entered number and amount. Warid
 * requests go out as an SMS to 2424; other operators get a USSD code, dialled directly or behind a
 * confirm dialog depending on the USSD setting. Each accepted request is written to history, and
 * onActivityResult fills the number from a picked contact.
 */
package com.fleeksoft.app.simly.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.OperatorConstant;
import com.fleeksoft.app.simly.model.remote.HistoryModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.core.ViewIds;
import app.firestore.DialogHelper;
import app.firestore.SnackbarCoroutine;
import app.firestore.TransferHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SimSelectionListener;
import app.ui.listeners.TransferConfirmListener;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class TransferBalanceActivity extends BaseActivity{
    /*Get User Sim information from application class which set on splash screen  */
    public final MobileSimsModel mobileSimsModel = App.getMobileSims();
    /*Get Selected Operator type by default the value is Warid */
    public String operator = "warid";
    /*Initialize phone no variable*/
    public String phoneNumber = "";
    /*Initialize Charges description for every operator Telenor,ufone,warid,jazz,zong*/
    public String chargesDesc = "";
    /*Initialize Balance Transfer note description and its description*/
    public String noteDesc = "";
    /*Initialize amount value */
    public int amount;

    /**
     * Created in onCreate and used by submitTransfer for the USSD confirm dialog, so
     * submitTransfer must not run before onCreate.
     */
    public DialogHelper dialogHelper;

    public HashMap viewCache;

    /**
     * The first call for an id does findViewById and later calls return the stored view. It only
     * finds views after setContentView has run.
     */
    public View getCachedView(int id) {
        View view;

        if (viewCache == null) {
            viewCache = new HashMap();
        }
        view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use it.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme);
        }
        setContentView(R.layout.activity_transfer_balance);

        // In dark mode, also sets the scroll background and the text colour of the phone and
        // amount inputs.
        if(App.prefs.isDarkMode()){
            ((ScrollView) getCachedView(ViewIds.transfer_scroll)).setBackgroundColor(ContextCompat.getColor(this,R.color.darkModeColorDark));
            ((TextInputEditText) getCachedView(ViewIds.edit_phone_number)).setTextColor(ContextCompat.getColor(this,R.color.light_gray));
            ((TextInputEditText) getCachedView(ViewIds.edit_amount)).setTextColor(ContextCompat.getColor(this,R.color.light_gray));
        }
        dialogHelper = new DialogHelper(this);
        // SIM 1 wins over SIM 2. With neither present, the operator stays "warid". mobileSimsModel
        // itself must be non-null here.
        if (mobileSimsModel.getSimModel1() != null) {
            operator = mobileSimsModel.getSimModel1().getOperator();
        } else if (mobileSimsModel.getSimModel2() != null) {
            operator = mobileSimsModel.getSimModel2().getOperator();
        }

        updateOperatorTexts();


        Toolbar toolbar = (Toolbar) getCachedView(ViewIds.tool_bar);
        String toolbarHeading = getString(R.string.transfer_balance);
        setupToolbar(toolbar,toolbarHeading);

        ((MaterialButton) getCachedView(ViewIds.button_trasfer)).setOnClickListener(new ContactPickListener(0, this));
        ((RadioGroup)getCachedView(ViewIds.radio_group_operators)).setOnCheckedChangeListener(new SimSelectionListener(this));
        ((TextInputLayout)getCachedView(ViewIds.layout_edit_phone_number)).setEndIconOnClickListener(new ContactPickListener(1, this));
    }
    /**
     * Maps the operator to its charges and note strings and writes them into the two text views.
     * An operator outside the five cases leaves both fields unchanged, so the texts stay empty or
     * keep the previous operator's values.
     */
    public final void updateOperatorTexts(){
        switch (operator) {
            case "telenor": {
                chargesDesc = getString(R.string.telenor_transfer_des);
                noteDesc = getString(R.string.telenor_transfer_topic);
                break;
            }
            case "jazz": {
                chargesDesc = getString(R.string.jazz_transfer_des);
                noteDesc = getString(R.string.jazz_transfer_topic);
                break;
            }
            case "zong": {
                chargesDesc = getString(R.string.zong_transfer_des);
                noteDesc = getString(R.string.zong_transfer_note);
                break;
            }
            case "ufone": {
                chargesDesc = getString(R.string.ufone_transfer_des);
                noteDesc = getString(R.string.ufone_transfer_topic);
                break;
            }
            case "warid": {
                chargesDesc = getString(R.string.warid_transfer_dec);
                noteDesc = getString(R.string.warid_transfer_topic);
                break;
            }
        }

        TextView chargesText = (TextView)getCachedView(ViewIds.text_charges_desc);
        chargesText.setText(chargesDesc);

        TextView noteText = (TextView)getCachedView(ViewIds.text_note_desc);
        noteText.setText(noteDesc);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the contact picker
        if (resultCode == RESULT_OK && requestCode == 4343 && data != null) {
            // Reaching here needs RESULT_OK, request code 4343 (which must match the code used to
            // launch the picker) and non-null data. Only the first row of the returned URI is
            // read.
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            cursor.moveToFirst();
            //to get the contact number
            int indexNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String number = cursor.getString(indexNumber);

            int indexContactName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String name = cursor.getString(indexContactName);

            // The cursor is closed before the views are updated. The number goes into the phone
            // field and the contact's display name becomes that field's hint.
            cursor.close();

            ((TextInputEditText)getCachedView(ViewIds.edit_phone_number)).setText(number);
            ((TextInputLayout)getCachedView(ViewIds.layout_edit_phone_number)).setHint(name);
        }
    }


    /**
     * Static entry point that takes the activity explicitly and reads both inputs. It validates
     * the phone number first and the amount second, shows an error on the matching layout, and
     * stops at the first failure.
     */
    public static final void submitTransfer(TransferBalanceActivity activity) {
        TextInputEditText editPhoneNumber = (TextInputEditText) activity.getCachedView(ViewIds.edit_phone_number);
        // String.valueOf turns a null editor text into "null", which then fails the number check
        // below.
        activity.phoneNumber = String.valueOf(editPhoneNumber.getText());
        TextInputEditText editPhoneAmount = (TextInputEditText) activity.getCachedView(ViewIds.edit_amount);
        String amountString = String.valueOf(editPhoneAmount.getText());
        //Validation for phone number
        if (!TextUtils.isEmpty(activity.phoneNumber) && activity.phoneNumber.startsWith("0") && activity.phoneNumber.length() == 11) {
            // A number passes only if it starts with 0 and has exactly 11 characters, e.g.
            // "03001234567". Both "3001234567" and "0300123456" get enter_valid_number.
            TextInputLayout phoneNumberLayout = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_phone_number);
            phoneNumberLayout.setError(null);
            //Validation for amount
            if (!TextUtils.isEmpty(amountString)) {
                TextInputLayout layoutEditAmount = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_amount);
                layoutEditAmount.setError(null);

                // Non-numeric text or a value beyond int range, such as "12a" or "99999999999",
                // throws here; the handler sets enter_valid_amount and returns.
                try {
                    activity.amount = Integer.parseInt(amountString);
                } catch (NumberFormatException ex) {
                    TextInputLayout amountLayout = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_amount);
                    amountLayout.setError(activity.getString(R.string.enter_valid_amount));
                    return;
                }

                TextInputLayout layoutEditAmount2 = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_amount);
                layoutEditAmount2.setError(null);
               // The operator-specific transfer string is built once. Warid uses it as the SMS
               // body and the other operators use it as the USSD code.
               String ussdCode = OperatorConstant.getBalanceTransferFormatByOperator(activity.operator, activity.phoneNumber, activity.amount);
               if( "warid".equals(activity.operator)){
                   // ACTION_SENDTO with an smsto URI opens a messaging app addressed to 2424, with
                   // the body prefilled through sms_body. The user still has to send the message.
                   Uri uri = Uri.parse("smsto:2424");
                   Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                   smsIntent.putExtra("sms_body", ussdCode);
                   activity.startActivity(smsIntent);
               }else {
                   //Work for non warid sim user and show dialog which confirms running the ussd code
                   if (null!= App.getMobileSims() && App.getMobileSims().getSimModel1() == null && App.getMobileSims().getSimModel2() == null ) {
                       // When SIM data exists but both SIM slots are empty, a snackbar with
                       // insert_sim_card is launched on the main dispatcher and the method returns
                       // before any history is saved.
                       CoordinatorLayout root = (CoordinatorLayout) activity.getCachedView(ViewIds.coordinator_layout);
                       String message = activity.getString(R.string.insert_sim_card);
                       BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SnackbarCoroutine(root, message,null));
                       return;
                   }
                   // With USSD confirmation enabled, the code goes to TransferConfirmListener
                   // behind a confirm dialog; otherwise TransferHelper.dial receives it at once.
                   if(App.prefs.isUssdEnabled()) {
                       String title = activity.getString(R.string.transfer_balance);
                       String message = activity.getString(R.string.want_to_run_ussd_code);
                       activity.dialogHelper.showConfirmDialog(activity, title, message, new TransferConfirmListener(activity, ussdCode));
                   }else{
                       TransferHelper.dial(activity,ussdCode);
                   }
               }

                    //Store history
                    HistoryModel history = HistoryModel.newBalanceTrasfer("unknown", activity.phoneNumber,String.valueOf(Float.valueOf(activity.amount)),activity.operator);
                    // History is saved for the SMS path and both USSD paths, before any dialog is
                    // answered. The amount is stored as a float string, so 500 becomes "500.0",
                    // and the first field is "unknown".
                    App.sessionManager.saveHistory(history);

            }else {
                // An empty amount field gets enter_amount. The phone number has already passed its
                // check at this point.
                TextInputLayout amountLayout = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_amount);
                amountLayout.setError(activity.getString(R.string.enter_amount));
            }
        }else {
            // A phone number that fails the check gets enter_valid_number, and the amount is not
            // examined.
            TextInputLayout phoneNumberLayout = (TextInputLayout) activity.getCachedView(ViewIds.layout_edit_phone_number);
            phoneNumberLayout.setError(activity.getString(R.string.enter_valid_number));
        }
    }

}
