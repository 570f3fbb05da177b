/*
 * Tests SIM detection end to end and TransferHelper's operator mapping. Fake SIMs are put into
 * Robolectric's telephony and subscription shadows, the splash and main activities are run, and
 * the cached MobileSimsModel is checked. A third test calls TransferHelper's methods directly with
 * operator names and SIM states set by hand.
 */
package app.firestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.MainActivity;
import com.fleeksoft.app.simly.activity.SplashActivity;
import com.fleeksoft.app.simly.model.MobileSimsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TransferHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * Each carrier name becomes one ready SIM in slot i, with subscription id i + 1, ICC id "8992"
     * followed by i and device id "35000000000000" followed by i. Slot 0 therefore gets "89920"
     * and "350000000000000". The phone state permission is granted first.
     */
    private void insertSims(String... carriers) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SubscriptionInfoBuilder[] sims = new SubscriptionInfoBuilder[carriers.length];
        android.telephony.SubscriptionInfo[] infos = new android.telephony.SubscriptionInfo[carriers.length];
        for (int slot = 0; slot < carriers.length; slot++) {
            sims[slot] = SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot)
                    .setCarrierName(carriers[slot]).setIccId("8992" + slot);
            infos[slot] = sims[slot].buildSubscriptionInfo();
            shadowOf(telephony).setSimState(slot, TelephonyManager.SIM_STATE_READY);
            shadowOf(telephony).setDeviceId(slot, "35000000000000" + slot);
        }
        // Only the infos registered here count as active subscriptions.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    /** Splash scans the SIMs and home caches what it found in user_model. */
    private MobileSimsModel startApp() {
        // Marking the intro as shown lets the splash move on. Idling the main looper for a second
        // runs its delayed work before the main activity starts.
        App.prefs.editor.putString("introShown", "true").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(MainActivity.class).setup();
        return App.prefs.getUserModel();
    }

    @Test
    public void findsTheReadySimsOfSupportedOperators() {
        insertSims("Jazz", "Telenor PK");
        MobileSimsModel sims = startApp();
        // Carrier names are stored as lower-case operator keys: "Jazz" becomes jazz and "Telenor
        // PK" becomes telenor, and each SIM keeps its slot index.
        assertEquals("jazz", sims.getSimModel1().getOperator());
        assertEquals("89920", sims.getSimModel1().getSimSerial());
        assertEquals("350000000000000", sims.getSimModel1().getImei());
        assertEquals(0, sims.getSimModel1().getSlot());
        assertEquals("telenor", sims.getSimModel2().getOperator());
        assertEquals("350000000000001", sims.getSimModel2().getImei());
        assertEquals(1, sims.getSimModel2().getSlot());
    }

    @Test
    public void leavesTheSlotOfAnUnsupportedOperatorEmpty() {
        insertSims("Ufone", "Roshan");
        MobileSimsModel sims = startApp();
        assertEquals("ufone", sims.getSimModel1().getOperator());
        // An unsupported carrier in slot 1 leaves the second SIM model null instead of storing it.
        assertNull(sims.getSimModel2());
    }

    @Test
    public void mapsOperatorNamesAndReadsSimStates() throws Exception {
        TransferHelper helper = new TransferHelper(app);
        helper.operator1 = "Mobilink";
        helper.operator2 = "ZONG 4G";
        // Operator names are mapped to keys here as well: "Mobilink" gives jazz and "ZONG 4G"
        // gives zong.
        assertEquals("jazz", helper.getProviderOfSim1());
        assertEquals("zong", helper.getProviderOfSim2());
        helper.operator1 = "Roshan";
        helper.operator2 = "Roshan";
        // An unknown name gives an empty string for SIM 1 but comes back unchanged for SIM 2.
        assertEquals("", helper.getProviderOfSim1());
        assertEquals("Roshan", helper.getProviderOfSim2());
        assertTrue(helper.isSupportedProvider("Warid"));
        assertFalse(helper.isSupportedProvider("Roshan"));

        // Pins hasTwoMatchingMethods against TelephonyManager's method list as Robolectric exposes
        // it: true for getDeviceId, false for getSimState.
        assertTrue(helper.hasTwoMatchingMethods(TelephonyManager.class.getMethods(), "getDeviceId"));
        assertFalse(helper.hasTwoMatchingMethods(TelephonyManager.class.getMethods(), "getSimState"));
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        // isSimReady reads the state of the given slot through the named method, and only the
        // READY slot counts as ready here.
        assertTrue(helper.isSimReady(telephony, "getSimState", 0));
        assertFalse(helper.isSimReady(telephony, "getSimState", 1));
    }
}
