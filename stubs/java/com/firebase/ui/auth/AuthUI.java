// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth): phone sign-in through the stand-in
// KickoffActivity, sign-out through the stand-in FirebaseAuth.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    /**
     * Always returns the one instance in this stub, whereas FirebaseUI's getInstance throws if the
     * default FirebaseApp has not been initialized.
     */
    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /**
     * Only the stub FirebaseAuth is signed out, and the returned task is already complete;
     * FirebaseUI's signOut also signs out of the identity providers and Smart Lock, and finishes
     * asynchronously.
     */
    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static final class IdpConfig {
        private final ArrayList<String> whitelistedCountries;

        private IdpConfig(ArrayList<String> whitelistedCountries) {
            this.whitelistedCountries = whitelistedCountries;
        }

        public static final class PhoneBuilder {
            private final ArrayList<String> whitelistedCountries = new ArrayList<>();

            public PhoneBuilder setWhitelistedCountries(List<String> countries) {
                whitelistedCountries.clear();
                whitelistedCountries.addAll(countries);
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig(new ArrayList<>(whitelistedCountries));
            }
        }
    }

    public final class SignInIntentBuilder {
        private final ArrayList<String> countries = new ArrayList<>();
        private int logo = -1;
        private int theme;
        private String tosUrl;
        private String privacyPolicyUrl;

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            countries.clear();
            for (IdpConfig config : idpConfigs) {
                countries.addAll(config.whitelistedCountries);
            }
            return this;
        }

        /** The stand-in has no Smart Lock, so there is nothing to switch. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setTosUrl(String tosUrl) {
            this.tosUrl = tosUrl;
            return this;
        }

        public SignInIntentBuilder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(ActivityThread.currentApplication(), KickoffActivity.class);
            intent.putStringArrayListExtra(KickoffActivity.EXTRA_COUNTRIES, countries);
            intent.putExtra(KickoffActivity.EXTRA_LOGO, logo);
            intent.putExtra(KickoffActivity.EXTRA_THEME, theme);
            intent.putExtra(KickoffActivity.EXTRA_TOS_URL, tosUrl);
            intent.putExtra(KickoffActivity.EXTRA_PRIVACY_POLICY_URL, privacyPolicyUrl);
            return intent;
        }
    }
}
