/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored in RestClient and
 * in shared preferences. Every data message produces a system notification. When the payload has a
 * type, the message also raises a stored unread count and sets the new-announcement flag, which is
 * posted on the default EventBus. The title, message and time are then saved to the Room table on
 * an IO coroutine.
 */
package com.si.AlAujairy.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.si.AlAujairy.R
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.room.NotificationDatabase
import com.si.AlAujairy.room.NotificationTable
import com.si.AlAujairy.service.network.RestClient
import com.si.AlAujairy.ui.activity.SplashActivity
import com.si.karton.custom.SharedPreferanceClass

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Each refreshed token overwrites the previous one, both in memory and in preferences.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("TAG", token)
        RestClient.GCM_TOKEN = token
        Log.d("TAG1:", token)
        SharedPreferanceClass.setString(applicationContext, SharedPreferanceClass.TOKEN, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map produce no notification here.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val type = remoteMessage.data["type"]
            if (type != null) {
                Constant.isNewAnnouncement = true
                // The count starts from 0 when nothing is stored, so the first typed message
                // stores 1.
                val notificationCount =
                    SharedPreferanceClass.getInt(applicationContext, SharedPreferanceClass.NOTIFICATION_COUNT, 0) + 1
                SharedPreferanceClass.setInt(applicationContext, SharedPreferanceClass.NOTIFICATION_COUNT, notificationCount)
                SharedPreferanceClass.setBoolean(applicationContext, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT, true)
                EventBus.getDefault().post(Constant.isNewAnnouncement)
                // The fixed-width pattern makes text order match time order for the DAO's ORDER
                // BY.
                val notificationTime = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"))
                // A missing key gives null, and toString turns it into the text "null", which is
                // then stored and shown.
                val title = remoteMessage.data["title"].toString()
                val message = remoteMessage.data["message"].toString()
                val  notificationTable = NotificationTable(
                    title = title,
                    message = message,
                    timestamp = notificationTime
                )
                // Room rejects main-thread queries by default, so the insert runs on the IO
                // dispatcher in a scope that nothing keeps or cancels.
                CoroutineScope(Dispatchers.IO).launch {
                    NotificationDatabase.getDatabase(applicationContext).notificationDao().insertNotification(notificationTable)
                        Log.d("TAG","Notification Saved in DB")
                }
            }
            if (type != null) {
                sendNotification(
                    remoteMessage.data["message"].toString(),
                    remoteMessage.data["title"].toString(),
                    type
                )
            } else {
                sendNotification(remoteMessage.data["message"].toString(), remoteMessage.data["title"].toString(), null)
            }
        }
    }

    /**
     * Removes the first <p> and the last </p>; for example, "<p>Hi</p><p>Yo</p>" becomes
     * "Hi</p><p>Yo".
     */
    fun removeFirstPAndLastClosingP(htmlText: String): String {
        var text = htmlText.replaceFirst("<p>".toRegex(), "")
        val lastIndex = text.lastIndexOf("</p>")
        // 4 is the length of "</p>", so the two substrings join around exactly that tag.
        if (lastIndex != -1) text = text.substring(0, lastIndex) + text.substring(lastIndex + 4)
        return text
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    private fun sendNotification(messageBody: String, titleStr: String, type: String?) {
        val htmlText = removeFirstPAndLastClosingP(messageBody)
        val res = Html.fromHtml(htmlText, 0)
        val builder =
            NotificationCompat.Builder(applicationContext, getString(R.string.app_name))
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This assignment replaces the flags added above, leaving CLEAR_TOP together with
        // SINGLE_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (type != null) intent.putExtra("type", type)
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier pending intent, so only the
        // newest type extra is delivered.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(res)
        bigTextStyle.setBigContentTitle(titleStr)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_stat_image)
        builder.setContentText(res)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setAutoCancel(true)
        builder.setStyle(bigTextStyle)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel id matches the builder's channel id, since both come from app_name.
        val channel = NotificationChannel(
            getString(R.string.app_name),
            getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        // Using id 0 for every notification makes each new one replace the one still shown.
        notificationManager.notify(0, builder.build())
    }
}
