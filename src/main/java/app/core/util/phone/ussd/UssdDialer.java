package app.core.util.phone.ussd;

import android.app.Activity;

import com.fleeksoft.app.simly.App;

import app.firestore.TransferHelper;

/**
 * Dials a USSD code: a direct call when direct USSD dialing is on in the settings, otherwise the
 * dialer opens with the code filled in.
 */
public final class UssdDialer {

    public static void dial(Activity activity, String ussd) {
        // The setting is read on every call, so a change applies to the next dial.
        if (App.prefs.isUssdEnabled()) {
            TransferHelper.call(activity, ussd);
        } else {
            TransferHelper.dial(activity, ussd);
        }
    }
}
