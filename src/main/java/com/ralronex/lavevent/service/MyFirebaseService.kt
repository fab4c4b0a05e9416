package com.ralronex.lavevent.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.frendee.lavevent.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.ui.splash.SplashActivity
import com.obsatro.online.sdk.common.internal.ChatRepository
import com.obsatro.online.sdk.common.internal.ChatUnreadEntity
import kotlin.LazyThreadSafetyMode
import java.util.Random
import timber.log.Timber
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.BuildCompat
import org.koin.android.ext.android.inject

class MyFirebaseService : FirebaseMessagingService() {


    companion object {
        private const val FRENDEE_NOTIFICATION_CHANNEL = "frendee_notification_channel"
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived: data = ${remoteMessage.data}, notification title = ${remoteMessage.notification?.title}, body = ${remoteMessage.notification?.body}, type = ${remoteMessage.messageType}, Logout = ${preferenceDataHelper.getUserLogout()}")
        // A notification is built only while userLogout is null. Otherwise the message is logged
        // and dropped.
        if (preferenceDataHelper.getUserLogout() == null) {
            val intent = Intent(this, SplashActivity::class.java)
            val roomGuid = remoteMessage.data["room_guid"]
            if (remoteMessage.data.isNotEmpty()) {
                if (remoteMessage.data.containsKey("user_seq_id")) {
                    val user_seq_id = remoteMessage.data["user_seq_id"]
                    // Extras are attached only when user_seq_id is non-blank. room_guid and
                    // activity_seq_guid may still be null.
                    if(!user_seq_id.isNullOrBlank()){
                        val bundle = Bundle()
                        bundle.putString("user_seq_id", user_seq_id)
                        bundle.putString("room_guid", roomGuid)
                        bundle.putString("activity_seq_guid", remoteMessage.data["activity_seq_guid"])

                        intent.putExtras(bundle)
                    }
                }
            }
            // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
            // not overwrite an earlier notification's extras.
            val pendingRequestCode = Random().nextInt()
            intent.apply {
                // NEW_TASK is required to start an activity from a service. CLEAR_TASK drops the
                // existing task so the app reopens at the splash screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                pendingRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Ids fall in 1000..9998, since nextInt(8999) gives 0..8998. A repeated id replaces
            // the earlier notification.
            val notificationId = Random().nextInt(8999) + 1000
            val builder =
                NotificationCompat.Builder(this, FRENDEE_NOTIFICATION_CHANNEL).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    color = ContextCompat.getColor(this@MyFirebaseService, R.color.pink)
                    val bitmapDrawable = AppCompatResources.getDrawable(
                        this@MyFirebaseService,
                        R.drawable.ic_notification
                    )
                    bitmapDrawable?.toBitmap()
                        ?.let { setLargeIcon(it) }

                    val body = remoteMessage.data["body"]

                    if (body != null) {
                        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(body)
                        setStyle(bigTextStyle)

                        setContentText(body)
                    }

                    val bigTextStyle =
                        NotificationCompat.BigTextStyle().bigText(body)
                    setStyle(bigTextStyle)
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                    setDefaults(Notification.DEFAULT_ALL)
                }

            val notificationManagerCompat = NotificationManagerCompat.from(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(FRENDEE_NOTIFICATION_CHANNEL)
            }
            // Priority only takes effect before Android O. From O on, the channel's
            // IMPORTANCE_HIGH governs.
            builder.priority = NotificationCompat.PRIORITY_MAX
            if (roomGuid != null && roomGuid.isNotBlank()) {
                // Messages for the currently open room are not shown as notifications; with no
                // room open, every message is.
                val roomActive = preferenceDataHelper.prefsHelper.getString("roomActive", "") ?: ""
                if (roomActive.isEmpty() || !roomGuid.contains(roomActive)) {
                    Timber.d("UNREAD FROM PUSH $roomGuid")
                    roomRepository.chatUnreadDao.insert(ChatUnreadEntity(roomId = roomGuid))
                    Timber.d("SEND PUSH FROM ANOTHER ROOM")
                    notificationManagerCompat.notify(notificationId, builder.build())
                }
            } else {
                Timber.d("SEND PUSH")
                notificationManagerCompat.notify(notificationId, builder.build())
            }
        }
    }

    /**
     * Stores the new FCM registration token in preferences.
     */
    override fun onNewToken(token: String) {
        Timber.d("NEW FIREBASE TOKEN")
        preferenceDataHelper.prefsHelper.putString("fcm_token", token)
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O. They must be created before a
        // notification on that channel can appear.
        if (BuildCompat.isAtLeastO()) {
            createNotificationChannel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(){
        val importance = NotificationManager.IMPORTANCE_HIGH
        val chan1 = NotificationChannel(FRENDEE_NOTIFICATION_CHANNEL, getString(R.string.app_name), importance)
        chan1.enableLights(true)
        chan1.enableVibration(true)
        val mNotificationManager = NotificationManagerCompat.from(this)
        if (BuildCompat.isAtLeastO()) {
            mNotificationManager.createNotificationChannel(chan1)
        }
    }

    /**
     * NONE skips lazy synchronization. The dependency is resolved from Koin on first access.
     */
    private val preferenceDataHelper: PreferenceDataHelper by inject(mode = LazyThreadSafetyMode.NONE)

    private val roomRepository: ChatRepository by inject(mode = LazyThreadSafetyMode.NONE)
}
