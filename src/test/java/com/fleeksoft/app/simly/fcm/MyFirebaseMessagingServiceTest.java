/*
 * Checks that a pushed package message becomes a notification only when its provider matches the
 * operator of a detected SIM. push serializes a PackageModel with Gson into the package_model
 * extra of a receive intent and runs the messaging service with that intent. The test then counts
 * the posted notifications. App.cachedSims is set to null before each SIM change, so the service
 * reads the new subscription rather than an earlier result.
 */
package com.fleeksoft.app.simly.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.activity.PackageDetailActivity;
import com.fleeksoft.app.simly.model.PackageModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Key and title are derived from the provider, so provider p gives key "p-new" and title "New
     * p bundle". The assertions below read both back.
     */
    private static void push(String provider) {
        PackageModel model = new PackageModel();
        model.key = provider + "-new";
        model.title = "New " + provider + " bundle";
        model.description = "A new bundle";
        model.serviceProvider = provider;
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("package_model", new Gson().toJson(model));
        // The service is created and then handed the message as one start command, with flags 0
        // and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void notifiesOnlyForTheOperatorOfADetectedSim() {
        Application app = RuntimeEnvironment.getApplication();
        App.cachedSims = null;
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Zong").buildSubscriptionInfo());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // A push for an operator with no SIM present adds nothing, and the count stays at 0.
        push("ufone");
        assertEquals(0, shadowOf(notifications).size());

        push("zong");
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New zong bundle", shadowOf(notification).getContentTitle().toString());
        // The notification's tap intent must open the package detail screen. It carries the same
        // model as JSON in extra_package, and its key is checked after parsing it back.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PackageDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("zong-new", new Gson().fromJson(tap.getStringExtra("extra_package"), PackageModel.class).key);

        // a Jazz SIM gets the packages that name Jazz "mobilink"
        App.cachedSims = null;
        // The second carrier name differs from the pushed provider key, yet the count must rise
        // from 1 to 2.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Jazz").buildSubscriptionInfo());
        push("mobilink");
        assertEquals(2, shadowOf(notifications).size());
    }
}
