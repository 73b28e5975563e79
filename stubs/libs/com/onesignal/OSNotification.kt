// Stand-in for com.onesignal.OSNotification, OSNotificationPayload, OSNotificationOpenResult and
// OSNotificationAction (OneSignal SDK 3.x): the OneSignal push service cannot be reached from this host.
// Plain holders with the fields the app reads; a push delivery fills them and hands them to OneSignal.
package com.onesignal

import org.json.JSONObject

class OSNotification(val payload: OSNotificationPayload)

class OSNotificationPayload(
    var notificationID: String? = null,
    var title: String? = null,
    var body: String? = null,
    var additionalData: JSONObject? = null,
    var smallIcon: String? = null,
    var largeIcon: String? = null,
    var bigPicture: String? = null,
    var smallIconAccentColor: String? = null,
    var sound: String? = null,
    var ledColor: String? = null,
    var lockScreenVisibility: Int = 1,
    var groupKey: String? = null,
    var groupMessage: String? = null,
    var fromProjectNumber: String? = null,
    var rawPayload: String? = null
)

class OSNotificationAction(val type: ActionType = ActionType.Opened, val actionID: String? = null) {
    enum class ActionType { Opened, ActionTaken }
}

class OSNotificationOpenResult(val notification: OSNotification, val action: OSNotificationAction = OSNotificationAction())
