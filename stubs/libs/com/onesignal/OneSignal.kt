// Stand-in for com.onesignal.OneSignal (OneSignal SDK 3.x): the OneSignal push service cannot be reached
// from this host. startInit(..)...init() keeps the handlers the app gives it; a push delivery (a test, or
// any local push stand-in) hands a notification to handleNotificationReceived / handleNotificationOpened,
// which call the kept handlers. sendTags keeps the tags on the device (SharedPreferences "OneSignal").
package com.onesignal

import android.content.Context
import android.util.Log
import org.json.JSONObject

object OneSignal {
    private const val TAG = "OneSignal"

    private var appContext: Context? = null
    private var receivedHandler: NotificationReceivedHandler? = null
    private var openedHandler: NotificationOpenedHandler? = null

    enum class OSInFocusDisplayOption { None, InAppAlert, Notification }

    interface NotificationReceivedHandler {
        fun notificationReceived(notification: OSNotification)
    }

    interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    class Builder internal constructor(private val context: Context) {
        private var receivedHandler: NotificationReceivedHandler? = null
        private var openedHandler: NotificationOpenedHandler? = null
        private var displayOption = OSInFocusDisplayOption.InAppAlert
        private var unsubscribeWhenDisabled = false

        fun setNotificationReceivedHandler(handler: NotificationReceivedHandler): Builder =
            apply { receivedHandler = handler }

        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler): Builder =
            apply { openedHandler = handler }

        fun inFocusDisplaying(displayOption: OSInFocusDisplayOption): Builder =
            apply { this.displayOption = displayOption }

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean): Builder =
            apply { unsubscribeWhenDisabled = set }

        fun init() {
            appContext = context.applicationContext ?: context
            OneSignal.receivedHandler = receivedHandler
            OneSignal.openedHandler = openedHandler
            Log.i(TAG, "init: inFocusDisplaying=$displayOption, unsubscribeWhenNotificationsAreDisabled=$unsubscribeWhenDisabled")
        }
    }

    @JvmStatic
    fun startInit(context: Context): Builder = Builder(context)

    @JvmStatic
    fun sendTags(tags: JSONObject) {
        val prefs = appContext?.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        if (prefs == null) {
            Log.w(TAG, "sendTags before init: $tags")
            return
        }
        val kept = JSONObject(prefs.getString("tags", "{}")!!)
        tags.keys().forEach { kept.put(it, tags.get(it)) }
        prefs.edit().putString("tags", kept.toString()).apply()
        Log.i(TAG, "tags: $kept")
    }

    /** A push delivery hands a received notification to the handler kept by init(). */
    @JvmStatic
    fun handleNotificationReceived(notification: OSNotification) {
        receivedHandler?.notificationReceived(notification)
    }

    /** A push delivery hands an opened (tapped) notification to the handler kept by init(). */
    @JvmStatic
    fun handleNotificationOpened(result: OSNotificationOpenResult) {
        openedHandler?.notificationOpened(result)
    }
}
