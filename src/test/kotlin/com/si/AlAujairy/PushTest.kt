/*
 * Drives the app's push paths under Robolectric and checks what each leaves behind. One path hands
 * a message intent straight to MyFirebaseMessagingService. Another takes the new-token intent that
 * a launch queues for that service. A third calls OneSignal's opened callback. The checks cover
 * the posted notification, the Home badge, stored notification rows, the saved token, the
 * backend's device record and analytics log lines. Before every test the NotificationDatabase
 * singleton is cleared, and two tests launch through secondRunSplash, which must set permissions,
 * a GPS fix, exact alarms and the repeat-run flag before Splash is built.
 */
package com.si.AlAujairy

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import com.si.AlAujairy.app.App
import com.si.AlAujairy.room.NotificationDatabase
import com.si.AlAujairy.service.MyFirebaseMessagingService
import com.si.AlAujairy.service.network.RestClient
import com.si.AlAujairy.ui.activity.Choose_langActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.NotificationActivity
import com.si.AlAujairy.ui.activity.SplashActivity
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLog

/**
 * Robolectric closes every SQLite connection after a test while Room's singleton lives on in the
 * JVM; a test is a new app process, so it starts without the previous test's instance.
 */
fun forgetNotificationDatabase() {
    // Clears the static INSTANCE field by reflection, so the next getDatabase call builds a new
    // database rather than returning one whose connection Robolectric already closed. set(null,
    // null) works only while the field is static, and a renamed field makes this throw
    // NoSuchFieldException.
    NotificationDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/** Job 19 (push message and token, through the Firebase stand-in) and job 21 (App: OneSignal "opened", analytics). */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    /**
     * A getter, not a stored value, so each use fetches the application of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun newProcessDatabase() = forgetNotificationDatabase()

    /**
     * Puts the app in a repeat-launch state so Splash takes its second-run route. This must all
     * happen before buildActivity, because setup() runs Splash from create through resume at once.
     */
    private fun secondRunSplash(intent: Intent? = null): SplashActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.3759; longitude = 47.9774 })
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SharedPreferanceClass.setBoolean(app, SharedPreferanceClass.ISFIRSTTIME, false)
        // A null intent lets Robolectric build a default launch intent for SplashActivity.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** What the system does with a startService intent for the app's messaging service. */
    private fun deliver(intent: Intent) {
        // create() and then startCommand(0, 1) run onCreate and onStartCommand with flags 0 and
        // start id 1, the same entry a system start uses, so the service's own start handling
        // processes the intent.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun typedMessageNotifiesStoresCountsAndItsTapOpensNotifications() {
        val splash = secondRunSplash()
        // idleFor(3) gives Splash time to finish before the activity it started is followed;
        // idleFor(1) lets Main settle.
        idleFor(3)
        val main = follow(splash, MainActivity::class.java)
        idleFor(1)
        val badge = main.findViewById<TextView>(R.id.imgNotificationDot)!!
        // The badge starts hidden, which proves the later VISIBLE and "1" come from this one
        // message.
        assertEquals(View.GONE, badge.visibility)

        // The body is HTML, and the posted notification is expected to show it with the tags
        // stripped.
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
            .putExtra("type", "announcement").putExtra("title", "Sandstorm warning")
            .putExtra("message", "<p>Dust and poor visibility this afternoon.</p>"))

        // The message is posted under notification id 0; the untyped test shows a second message
        // replaces it under the same id.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)!!
        assertEquals("Dust and poor visibility this afternoon.", shadowOf(posted).contentText.toString())
        // The count rises from 0 to 1 and the badge shows it, because this message carries a type.
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())

        // the user taps the notification: Splash with the type, then Main, which opens Notifications
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap intent keeps the type extra, which is what sends the second Splash on through
        // Main to NotificationActivity.
        assertEquals("announcement", tap.getStringExtra("type"))
        val splash2 = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        idleFor(3)
        val main2 = follow(splash2, MainActivity::class.java)
        val screen = follow(main2, NotificationActivity::class.java)
        val stored = screen.findViewById<RecyclerView>(R.id.rvNotificationList)!!
        // The stored list fills asynchronously, so the test polls until exactly one row is bound.
        waitUntil { stored.childCount == 1 }
        // The row shows the title and the tag-free body; trim drops spacing left over from the
        // HTML conversion.
        assertEquals(listOf("Sandstorm warning", "Dust and poor visibility this afternoon."), visibleTexts(stored.getChildAt(0)).map { it.trim() })
    }

    @Test
    fun untypedMessageIsNotifiedButNotCounted() {
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
            .putExtra("title", "Hello").putExtra("message", "<p>Welcome.</p>"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)!!
        assertEquals("Welcome.", shadowOf(posted).contentText.toString())
        assertEquals(null, shadowOf(posted.contentIntent).savedIntent.getStringExtra("type"))
        assertEquals(0, SharedPreferanceClass.getInt(app, SharedPreferanceClass.NOTIFICATION_COUNT, 0))
        assertEquals(false, SharedPreferanceClass.getBoolean(app, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT))
        // a message without a title is still notified
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
            .putExtra("message", "<p>No title.</p>"))
        // Same id 0, so this reads the replacement notification made from the title-less message.
        assertEquals("No title.", shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)).contentText.toString())
    }

    @Test
    fun newTokenIsSavedAndSplashSendsItToTheBackend() {
        // Launching Splash causes a token intent for the app's service to be queued, and
        // nextStartedService pops it from that queue.
        secondRunSplash()
        // the Firebase stand-in made this install's token and handed it to the app's messaging service
        val newToken = shadowOf(app).nextStartedService
        assertEquals(FirebaseMessagingService.ACTION_NEW_TOKEN, newToken.action)
        assertEquals(MyFirebaseMessagingService::class.java.name, newToken.component!!.className)
        // Running the token intent by hand must set both RestClient.GCM_TOKEN and the stored TOKEN
        // preference to the same string.
        deliver(newToken)
        val token = newToken.getStringExtra(FirebaseMessagingService.EXTRA_TOKEN)!!
        assertEquals(token, RestClient.GCM_TOKEN)
        assertEquals(token, SharedPreferanceClass.getString(app, SharedPreferanceClass.TOKEN))
        // Splash's registration reaches the backend asynchronously, so the test polls the device
        // record until it shows this token and the language en.
        waitUntil {
            val device = JSONObject(backendGet("_debug/devices")).getJSONObject("devices").optJSONObject("5f1c0ffee0d15ea5")
            device != null && device.optString("fcmToken") == token && device.optString("lang") == "en"
        }
    }

    @Test
    fun oneSignalOpenedStartsSplashWithThePayloadAndAnalyticsLog() {
        // The extra must equal payload.toString(), so the app forwards additionalData as its JSON
        // string.
        val payload = JSONObject().put("type", "announcement").put("id", 7)
        OneSignal.handleNotificationOpened(OSNotificationOpenResult(OSNotification(
            OSNotificationPayload(notificationID = "n-7", title = "New circular", additionalData = payload))))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(payload.toString(), intent.getStringExtra("data"))
        // NEW_TASK is required when an activity is started from a context that is not an activity;
        // CLEAR_TOP is checked along with it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idleFor(3)
        // This test never sets the repeat-run flag, so Splash follows the first-run path to
        // Choose_langActivity.
        follow(splash, Choose_langActivity::class.java)

        App.setScreenName(App.CALENDAR_SCREEN)
        App.callAnalytics(App.WEATHER, App.CLICKED, "DAY1")
        // Only log lines that start with "event" are kept, so other FirebaseAnalytics output can't
        // change the count. The two expected are a screen_view from setScreenName and a Weather
        // event from callAnalytics.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event") }
        assertEquals(2, events.size)
        assertTrue(events[0].startsWith("event screen_view {") && "screen_name=CalendarScreen" in events[0] && "screen_class=CalendarScreen" in events[0])
        // callAnalytics logs an event named by its first argument, with one parameter keyed by the
        // second and valued by the third.
        assertEquals("event Weather {Clicked=DAY1}", events[1])
    }
}
