/*
 * Tests the Prayer tab and its alarms against the stub backend. openPrayerTab reaches
 * PrayerFragment through MainActivity. rows() forces a tall layout so all six RecyclerView rows
 * bind, and pickDate drives the date dialog; the expected times come from the stub's
 * getPrayerTimes for the same date. Alarm tests tap a row's bell and read the shadow
 * AlarmManager's single alarm, its PendingIntent extras and the flag stored in
 * PrayerSharedPreferanceClass. They then fire the alarm and check the notification and the next
 * day's alarm. Exact alarms are allowed before each test, and some tests withdraw that permission
 * midway.
 */
package com.si.AlAujairy

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.adapter.PrayerInfoAdapter
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.fragment.PrayerFragment
import com.si.karton.custom.PrayerSharedPreferanceClass
import com.si.karton.custom.SharedPreferanceClass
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** Job 5 (Prayer tab) and job 6 (the prayer alarm). */
@RunWith(RobolectricTestRunner::class)
class PrayerTest : AppTest() {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use fetches the shadow of the current AlarmManager service.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * names, keys and views are parallel by index. Index 3 is Asr and index 4 is Maghrib in each
     * of them and in the row order used below.
     */
    private val names = listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha")
    private val keys = listOf("fajr_prayer", "sunrise", "duhur_prayer", "asr_prayer", "maghrib_prayer", "ishaa_prayer")
    private val views = listOf("view_fajr_prayer", "view_sunrise", "view_duhur_prayer", "view_view_asr_prayer",
        "view_maghrib_prayer", "view_ishaa_prayer")

    /**
     * Each test starts with exact alarms allowed; the tests that turn them off do it after this
     * setup.
     */
    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /**
     * LocalDate prints as yyyy-MM-dd, the date form the stub is queried with; the first item is
     * that day's entry.
     */
    private fun stubDay(d: LocalDate) = JSONObject(backendGet("getPrayerTimes?date=$d")).getJSONArray("items").getJSONObject(0)

    /**
     * Drops the seconds, so "15:12:47" on a given day becomes 15:12:00 local time; alarm times are
     * compared at that whole minute.
     */
    private fun millisAt(d: LocalDate, hhmmss: String) =
        d.atTime(LocalTime.parse(hhmmss).withSecond(0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Main (not a first run), then a tap on the Prayer tab; waits for the six rows and tomorrow's list. */
    private fun openPrayerTab(): Pair<MainActivity, PrayerFragment> {
        SharedPreferanceClass.setBoolean(context, SharedPreferanceClass.ISFIRSTTIME, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.relPrayer)!!.performClick()
        idleFor(1)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.framelayout) as PrayerFragment
        // Both today's six rows and the six entries of nextDayPrayerList must be present before a
        // test goes on.
        waitUntil { rows(main).size == 6 && fragment.nextDayPrayerList.size == 6 }
        return main to fragment
    }

    /** The row holders on screen, after a layout pass as a frame would do. */
    private fun rows(main: MainActivity): List<PrayerInfoAdapter.MyViewHolder> {
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        // The 2400 px height lets all six rows fit, so each row is bound at once.
        root.layout(0, 0, 720, 2400)
        val rec = main.findViewById<RecyclerView>(R.id.recPrayer) ?: return emptyList()
        // Returning empty while the list is missing or hidden keeps waitUntil polling instead of
        // failing.
        if (!rec.isShown) return emptyList()
        // Holders whose time text is still empty are left out, so a count of six means six filled
        // rows.
        return (0 until rec.childCount).map { rec.getChildViewHolder(rec.getChildAt(it)) as PrayerInfoAdapter.MyViewHolder }
            .filter { it.binding.tvPrayerTime.text.isNotEmpty() }
    }

    private fun pickDate(main: MainActivity, d: LocalDate) {
        main.findViewById<View>(R.id.linChooseDate)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so the month is shifted by one.
        dialog.updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked date must appear in tv_date in yyyy-MM-dd form and the six rows must be
        // filled again before the caller reads them.
        waitUntil { main.findViewById<TextView>(R.id.tv_date)!!.text.toString() == d.toString() && rows(main).size == 6 }
    }

    private fun shownTimes(main: MainActivity) =
        rows(main).map { it.binding.tvPrayerName.text.toString() to it.binding.tvPrayerTime.text.toString() }

    /**
     * Pairs each name with the stub's display field, in row order; shownTimes must match it pair
     * by pair.
     */
    private fun expectedTimes(item: JSONObject) =
        names.zip(views.map { item.getString(it) })

    @Test
    fun prayerTabShowsTheStubsTimesForTodayAndForAPickedDate() {
        val (main, _) = openPrayerTab()
        val today = LocalDate.now()
        val todayItem = stubDay(today)
        assertEquals(expectedTimes(todayItem), shownTimes(main))
        // The current prayer (the stub's prayer_idex) is the one highlighted row.
        val highlighted = rows(main).filter { it.binding.consLay.isSelected }
        assertEquals(listOf(todayItem.getString("prayer_idex")), highlighted.map { it.binding.tvPrayerName.text.toString() })
        // Its countdown runs while that prayer is still ahead (after Isha the stub names Isha itself).
        val current = keys[names.indexOf(todayItem.getString("prayer_idex"))]
        // The countdown is checked only when the prayer is more than 60 s ahead, since a nearer
        // one could pass while waiting.
        if (millisAt(today, todayItem.getString(current)) > System.currentTimeMillis() + 60000)
            waitUntil { Regex("\\d\\d:\\d\\d:\\d\\d").matches(highlighted[0].binding.tvNextPrayerTime.text) }

        // A day 40 days ahead is never today, so no row may be highlighted there.
        val picked = today.plusDays(40)
        pickDate(main, picked)
        val item = stubDay(picked)
        assertEquals(expectedTimes(item), shownTimes(main))
        assertEquals("${item.getInt("hijri_day")} ${item.getString("hijri_month")} ${item.getInt("hijri_year")}",
            main.findViewById<TextView>(R.id.tvHijriDate)!!.text.toString())
        assertTrue(rows(main).none { it.binding.consLay.isSelected })
        // Nor does today's countdown go on in a row of the picked day.
        idleFor(2)
        // Two seconds of looper time give a running countdown the chance to show; no row of the
        // picked day may show it.
        assertTrue(rows(main).none { it.binding.tvNextPrayerTime.visibility == View.VISIBLE })
    }

    /** Opens the Prayer tab on the day after tomorrow and taps Asr's bell; returns that day. */
    private fun asrBellTappedInTwoDays(): LocalDate {
        val (main, _) = openPrayerTab()
        val day = LocalDate.now().plusDays(2)
        pickDate(main, day)
        rows(main)[3].binding.imgAlram.performClick() // Asr
        return day
    }

    @Test
    fun bellSetsAnExactAlarmAndTheAlarmPostsTheNotificationAndRearmsTomorrow() {
        val day = asrBellTappedInTwoDays()
        // single() also asserts that the tap set exactly one alarm.
        val alarm = alarms.scheduledAlarms.single()
        // The alarm must be set for Asr's whole minute on the picked day, not on today.
        assertEquals(millisAt(day, stubDay(day).getString("asr_prayer")), alarm.triggerAtTime)
        // The saved intent of the alarm's PendingIntent carries the prayer name, the title and the
        // picked date.
        val extras = shadowOf(alarm.operation).savedIntent
        assertEquals(listOf("Asr", day.toString(), "Asr"),
            listOf(extras.getStringExtra("prayer_name"), extras.getStringExtra("prayerDate"), extras.getStringExtra("prayer_title")))
        assertTrue(PrayerSharedPreferanceClass.getBoolean(context, "Asr", false))

        // fireAlarm runs the alarm's operation the way the system would at trigger time.
        alarms.fireAlarm(alarm)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is awaited rather than read at once, since the alarm's work may finish
        // after fireAlarm returns.
        waitUntil { notifications.allNotifications.size == 1 }
        val notification = notifications.allNotifications[0]
        assertEquals("prayer_alarm_channel", notification.channelId)
        assertEquals("It Is Time For Asr Prayer", shadowOf(notification).contentTitle)
        assertEquals(Uri.parse("android.resource://${context.packageName}/${R.raw.alarm}"),
            context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("prayer_alarm_channel").sound)

        val next = day.plusDays(1)
        // After firing, exactly one alarm must be set: the next day's Asr at its whole minute,
        // with that date in the intent.
        waitUntil { alarms.scheduledAlarms.size == 1 }
        assertEquals(millisAt(next, stubDay(next).getString("asr_prayer")), alarms.scheduledAlarms[0].triggerAtTime)
        assertEquals(next.toString(), shadowOf(alarms.scheduledAlarms[0].operation).savedIntent.getStringExtra("prayerDate"))
        assertTrue(PrayerSharedPreferanceClass.getBoolean(context, "Asr", false))
    }

    @Test
    fun aFiredAlarmRearmsTomorrowAlsoWithoutExactAlarmPermission() {
        val day = asrBellTappedInTwoDays()
        // Exact alarms are withdrawn only after the first alarm is set; the rearm must still set
        // one alarm at the next day's Asr time.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        val next = day.plusDays(1)
        waitUntil { alarms.scheduledAlarms.size == 1 }
        assertEquals(millisAt(next, stubDay(next).getString("asr_prayer")), alarms.scheduledAlarms[0].triggerAtTime)
    }

    @Test
    fun secondTapClearsWithoutExactAlarmsItAsksAndAPastPrayerMovesToTomorrow() {
        val (main, _) = openPrayerTab()
        pickDate(main, LocalDate.now().plusDays(3))
        rows(main)[3].binding.imgAlram.performClick()
        rows(main)[3].binding.imgAlram.performClick()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // The default of true means a missing key would fail the check, so the flag must have been
        // stored as false.
        assertFalse(PrayerSharedPreferanceClass.getBoolean(context, "Asr", true))

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        rows(main)[3].binding.imgAlram.performClick()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(context.getString(R.string.str_alarm_permission_msg), ShadowToast.getTextOfLatestToast())
        // generateSequence reads started intents until none is left; one of them must open the
        // exact-alarm settings screen.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM })

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val tomorrow = LocalDate.now().plusDays(1)
        // Picks yesterday, on which Maghrib is already past, so the alarm must move to tomorrow.
        pickDate(main, LocalDate.now().minusDays(1))
        rows(main)[4].binding.imgAlram.performClick() // Maghrib, already past on that day: tomorrow's is set
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(millisAt(tomorrow, stubDay(tomorrow).getString("maghrib_prayer")), alarm.triggerAtTime)
        // The intent's date must also be tomorrow, not the picked day.
        assertEquals(tomorrow.toString(), shadowOf(alarm.operation).savedIntent.getStringExtra("prayerDate"))
    }
}
