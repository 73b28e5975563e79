/*
 * Sets up shared process state when the app starts. It creates the two REST clients and stores the
 * context and the App instance in companion fields. It then initializes time-zone data, Firebase,
 * crash reporting and analytics, registers the push notification handlers, and tags the device
 * with Arabic as its language. Other code reads these companion references, so it must run after
 * onCreate. setScreenName and callAnalytics use the lateinit firebaseAnalytics and throw if called
 * before it is assigned. Opening a push notification starts SplashActivity and passes it the
 * notification's extra data.
 */
package com.si.AlAujairy.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.si.AlAujairy.service.network.RestClient
import com.si.AlAujairy.service.network.RestClientNew
import com.si.AlAujairy.objects.AgendaItem
import com.si.AlAujairy.ui.activity.SplashActivity

import org.json.JSONException
import org.json.JSONObject

class App : MultiDexApplication(), LifecycleObserver {
    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        restClient = RestClient()
        restClientNew = RestClientNew()
        mInstance = this
        AndroidThreeTen.init(this)
        // mContext is assigned a few lines above, so the non-null assertion cannot fail here.
        FirebaseApp.initializeApp(mContext!!)


        // This must follow FirebaseApp.initializeApp so the default app exists. This assignment is
        // what makes the companion analytics helpers usable.
        firebaseAnalytics = Firebase.analytics
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // OneSignal Initialization
        OneSignal.startInit(this)
            .setNotificationReceivedHandler(NotificationReceivedHandler())
            .setNotificationOpenedHandler(NotificationOpenedHandler())
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()

        // Language Init
        val obj = JSONObject()
        // With a constant string key and value, put is not expected to throw. If it did, the tag
        // object would be sent empty.
        try {
            obj.put("language", "ar")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs on every launch, so the language tag is set to "ar" again each time the
        // process starts.
        OneSignal.sendTags(obj)
    }

    private inner class NotificationReceivedHandler :
        OneSignal.NotificationReceivedHandler {
        /**
         * Called when a notification arrives. It copies many payload fields into locals, but only
         * the notification ID reaches the log.
         */
        override fun notificationReceived(notification: OSNotification) {
            val data = notification.payload.additionalData //JSONObject
            val notificationID = notification.payload.notificationID //String
            val title = notification.payload.title //String
            val body = notification.payload.body //String
            val smallIcon = notification.payload.smallIcon //String
            val largeIcon = notification.payload.largeIcon //String
            val bigPicture = notification.payload.bigPicture //String
            val smallIconAccentColor =
                notification.payload.smallIconAccentColor //String
            val sound = notification.payload.sound //String
            val ledColor = notification.payload.ledColor //String
            val lockScreenVisibility =
                notification.payload.lockScreenVisibility //int
            val groupKey = notification.payload.groupKey //String
            val groupMessage = notification.payload.groupMessage //String
            val fromProjectNumber =
                notification.payload.fromProjectNumber
            val rawPayload = notification.payload.rawPayload

            Log.i(
                "OneSignalExample",
                "NotificationID received: $notificationID"
            )
        }
    }

    private inner class NotificationOpenedHandler :
        OneSignal.NotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenResult) {
            val actionType = result.action.type
            val data = result.notification.payload.additionalData

            // The intent is built from the application context rather than an activity, which is
            // why FLAG_ACTIVITY_NEW_TASK is added. The payload travels as a JSON string under the
            // "data" extra.
            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.putExtra("data", data.toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The current time gives each intent a distinct action, so it never compares equal by
            // action to an intent from an earlier open.
            intent.action = "" + System.currentTimeMillis()
            // CLEAR_TOP removes any activities that sit above an existing SplashActivity in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    companion object {
        @JvmField var restClient: RestClient? = null
        var restClientNew: RestClientNew? = null
        fun getRestClient() = restClient
        var mInstance: App? = null
        var mContext: Context? = null
        var accuWeatherKey = "YOUR_ACCUWEATHER_API_KEY"
        lateinit var firebaseAnalytics: FirebaseAnalytics

        var agendaObj: AgendaItem? = null

        /**
         * The screen name fills both the SCREEN_NAME and SCREEN_CLASS parameters of a SCREEN_VIEW
         * event.
         */
        fun setScreenName(screenName: String) {
            val bundleParams = ParametersBuilder()
            bundleParams.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundleParams.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleParams.bundle);
        }

        /**
         * The event name doubles as the parameter key. For example, callAnalytics(CLICKED,
         * "Share") logs event "Clicked" with the bundle {Clicked: "Share"}.
         */
        fun callAnalytics(eventName: String, eventValue: String) {
            val bundle = Bundle()
            bundle.putString(eventName, eventValue)
            firebaseAnalytics.logEvent(eventName, bundle)
        }

        /**
         * Here keyName names the event and eventName becomes the parameter key. For example,
         * callAnalytics(WEATHER, TYPE, SI) logs event "Weather" with {Type: "SI"}.
         */
        fun callAnalytics(keyName: String, eventName: String, eventValue: String) {
            val bundle = Bundle()
            bundle.putString(eventName, eventValue)
            firebaseAnalytics.logEvent(keyName, bundle)
        }

        // Screen List
        var SPASH_SCREEN = "SpashScreen"
        /**
         * These screen names and the keys below are vars, not constants, so any caller can
         * reassign them for the whole process.
         */
        var ADVERTISEMENT_SCREEN = "AdvertisementScreen"
        var HOME_SCREEN = "HomeScreen"
        var HOLIDAY_SCREEN = "HolidayScreen"
        var CALENDAR_SCREEN = "CalendarScreen"
        var WEATHER_SCREEN = "WeatherScreen"

        // Keys
        var PRAYER_TIMING = "PrayerTiming"
        var HOLIDAY = "Holiday"
        var WEATHER = "Weather"
        var CALENDER = "Calendar"
        var TYPE = "Type"
        var SI = "SI"
        var AGENDA_EVENT = "AgendaEvent"
        var EVENT_NAME = "EventName"
        var CLICKED = "Clicked"
        var CONTACT_US = "ContactUS"
        var SHARE = "Share"



    }
}
