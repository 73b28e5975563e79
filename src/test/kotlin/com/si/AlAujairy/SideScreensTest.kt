/*
 * Covers the side screens: the calendar with its civil and Hijri pickers, holidays, the circulars
 * grid and image viewer, mosques by distance with or without a location, and the notifications
 * screen. home builds each test's starting point as a repeat launch through Splash into Main, with
 * permissions and a GPS fix chosen by its arguments. Expected values are fetched from the backend
 * with backendGet or backendPost, and screens are read through visibleTexts, rows and dayCell.
 * Before each test the notification database singleton is cleared, so the notifications test sees
 * only the row it inserts.
 */
package com.si.AlAujairy

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.github.chrisbanes.photoview.PhotoView
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.room.NotificationDatabase
import com.si.AlAujairy.room.NotificationTable
import com.si.AlAujairy.ui.activity.CalendarActivity
import com.si.AlAujairy.ui.activity.CircularsActivity
import com.si.AlAujairy.ui.activity.HolidayActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.MasqueDistanceActivity
import com.si.AlAujairy.ui.activity.NotificationActivity
import com.si.AlAujairy.ui.activity.ShowImgActivity
import com.si.AlAujairy.ui.activity.SplashActivity
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Jobs 14-18: the side screens reached from Home's taps and the Settings menu, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SideScreensTest : AppTest() {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun newProcessDatabase() = forgetNotificationDatabase()

    /** A second run with location and alarms allowed, the device at Kuwait City: Splash -> Main (Home). */
    private fun home(lat: Double = 29.3759, lng: Double = 47.9774, located: Boolean = true): MainActivity {
        // With located false no permission is granted; the mosque test then expects the list
        // requested with latitude and longitude 0.0, although a GPS fix is still set below.
        if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        SharedPreferanceClass.setBoolean(app, SharedPreferanceClass.ISFIRSTTIME, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(3)
        // The extra second of idling lets Main finish its startup work before the test taps
        // anything.
        return follow(splash, MainActivity::class.java).also { idleFor(1) }
    }

    /**
     * Like follow, but returns the controller, so a test can pause and resume the screen later.
     * The class check comes first, so a wrong start fails before a screen is built.
     */
    private fun <T : android.app.Activity> followController(from: android.app.Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Sends the form URL-encoded and parses the reply as JSON; the notifications test uses it to
     * get the announcements the screen should list.
     */
    private fun backendPost(path: String, form: String): JSONObject {
        val c = URL(baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /**
     * One list of texts per row on screen, in child order, so rows scrolled off are not included.
     */
    private fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals day,
     * or null if none does.
     */
    private fun dayCell(root: View, day: String): View? {
        if (root is TextView && root.text.toString() == day) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) dayCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    private fun hijriText(date: String): String {
        val item = JSONObject(backendGet("getCalendar?date=$date")).getJSONObject("item")
        // Builds the Hijri line the screen should show: day, month name and year from the
        // backend's item for that date, joined by spaces.
        return "${item.getInt("hijri_day")} ${item.getString("hijri_month")} ${item.getInt("hijri_year")}"
    }

    @Test
    fun calendarPicksCivilAndHijriDaysAndShowsThem() {
        val main = home()
        main.findViewById<View>(R.id.constraintFullCalendar)!!.performClick()
        val cal = follow(main, CalendarActivity::class.java)
        val iso = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The screen opens on today, so its Hijri text must match today's backend entry.
        waitUntil { text(cal, R.id.tvHijiriCal) == hijriText(iso.format(java.util.Date())) }

        // civil: a day of the month on show
        val day = if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 10) 20 else 10
        dayCell(cal.findViewById(R.id.calendarView)!!, "$day")!!.performClick()
        // The expected date is the current month and year with the tapped day, in yyyy-MM-dd form.
        val picked = iso.format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day) }.time)
        assertEquals(picked, text(cal, R.id.tv_date))
        waitUntil { text(cal, R.id.tvHijiriCal) == hijriText(picked) }
        val item = JSONObject(backendGet("getCalendar?date=$picked")).getJSONObject("item")
        assertEquals(item.getString("ojeiriat"), text(cal, R.id.tv_quote))
        assertEquals(item.getString("happened_on_this_date"), text(cal, R.id.tv_dayInfo))
        assertEquals(SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(iso.parse(picked)!!), text(cal, R.id.tvGeorgianCal))
        // A tide row reads as the first high tide time, its height and the unit m.
        waitUntil { visibleTexts(cal.findViewById(R.id.recSeaTide)!!).contains("${item.getString("al_ahmedi_high_tide1_time")} ${item.get("al_ahmedi_high_tide1_height")} m") }

        // Hijri: the switch shows this Hijri month; its 1st day is asked for as its Gregorian date
        cal.findViewById<View>(R.id.tvHijiriCal)!!.performClick()
        // UmmalquraCalendar starts at the current moment, so setting day 1 gives the first day of
        // the current Hijri month, whose header must show after the switch.
        val first = UmmalquraCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val calendarView = cal.findViewById<View>(R.id.calendarView)!!
        assertTrue(visibleTexts(calendarView).contains("${first.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} ${first.get(Calendar.YEAR)}"))
        dayCell(calendarView, "1")!!.performClick()
        // first.time is the Gregorian moment of that Hijri day, so tv_date must show it in ISO
        // form.
        val gregorian = iso.format(first.time)
        assertEquals(gregorian, text(cal, R.id.tv_date))
        waitUntil { text(cal, R.id.tvHijiriCal) == hijriText(gregorian) }
    }

    @Test
    fun holidaysListTheBackendsHolidaysUpcomingFirst() {
        val main = home()
        main.findViewById<View>(R.id.conlayUpcomHoliday)!!.performClick()
        val screen = follow(main, HolidayActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recHoliday)!!
        waitUntil { list.childCount > 0 }
        val items = JSONObject(backendGet("getHolidays")).getJSONArray("items")
        // The adapter holds every backend item, even when only some rows are on screen.
        assertEquals(items.length(), list.adapter!!.itemCount)
        val shown = rows(list)
        // Only the first row has the Upcoming label, so it has three texts and the second row two.
        assertEquals(listOf("Upcoming", items.getJSONObject(0).getString("official_holiday"), items.getJSONObject(0).getString("georgian_date")), shown[0])
        assertEquals(listOf(items.getJSONObject(1).getString("official_holiday"), items.getJSONObject(1).getString("georgian_date")), shown[1])
        // The shimmer placeholder is gone once the list is filled.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.shimmerLayout)!!.visibility)
    }

    @Test
    fun circularsGridOpensTheTappedImage() {
        val main = home()
        // Circulars is reached through the Settings tab, so that tab is opened first.
        main.findViewById<View>(R.id.relsetting)!!.performClick()
        idleFor(1)
        main.findViewById<View>(R.id.ll_circulars)!!.performClick()
        val screen = follow(main, CircularsActivity::class.java)
        val grid = screen.findViewById<RecyclerView>(R.id.recCirculars)!!
        val items = JSONObject(backendGet("getCrculars")).getJSONArray("items")
        // At least two children are needed because the test taps the second card.
        waitUntil { grid.childCount >= 2 }
        assertEquals(items.length(), grid.adapter!!.itemCount)
        // Waits for the second card's image to load, so the tap lands on a bound row.
        waitUntil { grid.getChildAt(1).findViewById<android.widget.ImageView>(R.id.ivCircularImage)!!.drawable != null }
        grid.getChildAt(1).findViewById<View>(R.id.cardImage)!!.performClick()
        // peek leaves the intent queued, so follow can still take it below.
        val intent = shadowOf(screen).peekNextStartedActivity()
        assertEquals(items.getJSONObject(1).getString("image"), intent.getStringExtra("Image"))
        val image = follow(screen, ShowImgActivity::class.java)
        waitUntil { image.findViewById<PhotoView>(R.id.imgShwImg)!!.drawable != null }
    }

    @Test
    fun mosquesByDistanceNavigateAndRefresh() {
        val main = home(29.3496, 47.9402)
        main.findViewById<View>(R.id.inLayMosqueDis)!!.performClick()
        val screen = follow(main, MasqueDistanceActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recMasqueDistance)!!
        waitUntil { list.childCount > 0 }
        // The same request the screen makes for this fix, used to build the expected rows.
        val answer = JSONObject(backendGet("getMosques?latitude=29.3496&longitude=47.9402"))
        // The expected list is the nearest mosque followed by all the others; its length must
        // equal the adapter's count.
        val all = JSONArray().put(answer.getJSONObject("nearest_mosque")).also { a -> val m = answer.getJSONArray("mosques"); for (i in 0 until m.length()) a.put(m.get(i)) }
        assertEquals(all.length(), list.adapter!!.itemCount)
        val shown = rows(list)
        // The first row is the nearest mosque, with its distance in km and the label Nearest.
        assertEquals(listOf(all.getJSONObject(0).getString("name"), "${all.getJSONObject(0).getString("distance")} km", "Nearest"), shown[0])
        // The second text of each row, with " km" removed, must already be in ascending order.
        val distances = shown.map { it[1].removeSuffix(" km").toDouble() }
        assertEquals(distances.sorted(), distances)

        list.getChildAt(1).findViewById<View>(R.id.img_Navigation)!!.performClick()
        val nav = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        // The coordinates are parsed to Double before being printed, so "29.350" would appear as
        // 29.35.
        assertEquals("google.navigation:q=${all.getJSONObject(1).getString("latitude").toDouble()},${all.getJSONObject(1).getString("longitude").toDouble()}", nav.dataString)

        // pull to refresh (the gesture ends in the layout's listener; its spinner animation needs real frames)
        val before = screen.masqueDistItemList
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Identity check: a refresh puts in a new list object, and the names must come back in the
        // same order.
        waitUntil { screen.masqueDistItemList !== before }
        assertEquals(before.map { it.name }, screen.masqueDistItemList.map { it.name })
    }

    @Test
    fun mosquesWithoutLocationAreListedByNameOnly() {
        val main = home(located = false)
        main.findViewById<View>(R.id.inLayMosqueDis)!!.performClick()
        val screen = follow(main, MasqueDistanceActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recMasqueDistance)!!
        waitUntil { list.childCount > 0 }
        // Without a fix the list matches the 0.0, 0.0 reply: every mosque, plus one row for the
        // nearest.
        assertEquals(JSONObject(backendGet("getMosques?latitude=0.0&longitude=0.0")).getJSONArray("mosques").length() + 1, list.adapter!!.itemCount)
        // single() fails unless each row shows only a name with no distance; the names must be in
        // alphabetical order.
        val names = rows(list).map { it.single() }
        assertEquals(names.sorted(), names)
    }

    @Test
    fun notificationsShowAnnouncementsAndStoredRowsAndReportTheSwitch() {
        val main = home()
        // A count and the new-announcement flag are set first, so the test can see the screen
        // reset both.
        SharedPreferanceClass.setInt(app, SharedPreferanceClass.NOTIFICATION_COUNT, 2)
        SharedPreferanceClass.setBoolean(app, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT, true)
        // Room refuses database work on the main thread by default, so the row is inserted on
        // another thread, which is joined before the test goes on.
        Thread { NotificationDatabase.getDatabase(app).notificationDao().insertNotification(
            NotificationTable(title = "Rain tonight", message = "<p>Light rain after midnight.</p>", timestamp = "2026-01-01T20:00:00.000000Z")) }
            .apply { start(); join() }
        main.findViewById<View>(R.id.relsetting)!!.performClick()
        idleFor(1)
        main.findViewById<View>(R.id.ll_notification)!!.performClick()
        val controller = followController(main, NotificationActivity::class.java)
        val screen = controller.get()
        val announcements = screen.findViewById<RecyclerView>(R.id.rvAnnouncement)!!
        val stored = screen.findViewById<RecyclerView>(R.id.rvNotificationList)!!
        val expected = backendPost("v2/getAnnouncements", "announcement=1").getJSONArray("announcements")
        // The announcement list and the stored list fill asynchronously, so the test waits until
        // both hold the expected number of rows.
        waitUntil { announcements.childCount == expected.length() && stored.childCount == 1 }
        assertEquals(expected.getJSONObject(0).getString("title"), visibleTexts(announcements.getChildAt(0))[0])
        assertEquals(listOf("Rain tonight", "Light rain after midnight."), visibleTexts(stored.getChildAt(0)).map { it.trim() })
        // The -1 default makes this fail if the key is missing, rather than passing on a default
        // of 0.
        assertEquals(0, SharedPreferanceClass.getInt(app, SharedPreferanceClass.NOTIFICATION_COUNT, -1))
        assertFalse(SharedPreferanceClass.getBoolean(app, SharedPreferanceClass.IS_NEW_ANNOUNCEMENT))
        // The in-memory flag is cleared as well as the preference.
        assertFalse(Constant.isNewAnnouncement)

        // the switch opens the system settings; on return the backend gets the state: off, then on
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each pass taps the switch, which opens the system notification settings, then changes
        // the permission and pauses and resumes so onResume reports it. false then true gives
        // status 0, then 1.
        for ((enabled, status) in listOf(false to "0", true to "1")) {
            screen.findViewById<View>(R.id.notiSwitch)!!.performClick()
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
            nm.setNotificationsEnabled(enabled)
            controller.pause().resume()
            waitUntil {
                JSONObject(backendGet("_debug/devices")).getJSONObject("devices").getJSONObject("5f1c0ffee0d15ea5")
                    .optString("notification_status") == status
            }
            // After each return the switch shows the new system state.
            assertEquals(enabled, screen.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.notiSwitch)!!.isChecked)
        }
    }
}
