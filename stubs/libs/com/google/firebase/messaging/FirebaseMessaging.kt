// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): Firebase Cloud
// Messaging cannot be reached from this host. The registration token is made once per install (a random
// UUID), kept in SharedPreferences, and handed out as a completed play-services Task. When a token is
// made, it is delivered to the app's FirebaseMessagingService (the service declared with the
// com.google.firebase.MESSAGING_EVENT filter) through onNewToken, as FCM does.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {

    /** Kotlin callers read `token`; `getToken()` is the same call. */
    val token: Task<String>
        @JvmName("tokenTask") get() = getToken()

    fun getToken(): Task<String> {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var token = prefs.getString(KEY_TOKEN, null)
        if (token == null) {
            token = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_TOKEN, token).apply()
            deliverNewToken(token)
        }
        return Tasks.forResult(token)
    }

    private fun deliverNewToken(token: String) {
        val probe = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(probe, 0).firstOrNull()?.serviceInfo ?: return
        context.startService(
            Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(service.packageName, service.name)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token)
        )
    }

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance().applicationContext)
    }
}
