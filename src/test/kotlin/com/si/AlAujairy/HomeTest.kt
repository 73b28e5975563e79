/*
 * Tests MainActivity's Home tab against the stub backend. openHome builds MainActivity, takes
 * HomeFragment from framelayout and advances the looper 100 ms at a time until both the prayer
 * block and the marine forecast are visible. The expected values come from the stub's
 * getHomePageOne and getHomePageTwo answers for the same date and Kuwait City coordinates. Further
 * tests drive the update dialog by writing into mainViewModel's checkVersionObject, stop a
 * possible settings-check loop with a watchdog thread, and check that no tab leaves an observer on
 * the activity's LiveData.
 */
package com.si.AlAujairy

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.objects.CheckVersionObject
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.AlAujairy.ui.activity.fragment.HomeFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.math.abs

/** Job 4: the Home tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * The ENGLISH locale keeps Latin digits in the yyyy-MM-dd dates used in stub queries, whatever
     * the JVM's default locale.
     */
    private val ymd = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Maps each prayer_idex value to the next_prayer_time field whose text the card must show;
     * timeKeys maps the same name to the field holding the clock time for the countdown.
     */
    private val viewKeys = mapOf("Fajr" to "view_fajr_prayer", "Sunrise" to "view_sunrise", "Dhuhr" to "view_duhur_prayer",
        "Asr" to "view_view_asr_prayer", "Maghrib" to "view_maghrib_prayer", "Isha" to "view_ishaa_prayer")
    private val timeKeys = mapOf("Fajr" to "fajr_prayer", "Sunrise" to "sunrise", "Dhuhr" to "duhur_prayer",
        "Asr" to "asr_prayer", "Maghrib" to "maghrib_prayer", "Isha" to "ishaa_prayer")

    /** Starts Main (no location permission, so Home asks for the Kuwait City fallback) and waits for both pages. */
    private fun openHome(): Pair<MainActivity, HomeFragment> {
        Constant.isEnglish = true // an English install, as Splash reads it from fresh preferences
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentById(R.id.framelayout) as HomeFragment
        // step() runs inside the condition, so each poll also advances the looper clock.
        // waitUntil's idle() alone runs only tasks already due, so delayed tasks would never run.
        waitUntil { step(); home.binding.relPrayerTimes.visibility == View.VISIBLE && home.binding.llMarineForecast.visibility == View.VISIBLE }
        return main to home
    }

    /** Moves the main looper's clock on a little, so the 200 ms content swaps run. */
    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The part "One" or "Two" selects getHomePageOne or getHomePageTwo, and the coordinates match
     * the Kuwait City constants the app uses.
     */
    private fun stubPage(part: String, date: String) = JSONObject(backendGet(
        "v2/getHomePage$part?date=$date&latitude=${Constant.KUWAIT_CITY_LAT}&longitude=${Constant.KUWAIT_CITY_LNG}"))

    /**
     * The date a given number of days after today in the JVM's calendar, formatted like the stub's
     * date parameter.
     */
    private fun dayAfter(days: Int) = ymd.format(Calendar.getInstance().apply { add(Calendar.DATE, days) }.time)

    /** The prayer card shows the stub's next prayer of [page] and counts down to it. */
    private fun assertNextPrayer(home: HomeFragment, page: JSONObject) {
        val next = page.getJSONObject("next_prayer_time")
        val name = next.getString("prayer_idex")
        val card = home.binding.inLayPrayer
        assertEquals(name, card.tvPrayerName.text.toString())
        assertEquals(next.getString(viewKeys[name]!!), card.tvTime.text.toString())
        // The parse uses the default time zone, the same zone Date() and the app's clock run in.
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(next.getString("georgian_date") + " " + next.getString(timeKeys[name]!!))!!
        // Whole days are folded away with the modulo. A prayer 3 h 5 min ahead gives 11100 s, and
        // so does one dated two days later at the same clock time: 2*86400 + 11100 leaves 11100.
        val expected = ((at.time - Date().time) / 1000) % 86400
        // The card's countdown is read 15 times, once after each 100 ms step. Each reading must
        // split into hours, minutes and seconds and stay within 60 s of the expected value.
        repeat(15) {
            step()
            val (h, m, s) = card.tvRemainingTime.text.split(":").map { it.toLong() }
            assertTrue("countdown ${card.tvRemainingTime.text}, expected about $expected s", abs(h * 3600 + m * 60 + s - expected) < 60)
        }
    }

    @Test
    fun homeShowsTheStubsDatesAndNextPrayer() {
        val (_, home) = openHome()
        val today = ymd.format(Date())
        val page = stubPage("One", today)
        val cal = page.getJSONObject("calendar")
        val b = home.binding
        assertEquals(page.getJSONObject("weather").getJSONObject("DAY1").getString("DAY"), b.tvWeekDay.text.toString())
        // Only the end of the text is checked, as dd/MM/yyyy; any prefix is free.
        assertTrue(b.txtGregorianDate.text.endsWith(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())))
        assertEquals("${cal.getInt("hijri_day")} ${cal.getString("hijri_month")} ${cal.getInt("hijri_year")}", b.txtHijriFullDate.text.toString())
        assertEquals(page.getJSONObject("nearest_mosque").getString("name"), b.inLayMosqueDis.tvMosqueName.text.toString())
        assertNextPrayer(home, page)
    }

    @Test
    fun tappingADayReloadsHomeForThatDateAndItsCountdownAlone() {
        val (_, home) = openHome()
        val b = home.binding
        // Position 2 of recDay is taken as the day after tomorrow, so it pairs with dayAfter(2)
        // and the weather entry DAY3.
        b.recDay.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cons_lay)!!.performClick()
        val date = dayAfter(2)
        val one = stubPage("One", date)
        val two = stubPage("Two", date)
        val weather = one.getJSONObject("weather").getJSONObject("DAY3")
        // The visible weekday must change to DAY3's before the other fields are compared, so the
        // reload for that date has arrived.
        waitUntil { step(); b.tvWeekDay.text.toString() == weather.getString("DAY") && b.llMarineForecast.visibility == View.VISIBLE }
        val cal = one.getJSONObject("calendar")
        assertEquals("${cal.getInt("hijri_day")} ${cal.getString("hijri_month")} ${cal.getInt("hijri_year")}", b.txtHijriFullDate.text.toString())
        assertEquals(cal.getString("ojeiriat"), b.tvQuote.text.toString())
        assertEquals(weather.getString("DAY_FCAST"), b.tvWeatherDayDec.text.toString())
        // Takes the humidity entry whose requested_date is the picked date; first() throws if the
        // stub has none.
        val hum = one.getJSONArray("humadity_with_temp").let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getString("requested_date") == date } }
        assertEquals(hum.getString("humadity"), b.tvHumidityPercentage.text.toString())
        // The sea state comes from page Two, so both pages must have been fetched for the new
        // date.
        assertTrue(b.tvDayState.text.endsWith(two.getJSONObject("marine_forecast").getJSONObject("DAY3").getString("SEASTATE_DAY")))
        // the earlier day's countdown no longer writes into the card
        assertNextPrayer(home, one)
    }

    @Test
    fun updateDialogOffersLaterOnlyWhenNotForced() {
        val (main, home) = openHome()
        // The same LiveData the fragment observes; values set below reach the fragment's observer
        // when the looper runs.
        val status = home.mainViewModel.checkVersionObject
        waitUntil { status.value != null }
        assertFalse(status.value!!.updateAvailable!!) // the stub has no update for the app's "YOUR_APP_ID"
        val link = "market://details?id=com.si.AlAujairy"

        // The two objects below differ only in the seventh argument, false here and true below.
        // With false, the Later button shows and closes the dialog without finishing Main.
        status.value = CheckVersionObject(link, "Later", "2.0", "Update", "A new version is available.", true, false, true)
        shadowOf(Looper.getMainLooper()).idle()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)

        status.value = CheckVersionObject(link, "Later", "2.0", "Update", "A new version is available.", true, true, true)
        shadowOf(Looper.getMainLooper()).idle()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility != View.VISIBLE)
        // With the seventh argument true, a back press must leave the dialog showing.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        // Drains every intent Main has started so far, so the next one read is the one sent by the
        // Update button.
        while (shadowOf(main).nextStartedActivity != null) Unit
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
        // After opening the store link, Main must be finishing.
        assertTrue(main.isFinishing)
    }

    @Test
    fun withLocationOnButNoFixTheSettingsCheckEndsAndHomeShows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true); setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
        // An endless check-and-read loop never lets Main come up; taking the permission away ends it.
        val looped = AtomicBoolean(false)
        // Waits 10 s of real time. If openHome is still waiting by then, the thread revokes both
        // permissions so the loop can stop, and records that it had to.
        val watchdog = thread {
            try { Thread.sleep(10000) } catch (e: InterruptedException) { return@thread }
            looped.set(true)
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        openHome()
        // If openHome returned in time, the interrupt wakes the sleep and the thread returns
        // without setting looped. join() makes sure looped is read only after the thread has
        // ended.
        watchdog.interrupt()
        watchdog.join()
        assertFalse("the settings check and location() kept calling each other", looped.get())
    }

    @Test
    fun tabsSwitchedAwayLeaveNoObserverOnTheActivitysData() {
        val (main, home) = openHome()
        // Clicks each other tab in turn, idling after each click so its fragment change is done
        // before the next one.
        listOf(R.id.relAstronomy, R.id.relPrayer, R.id.relsetting, R.id.relAgriculture).forEach {
            main.findViewById<View>(it)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Agriculture, now shown, keeps its own ViewModel, so no one should observe the activity's.
        val vm = home.mainViewModel
        val data = mapOf("getHomePage" to vm.getHomePage, "getHomePageTwo" to vm.getHomePageTwo,
            "checkVersionObject" to vm.checkVersionObject, "getAstronomy" to vm.getAstronomy,
            "getPrayerTimes" to vm.getPrayerTimes, "getSetting" to vm.getSetting, "updateMyLanguage" to vm.updateMyLanguage)
        // Lists the names of the LiveData that still have observers, so a failure shows which one
        // stayed observed.
        assertEquals(emptyList<String>(), data.filterValues { it.hasObservers() }.keys.toList())
    }
}
