/*
 * Application subclass that, at process start, initializes the Branch SDK, loads preferences,
 * applies the saved language, installs a security provider on older devices and creates the shared
 * remote clients, exposing them through static fields. Static helpers build a SIM model from the
 * device's active, supported slots and check Firebase sign-in state. The static fields stay null
 * until onCreate has run, so helpers that read prefs depend on that order.
 */
package com.fleeksoft.app.simly;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import app.core.AppPreferences;
import app.firestore.FirestoreService;
import app.firestore.RemoteApiClient;
import app.firestore.TransferHelper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.SimModel;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.auth.FirebaseAuth;

import io.branch.referral.Branch;

import java.util.List;
import java.util.Locale;

public class App extends MultiDexApplication {
    public static List<String> carrierNames;
    public static App instance;

    public static FirestoreService sessionManager;
    public static MobileSimsModel cachedSims;
    public static AppPreferences prefs;
    public static RemoteApiClient dataStore;
    public static final String[] requiredPermissions = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"};

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance returns this object for the calls below.
        instance = this;

        Branch.getAutoInstance(getInstance());

        prefs = new AppPreferences(getInstance());

        String PREFS_NAME = "com.settings.system.app";
        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit();

        // A locale built from the stored language code becomes the process default and is pushed
        // into the resources' configuration; any exception along the way leaves the existing
        // locale in place.
        String languageCode = prefs.getLanguage();
        try {
            final Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            final Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (final Exception ex) {
            // Keep the current locale.
        }

        // The security provider update runs only on API 20 and below; both Play Services failures
        // are swallowed so startup continues either way.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (final GooglePlayServicesRepairableException ex) {
                // Ignored.
            } catch (final GooglePlayServicesNotAvailableException ex) {
                // Ignored.
            }
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        sessionManager = new FirestoreService();
        dataStore = new RemoteApiClient();
    }

    public static synchronized App getInstance() {
        return instance;
    }

    public static MobileSimsModel getMobileSims() {
        if (cachedSims != null) {
            cachedSims = App.prefs.getUserModel();
        }

        // Reloads from the device and persists the result when there is no cached model or either
        // slot field is null.
        if (cachedSims == null || cachedSims.simModel1 == null || cachedSims.simModel2 == null) {
            cachedSims = loadSims(App.getInstance().getBaseContext());
            prefs.setUserModel(cachedSims);
        }

        return cachedSims;
    }

    public static MobileSimsModel loadSims(Context context) {
        TransferHelper transferHelper = new TransferHelper(context);

        MobileSimsModel mobileSimsModel = new MobileSimsModel();

        // A slot is filled only when it is active, has a non-empty provider and that provider is
        // supported; otherwise it is left unset. Slot 0 is the first SIM and slot 1 the second,
        // and the SIM serial is stored both as serial and as number.
        if (transferHelper.isSim1Active() && !TextUtils.isEmpty(transferHelper.getProviderOfSim1()) && transferHelper.isSupportedProvider(transferHelper.getProviderOfSim1())) {
            SimModel simModel = new SimModel();
            simModel.setOperator(transferHelper.getProviderOfSim1());
            simModel.setSimSerial(transferHelper.getSimSerial1());
            simModel.setSlot(0);
            simModel.setSimNumber(transferHelper.getSimSerial1());
            simModel.setImei(transferHelper.getDeviceId1());
            mobileSimsModel.setSimModel1(simModel);
        }

        if (transferHelper.isSim2Active() && !TextUtils.isEmpty(transferHelper.getProviderOfSim2()) && transferHelper.isSupportedProvider(transferHelper.getProviderOfSim2())) {
            SimModel simModel = new SimModel();
            simModel.setOperator(transferHelper.getProviderOfSim2());
            simModel.setSimSerial(transferHelper.getSimSerial2());
            simModel.setSlot(1);
            simModel.setSimNumber(transferHelper.getSimSerial2());
            simModel.setImei(transferHelper.getDeviceId2());
            mobileSimsModel.setSimModel2(simModel);
        }
        return mobileSimsModel;
    }

    /**
     * Prefixes a non-empty relative path with the site's base address; null or empty input comes
     * back unchanged.
     */
    public static String toWhatMobileUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = "https://www.whatmobile.com.pk/" + url;
        }
        return url;
    }

    /**
     * Signed in means the Firebase auth instance currently holds a user.
     */
    public static boolean isSignedIn() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth.getCurrentUser() != null;
    }
}
