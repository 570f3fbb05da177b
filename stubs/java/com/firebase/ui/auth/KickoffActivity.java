// Stand-in for com.firebase.ui.auth.KickoffActivity (FirebaseUI Auth): a plain phone sign-in
// screen built in code. The typed number is read as a number of the whitelisted country, the
// user is signed in to the stand-in FirebaseAuth and RESULT_OK comes back with the IdpResponse.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Locale;

public class KickoffActivity extends Activity {
    static final String EXTRA_COUNTRIES = "extra_whitelisted_countries";
    static final String EXTRA_LOGO = "extra_logo";
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_TOS_URL = "extra_tos_url";
    static final String EXTRA_PRIVACY_POLICY_URL = "extra_privacy_policy_url";

    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        int logo = getIntent().getIntExtra(EXTRA_LOGO, -1);
        if (logo != -1) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            root.addView(logoView);
        }

        TextView title = new TextView(this);
        title.setText("Enter your phone number");
        root.addView(title);

        phoneInput = new EditText(this);
        phoneInput.setId(View.generateViewId());
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setHint("Phone number");
        phoneInput.setContentDescription("phone_number");
        root.addView(phoneInput);

        Button verify = new Button(this);
        verify.setId(View.generateViewId());
        verify.setText("Verify");
        verify.setContentDescription("sign_in");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        root.addView(verify);

        String tosUrl = getIntent().getStringExtra(EXTRA_TOS_URL);
        String privacyPolicyUrl = getIntent().getStringExtra(EXTRA_PRIVACY_POLICY_URL);
        if (tosUrl != null || privacyPolicyUrl != null) {
            TextView terms = new TextView(this);
            StringBuilder text = new StringBuilder("By tapping Verify you accept");
            if (tosUrl != null) {
                text.append(" the Terms of Service ").append(tosUrl);
            }
            if (privacyPolicyUrl != null) {
                text.append(tosUrl != null ? " and" : "").append(" the Privacy Policy ").append(privacyPolicyUrl);
            }
            terms.setText(text);
            Linkify.addLinks(terms, Linkify.WEB_URLS);
            root.addView(terms);
        }

        setContentView(root);
    }

    /**
     * Signs in straight from the typed number with no SMS verification code, unlike FirebaseUI's
     * phone flow. The stub FirebaseAuth returns a task that has already finished, so its outcome
     * is read at once, on the click.
     */
    private void signIn() {
        String phoneNumber = toE164(phoneInput.getText().toString());
        if (phoneNumber == null) {
            phoneInput.setError("Enter a valid phone number");
            return;
        }
        Task<AuthResult> task = FirebaseAuth.getInstance().signInWithCustomToken(phoneNumber);
        if (!task.isSuccessful()) {
            phoneInput.setError(task.getException().getMessage());
            return;
        }
        setResult(RESULT_OK, new IdpResponse("phone", phoneNumber).toIntent());
        finish();
    }

    /** The number in E.164 form for the first whitelisted country it is valid in, else null. */
    private String toE164(String typed) {
        ArrayList<String> countries = getIntent().getStringArrayListExtra(EXTRA_COUNTRIES);
        if (countries == null || countries.isEmpty()) {
            countries = new ArrayList<>();
            countries.add(Locale.getDefault().getCountry());
        }
        for (String country : countries) {
            String e164 = PhoneNumberUtils.formatNumberToE164(typed, country);
            if (e164 != null) {
                return e164;
            }
        }
        return null;
    }
}
