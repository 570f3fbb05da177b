package com.fleeksoft.app.simly;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import app.core.AppPreferences;
import app.firestore.DataStoreManager;
import app.firestore.FirestoreService;
import app.firestore.TransferHelper;

import b0.b.k.k;
import b0.v.b;

import com.fleeksoft.app.simly.model.MobileSimsModel;
import com.fleeksoft.app.simly.model.SimModel;
import com.google.firebase.auth.FirebaseAuth;

import d0.a.b.e;

import java.util.List;
import java.util.Locale;

/**
 * Application entry point; holds process-wide singletons in static fields.
 */
public class App extends b {
    public static List<String> carrierNames;
    public static App instance;

    public static FirestoreService sessionManager;
    public static MobileSimsModel cachedSims;
    public static AppPreferences prefs;
    public static DataStoreManager dataStore;
    public static final String[] requiredPermissions = {"android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE"};

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Must follow setting instance, since getInstance would otherwise return null.
        e.h(getInstance());

        // Prefs must exist before the language lookup below and before any activity reads
        // App.prefs.
        prefs = new AppPreferences(getInstance());

        String PREFS_NAME = "com.settings.system.app";
        final SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // The editor is created but never committed, so this changes nothing.
        settings.edit();

        String languageCode = prefs.getLanguage();
        // A bad language code must not stop startup, so failures keep the system locale.
        try {
            final Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            final Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (final Exception ex) {
            // Keep the current locale.
        }

        // Only devices at API 20 or lower run this step; its failures are ignored.
        if (Build.VERSION.SDK_INT <= 20) {
            try {
                f.i.a.b.l.a.a(this);
            } catch (final f.i.a.b.e.h ex) {
                // Ignored.
            } catch (final f.i.a.b.e.g ex) {
                // Ignored.
            }
        }
        k.l(true);

        // Created last, after locale and prefs are set up.
        sessionManager = new FirestoreService();
        dataStore = new DataStoreManager();
    }

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * The cache is refreshed from prefs only when it is already non-null.
     */
    public static MobileSimsModel getMobileSims() {
        if (cachedSims != null) {
            cachedSims = App.prefs.getUserModel();
        }

        // Rescans the SIMs when either slot is missing, so single-SIM phones rescan on every call.
        if (cachedSims == null || cachedSims.simModel1 == null || cachedSims.simModel2 == null) {
            cachedSims = loadSims(App.getInstance().getBaseContext());
            prefs.setUserModel(cachedSims);
        }

        return cachedSims;
    }

    /**
     * A slot is filled only if the SIM is present, has a non-empty operator and that operator is
     * supported.
     */
    public static MobileSimsModel loadSims(Context context) {
        TransferHelper transferHelper = new TransferHelper(context);

        MobileSimsModel mobileSimsModel = new MobileSimsModel();

        if (transferHelper.hasSim1() && !TextUtils.isEmpty(transferHelper.getSim1Operator()) && transferHelper.isSupportedOperator(transferHelper.getSim1Operator())) {
            SimModel simModel = new SimModel();
            simModel.setOperator(transferHelper.getSim1Operator());
            simModel.setSimSerial(transferHelper.getSim1Serial());
            simModel.setSlot(0);
            // The serial is also used as the SIM number.
            simModel.setSimNumber(transferHelper.getSim1Serial());
            simModel.setImei(transferHelper.getSim1Imei());
            mobileSimsModel.setSimModel1(simModel);
        }

        if (transferHelper.hasSim2() && !TextUtils.isEmpty(transferHelper.getSim2Operator()) && transferHelper.isSupportedOperator(transferHelper.getSim2Operator())) {
            SimModel simModel = new SimModel();
            simModel.setOperator(transferHelper.getSim2Operator());
            simModel.setSimSerial(transferHelper.getSim2Serial());
            simModel.setSlot(1);
            simModel.setSimNumber(transferHelper.getSim2Serial());
            simModel.setImei(transferHelper.getSim2Imei());
            mobileSimsModel.setSimModel2(simModel);
        }
        return mobileSimsModel;
    }

    /**
     * Empty or null input comes back unchanged; otherwise the path is appended to the site base.
     */
    public static String toWhatMobileUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = "https://www.whatmobile.com.pk/" + url;
        }
        return url;
    }

    /**
     * Signed in means the auth instance reports a current user.
     */
    public static boolean isSignedIn() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        return firebaseAuth.d() != null;
    }
}
