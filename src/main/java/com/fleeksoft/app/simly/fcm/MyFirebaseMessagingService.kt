/*
 * Receives push messages and, when one carries a JSON package_model whose service provider matches
 * the operator of a ready SIM, posts a notification that opens PackageDetailActivity for that
 * package. onMessageReceived parses and matches the package, creates the notification channel on
 * Android O and later, then hands the title, HTML description and intent to displayNotification. A
 * process-wide AtomicInteger in PendingIdCounter supplies increasing request codes and
 * notification ids, so earlier notifications and their intents are not replaced.
 */
package com.fleeksoft.app.simly.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.activity.PackageDetailActivity
import com.fleeksoft.app.simly.model.MobileSimsModel
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.model.PackageModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object{
        val TAG: String = MyFirebaseMessagingService::class.java.simpleName
    }

    /**
     * Refreshed from App on every message, so matching uses the SIM state at the time of receipt.
     */
    var simsModel: MobileSimsModel? = null

    /**
     * Called when message is received.
     *
     * @param message Object representing the message received from FCM.
     */
    override fun onMessageReceived(message: RemoteMessage) {

        simsModel = App.getMobileSims()

        val data = message.data
        // A message without the key, with an empty value, or whose JSON parses to null produces no
        // notification.
        if (data.containsKey("package_model")) {
            val packageModelJson = data["package_model"]
            if (!TextUtils.isEmpty(packageModelJson)) {
                // Malformed JSON makes Gson's fromJson throw, and nothing here catches it.
                val model = Gson().fromJson(packageModelJson, PackageModel::class.java)
                if (model != null) {
                    val serviceProvider = model.serviceProvider
                    // A SIM's Jazz key "jazz" is "mobilink" for packages, as the package screens map it.
                    val packageKey = { operator: String? -> if (operator == OperatorConstant.OPERATOR_KEY_MOBILINK) PackageModel.SERVICE_PROVIDER_MOBILINK else operator }

                    // Use the slot of the SIM whose operator matches the package's provider.
                    var slot = -1
                    if (simsModel != null) {
                        // When both SIMs match, SIM 2's slot is kept because it is checked last;
                        // the slot is only compared with -1, so any match enables the
                        // notification.
                        if (simsModel!!.isSim1DataReady && serviceProvider == packageKey(simsModel!!.simModel1.operator)) {
                            slot = simsModel!!.simModel1.slot
                        }
                        if (simsModel!!.isSim2DataReady && serviceProvider == packageKey(simsModel!!.simModel2.operator)) {
                            slot = simsModel!!.simModel2.slot
                        }
                    }
                    if (slot != -1) {
                        val intent: Intent = PackageDetailActivity.newIntent(this, model, serviceProvider)
                        // If PackageDetailActivity is already in the task, the activities above it
                        // are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        // Channels exist only from Android O; creating one with an id that already
                        // exists does not add a second channel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // This channel id must equal the one passed to
                            // NotificationCompat.Builder in displayNotification.
                            val notificationChannel = NotificationChannel("com.example.alerts.simlypackage", "package", NotificationManager.IMPORTANCE_HIGH)

                            notificationChannel.enableLights(true)
                            notificationChannel.lightColor = Color.BLUE
                            notificationChannel.setShowBadge(true)
                            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                            notificationManager.createNotificationChannel(notificationChannel)

                        }

                        displayNotification(model.title, model.description, intent)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    /**
     * Displays the notification.
     *
     * @param title       Notification title
     * @param message     Message with HTML format
     * @param resultIntent Intent for pendingIntent of notification
     */
    private fun displayNotification(title: String, message: String, resultIntent: Intent) {

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val imageForNotification = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        // A distinct request code per notification keeps FLAG_UPDATE_CURRENT from overwriting the
        // extras of an earlier notification's intent.
        val pendingId = PendingIdCounter.counter.incrementAndGet()
        Log.d(TAG, "displayNotification: pendingid:$pendingId")
        val resultPendingIntent = PendingIntent.getActivity(
                this,
                pendingId,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(this, "com.example.alerts.simlypackage").apply {
            setAutoCancel(true)
            setContentTitle(title)
            setLargeIcon(imageForNotification)
            // Both the collapsed and the expanded text are rendered from HTML.
            setContentText(Html.fromHtml(message))
            setSound(notificationSoundUri)
            setSmallIcon(R.drawable.app_icon_new)
            setContentIntent(resultPendingIntent)
            setStyle(NotificationCompat.BigTextStyle().bigText(Html.fromHtml(message)))
        }


        val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The id comes from the same counter, so each message adds a notification rather than
        // replacing the previous one.
        notificationService.notify(PendingIdCounter.counter.incrementAndGet(), notificationBuilder.build())

    }

    /**
     * Holds the shared counter in its companion; the count starts at 0 in each process, so ids
     * begin again after the process restarts.
     */
    class PendingIdCounter private constructor() {

        companion object {

            val instance = PendingIdCounter()

            val counter = AtomicInteger(0)

        }
    }

}
