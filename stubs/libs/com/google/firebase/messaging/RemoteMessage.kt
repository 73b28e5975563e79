// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): Firebase Cloud
// Messaging cannot be reached from this host. A message is read from a Bundle as FCM lays it out: the
// "google."/"gcm." keys and from/message_type/collapse_key are FCM's own, "gcm.n.title"/"gcm.n.body" make
// the notification, every other key is data. Builder makes one, e.g. for a test or a push stand-in.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String> = bundle.keySet()
        .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body"))
            Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body")) else null

    class Notification(val title: String?, val body: String?)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }

        fun addData(key: String, value: String?): Builder = apply { bundle.putString(key, value) }

        fun build(): RemoteMessage = RemoteMessage(Bundle(bundle))
    }

    companion object {
        private val RESERVED = setOf("from", "message_type", "collapse_key")
    }
}
