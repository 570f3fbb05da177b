/*
 * Collects telephony details for two SIM slots at construction: SIM readiness, device ids, SIM
 * serials and operator names. Each is read by reflection on the TelephonyManager's runtime class
 * and stored in fields that the getters return. A step first tries its first method name, and on
 * any exception it repeats with the next name for both slots. Serial and operator lookups run only
 * for slots found ready, and above Lollipop they ask SubscriptionManager first. The provider
 * helpers reduce operator names to short keys that isSupportedProvider accepts.
 */
package app.firestore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public class TransferHelper {

    public final String tag = TransferHelper.class.getSimpleName();

    /**
     * Only the constructor fills these fields. Device ids are null when nothing was found. Serial
     * and operator fields stay null for a slot not flagged ready, or when every attempt threw.
     * They become empty strings when a reflective lookup ran but its method returned null.
     */
    public String deviceId1 = null;
    public String deviceId2 = null;
    public String simSerial1 = null;
    public String simSerial2 = null;
    public String operator1 = null;
    public String operator2 = null;

    /**
     * These flags are set first, because the serial and operator steps read them, as do the
     * single-subscription branches of those lookups.
     */
    public boolean sim1Active = false;
    public boolean sim2Active = false;

    public TransferHelper(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        try { // CHECK WHICH SIMS ARE ACTIVE
            // Both slots share one try block. If slot 1 throws after slot 0 succeeded, the retry
            // recomputes slot 0 with the fallback name as well.
            sim1Active = isSimReady(telephonyManager, "getSimStateGemini", 0);
            sim2Active = isSimReady(telephonyManager, "getSimStateGemini", 1);
        } catch (Exception e) { // TRY AGAIN
            try {
                sim1Active = isSimReady(telephonyManager, "getSimState", 0);
                sim2Active = isSimReady(telephonyManager, "getSimState", 1);
            } catch (Exception ex) {
                // If the fallback also throws, any flag not yet assigned stays false, and that
                // slot's serial and operator lookups are skipped.
                Log.d(tag, "TelephonyHelper: " + e.getMessage());
            }
        }

        try { // TRY TO GET THE DEVICE IDs
            // deviceId1 must be assigned before slot 1 is queried, because getDeviceIdForSlot
            // drops a slot-1 id that equals deviceId1.
            deviceId1 = getDeviceIdForSlot(telephonyManager, "getDeviceIdGemini", 0);
            deviceId2 = getDeviceIdForSlot(telephonyManager, "getDeviceIdGemini", 1);
        } catch (Exception e) { // TRY AGAIN
            try {
                deviceId1 = getDeviceIdForSlot(telephonyManager, "getDeviceId", 0);
                deviceId2 = getDeviceIdForSlot(telephonyManager, "getDeviceId", 1);
            } catch (Exception ex) {
                Log.d(tag, "TelephonyHelper: " + e.getMessage());
            }
        }

        try { // TRY TO GET THE SIM SERIALS
            // Inactive slots are skipped and keep a null serial.
            if (sim1Active) {
                simSerial1 = getIccIdForSlot(context, telephonyManager, "getSimSerialNumberGemini", 0);
            }

            if (sim2Active) {
                simSerial2 = getIccIdForSlot(context, telephonyManager, "getSimSerialNumberGemini", 1);
            }

        } catch (Exception e) { // TRY AGAIN
            try {
                if (sim1Active) {
                    simSerial1 = getIccIdForSlot(context, telephonyManager, "getSimSerialNumber", 0);
                }

                if (sim2Active) {
                    simSerial2 = getIccIdForSlot(context, telephonyManager, "getSimSerialNumber", 1);
                }

            } catch (Exception ex) {
                Log.d(tag, "TelephonyHelper: " + e.getMessage());
            }
        }

        // Operator names are tried with three method names in turn. Each deeper retry runs only
        // when the previous one threw.
        try { // TRY TO GET THE SIM OPERATOR NAMES
            if (sim1Active) {
                operator1 = getOperatorNameForSlot(context, telephonyManager, "getSimOperatorName", 0);
            }

            if (sim2Active) {
                operator2 = getOperatorNameForSlot(context, telephonyManager, "getSimOperatorName", 1);
            }

        } catch (Exception e) { // TRY AGAIN
            try {
                if (sim1Active) {
                    operator1 = getOperatorNameForSlot(context, telephonyManager, "getNetworkOperatorNameGemini", 0);
                }

                if (sim2Active) {
                    operator2 = getOperatorNameForSlot(context, telephonyManager, "getNetworkOperatorNameGemini", 1);
                }

            } catch (Exception ex) {// TRY AGAIN
                try {
                    if (sim1Active) {
                        operator1 = getOperatorNameForSlot(context, telephonyManager, "getCarrierName", 0);
                    }

                    if (sim2Active) {
                        operator2 = getOperatorNameForSlot(context, telephonyManager, "getCarrierName", 1);
                    }

                } catch (Exception exc) {
                    Log.d(tag, "TelephonyHelper: " + exc.getMessage());
                }
            }
        }
    }

    /**
     * FIRE A PHONE DIAL
     *
     * @param context for application context
     * @param phone   phone number
     */
    public static void dial(Context context, String phone) {
        // Uri.encode escapes characters such as '#' and spaces so the whole number stays in the
        // tel: URI. ACTION_DIAL only opens the dialer with the number filled in.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", Uri.encode(phone))));
        context.startActivity(callIntent);
    }

    /**
     * FIRE A PHONE CALL
     *
     * @param context for application context
     * @param phone   phone number
     */
    public static void call(Context context, String phone) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission, or
        // startActivity throws a SecurityException.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(String.format("tel:%s", Uri.encode(phone))));
        context.startActivity(callIntent);
    }

    /**
     * GET THE DEVICE ID OF A TELEPHONY MANAGER
     *
     * @param manager  for telephony manager
     * @param mName    for method name to be invoked
     * @param quadSlot for the slot index
     *
     * @return Phone ID
     */
    public final String getDeviceIdForSlot(TelephonyManager manager, String mName, int quadSlot) throws Exception {
        String deviceId = null;

        // Uses the runtime class of manager, so methods declared only on a subclass are found too.
        Class<?> telephonyClass = Class.forName(manager.getClass().getName());

        Method method;

        Class<?>[] parameter = new Class[1];
        parameter[0] = int.class;

        // When exactly two public method names contain mName, the int overload is requested
        // directly, and a NoSuchMethodException propagates if there is none. Otherwise
        // findSlotMethod may fall back to the no-arg form.
        if (hasTwoMatchingMethods(telephonyClass.getMethods(), mName)) {
            method = telephonyClass.getMethod(mName, parameter);
        } else {
            method = findSlotMethod(telephonyClass, mName, parameter);
        }

        Object[] obParameter = new Object[1];
        // At KitKat (API 19) or lower the slot is passed 1-based: slot 0 is sent as 1 and slot 1
        // as 2. Later versions get the 0-based index.
        obParameter[0] = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT ? quadSlot + 1 : quadSlot;
        Object phone;
        if (method.getGenericParameterTypes().length > 0) {
            phone = method.invoke(manager, obParameter);
        } else {
            // Without a slot parameter the result only belongs to the first slot
            phone = method.invoke(manager);
            if (quadSlot == 1) {
                phone = null;
            }
        }

        if (phone != null) {
            deviceId = phone.toString();
        }

        // A slot-1 id equal to the slot-0 id is discarded, so a device reporting one id for both
        // slots leaves deviceId2 null.
        if (quadSlot == 1 && deviceId != null && deviceId.equals(this.deviceId1)) {
            deviceId = null;
        }

        return deviceId;
    }

    /**
     * GET THE SIM OPERATOR NAME OF A TELEPHONY MANAGER
     *
     * @param manager  for telephony manager
     * @param mName    for method name to be invoked
     * @param quadSlot for the slot index
     *
     * @return Operator Name
     */
    public final String getOperatorNameForSlot(Context context, TelephonyManager manager, String mName, int quadSlot) throws Exception {
        // From API 22 the active subscriptions are checked first. This branch ignores mName, so
        // every retry name reaches it again before the reflective lookup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

            if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {
                if (subscriptionInfoList.size() > 1) {
                    // With two or more subscriptions, the list position is taken as the slot; for
                    // example, slot 1 reads the second entry.
                    return subscriptionInfoList.get(quadSlot).getCarrierName().toString();
                } else if ((quadSlot == 1 && sim2Active) || quadSlot == 0 && sim1Active) {
                    return subscriptionInfoList.get(0).getCarrierName().toString();
                }
            }
        }

        String operatorName = "";

        Class<?> telephonyClass = Class.forName(manager.getClass().getName());

        Method method;

        Class<?>[] parameter = new Class[1];
        parameter[0] = int.class;

        if (hasTwoMatchingMethods(telephonyClass.getMethods(), mName)) {
            method = telephonyClass.getMethod(mName, parameter);
        } else {
            method = findSlotMethod(telephonyClass, mName, parameter);
        }

        Object[] obParameter = new Object[1];
        // Unlike getDeviceIdForSlot, the slot is passed 0-based at every API level.
        obParameter[0] = quadSlot;
        Object network;
        if (method.getGenericParameterTypes().length > 0) {
            network = method.invoke(manager, obParameter);
        } else {
            network = method.invoke(manager);
            if (quadSlot == 1) {
                network = null;
            }
        }

        // Returns an empty string rather than null when the method yields null, for example for
        // slot 1 when only a no-arg method exists.
        if (network != null) {
            operatorName = network.toString();
        }

        return operatorName;
    }

    /**
     * Reads a slot's SIM state by reflection and reports whether it equals SIM_STATE_READY. A
     * no-arg state method answers only for slot 0, so slot 1 is then reported not ready.
     */
    public final boolean isSimReady(TelephonyManager manager, String mName, int quadSlot) throws Exception {
        boolean isReady = false;

        Class<?> telephonyClass = Class.forName(manager.getClass().getName());

        Method method;

        Class<?>[] parameter = new Class[1];
        parameter[0] = int.class;

        if (hasTwoMatchingMethods(telephonyClass.getMethods(), mName)) {
            method = telephonyClass.getMethod(mName, parameter);
        } else {
            method = findSlotMethod(telephonyClass, mName, parameter);
        }

        Object[] obParameter = new Object[1];
        obParameter[0] = quadSlot;

        Object sim;
        if (method.getGenericParameterTypes().length > 0) {
            sim = method.invoke(manager, obParameter);
        } else {
            sim = method.invoke(manager);
            if (quadSlot == 1) {
                sim = null;
            }
        }
        // SIM state 5 means the SIM is ready
        if (sim != null && Integer.parseInt(sim.toString()) == TelephonyManager.SIM_STATE_READY) {
            isReady = true;
        }

        return isReady;
    }

    /**
     * Maps operator1 to a provider key using case-insensitive substring tests in the listed order,
     * and the first hit wins. Two of the keywords map to the same key. Returns an empty string
     * when operator1 is null, empty or matches nothing.
     */
    public String getProviderOfSim1() {
        String provider = "";
        if (!TextUtils.isEmpty(operator1)) {
            if (operator1.toLowerCase().contains("zong")) {
                provider = "zong";
            } else if (operator1.toLowerCase().contains("mobilink") || operator1.toLowerCase().contains("jazz")) {
                provider = "jazz";
            } else if (operator1.toLowerCase().contains("warid")) {
                provider = "warid";
            } else if (operator1.toLowerCase().contains("ufone")) {
                provider = "ufone";
            } else if (operator1.toLowerCase().contains("telenor")) {
                provider = "telenor";
            }
        }

        return provider;
    }

    public String getSimSerial1() {
        return simSerial1;
    }

    public String getProviderOfSim2() {
        // Starts from the raw operator2, so when no keyword matches, the unmapped name (or null)
        // is returned. getProviderOfSim1 returns an empty string in that case instead.
        String provider = operator2;
        if (!TextUtils.isEmpty(operator2)) {
            if (operator2.toLowerCase().contains("zong")) {
                provider = "zong";
            } else if (operator2.toLowerCase().contains("mobilink") || operator2.toLowerCase().contains("jazz")) {
                provider = "jazz";
            } else if (operator2.toLowerCase().contains("warid")) {
                provider = "warid";
            } else if (operator2.toLowerCase().contains("ufone")) {
                provider = "ufone";
            } else if (operator2.toLowerCase().contains("telenor")) {
                provider = "telenor";
            }
        }
        return provider;
    }

    public String getSimSerial2() {
        return simSerial2;
    }

    /**
     * GET THE ICCID NUMBER OF A TELEPHONY MANAGER
     *
     * @param manager  for telephony manager
     * @param mName    for method name to be invoked
     * @param quadSlot for the slot index
     *
     * @return ICCID number
     */
    public final String getIccIdForSlot(Context context, TelephonyManager manager, String mName, int quadSlot) throws Exception {
        // Uses the same SubscriptionManager shortcut as getOperatorNameForSlot, but returns the
        // ICCID of the chosen subscription instead of its carrier name.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

            if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {
                if (subscriptionInfoList.size() > 1) {
                    return subscriptionInfoList.get(quadSlot).getIccId();
                } else if ((quadSlot == 1 && sim2Active) || quadSlot == 0 && sim1Active) {
                    return subscriptionInfoList.get(0).getIccId();
                }
            }
        }

        String iccID = "";
        Class<?> telephonyClass = Class.forName(manager.getClass().getName());

        Method method;

        Class<?>[] parameter = new Class[1];
        parameter[0] = int.class;

        if (hasTwoMatchingMethods(telephonyClass.getMethods(), mName)) {
            method = telephonyClass.getMethod(mName, parameter);
        } else {
            method = findSlotMethod(telephonyClass, mName, parameter);
        }

        Object[] obParameter = new Object[1];
        obParameter[0] = quadSlot;

        Object simSerial;
        if (method.getGenericParameterTypes().length > 0) {
            simSerial = method.invoke(manager, obParameter);
        } else {
            simSerial = method.invoke(manager);
            if (quadSlot == 1) {
                simSerial = null;
            }
        }

        if (simSerial != null) {
            iccID = simSerial.toString();
        }

        return iccID;
    }

    public String getDeviceId1() {
        return deviceId1;
    }

    public String getDeviceId2() {
        return deviceId2;
    }

    /**
     * SUPPORT METHOD TO CHECK IF THE WE HAVE TWO TELEPHONY METHODS
     *
     * @param telephonyMethods for the methods in throughout the devices
     * @param methodName       for the name of the method required
     *
     * @return boolean for found
     */
    public final boolean hasTwoMatchingMethods(Method[] telephonyMethods, String methodName) {
        // Counts every public method, inherited ones included, whose name contains methodName as a
        // substring. For example, "getSimState" also counts a "getSimStateGemini" if the class has
        // one, and each overload counts separately.
        int count = 0;

        for (Method method : telephonyMethods) {
            if (method.getName().contains(methodName)) {
                count++;
            }
        }

        // Only a count of exactly two takes the direct int-overload path. Zero, one, or three or
        // more go through findSlotMethod.
        return count == 2;
    }

    public boolean isSim1Active() {
        return sim1Active;
    }

    public boolean isSim2Active() {
        return sim2Active;
    }

    /**
     * Accepts, case-insensitively, the five keys the provider helpers produce. Null or empty input
     * returns false.
     */
    public boolean isSupportedProvider(String provider) {
        if (TextUtils.isEmpty(provider)) {
            return false;
        }
        switch (provider.toLowerCase()) {
            case "zong":
            case "jazz":
            case "warid":
            case "ufone":
                return true;
            default:
                return provider.toLowerCase()
                        .equals("telenor");
        }

    }

    /**
     * Where the name does not single out a slot overload, the platform's own one is used if it
     * has one, and the no-arg method otherwise.
     */
    private static Method findSlotMethod(Class<?> telephonyClass, String mName, Class<?>[] parameter) throws NoSuchMethodException {
        try {
            return telephonyClass.getMethod(mName, parameter);
        } catch (NoSuchMethodException e) {
            // If the no-arg method is missing too, this NoSuchMethodException reaches the
            // constructor, which then tries the next name.
            return telephonyClass.getMethod(mName);
        }
    }
}
