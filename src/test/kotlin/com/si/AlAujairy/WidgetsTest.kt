/*
 * Places each home-screen widget provider the way a launcher does, through Robolectric's
 * AppWidgetManager shadow. It checks what the widget's RemoteViews draw against the same stub
 * backend answers, fetched directly with stub. place reads the provider's initialLayout and sends
 * the first system broadcasts; deliver sends later ones to a fresh provider instance; remove
 * imitates the user deleting a widget. clockAt and Locale.setDefault change process-wide defaults,
 * so restoreZone and the finally blocks put them back. Alarm and receiver checks go through the
 * AlarmManager and Application shadows, matching alarms by the component their PendingIntent
 * targets.
 */
package com.si.AlAujairy

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.si.AlAujairy.app.App
import com.si.AlAujairy.service.PrayerAlarmReceiver
import com.si.AlAujairy.service.network.RestClientNew
import com.si.AlAujairy.widget.ListWidgetService
import com.si.AlAujairy.widget.ListWidgetServiceAr
import com.si.AlAujairy.widget.MyAppWidgetProvider
import com.si.AlAujairy.widget.PrayerListWidgetArProvider
import com.si.AlAujairy.widget.PrayerListWidgetProvider
import com.si.AlAujairy.widget.PrayerWidgetArProvider
import com.si.AlAujairy.widget.PrayerWidgetProvider
import com.si.AlAujairy.widget.SeaTideWidgetArProvider
import com.si.AlAujairy.widget.SeaTideWidgetProvider
import com.si.AlAujairy.widget.SeaTideWidgetShuwaikhArProvider
import com.si.AlAujairy.widget.SeaTideWidgetShuwaikhProvider
import com.si.AlAujairy.widget.WeatherWidgetArProvider
import com.si.AlAujairy.widget.WeatherWidgetProvider
import com.si.karton.custom.SharedPreferanceClass
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.xmlpull.v1.XmlPullParser
import java.net.URL
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.math.roundToInt

/** Job 20: the home-screen widgets, placed as a launcher does, drawing the stub backend's data. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest : AppTest() {
    /**
     * These are getters, so each use reaches the current application context and shadows rather
     * than values captured when the test instance was built.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Captured when JUnit builds the instance for a test, so it holds the zone that was in place
     * before clockAt or the 210-minute shift changed it; restoreZone puts it back.
     */
    private val savedZone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    /**
     * The launcher's part: finds the provider by APPWIDGET_UPDATE and inflates its info's initialLayout;
     * createWidget then sends APPWIDGET_UPDATE, and APPWIDGET_ENABLED only for the test's first widget,
     * so the later kinds get theirs here as the system sends it for a provider's first widget.
     */
    private fun place(provider: Class<out AppWidgetProvider>): Int {
        val pm = context.packageManager
        // Asserting that the provider answers APPWIDGET_UPDATE checks that it is declared in the
        // package as a receiver for that action.
        val found = pm.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0)
        assertTrue(provider.simpleName, found.any { it.activityInfo.name == provider.name })
        val receiver = pm.getReceiverInfo(ComponentName(context, provider), PackageManager.GET_META_DATA)
        // The receiver's META_DATA_APPWIDGET_PROVIDER meta-data names the XML resource that holds
        // the widget info.
        val xml = context.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        var layout = 0
        // Scans the whole document; layout stays 0 if no appwidget-provider tag carries
        // android:initialLayout, and the last such tag wins.
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType == XmlPullParser.START_TAG && xml.name == "appwidget-provider")
                layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        }
        val id = widgets.createWidget(provider, layout)
        // Example: placing Weather, then Prayer, then Prayer again delivers ENABLED here once, for
        // Prayer's first widget; Weather's came from createWidget, and the second Prayer widget
        // gets none.
        if (enabled.isNotEmpty() && provider !in enabled) deliver(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        enabled += provider
        return id
    }
    /**
     * Provider classes already placed in this test; it is empty at the start of each test, since
     * JUnit builds a new instance per test method.
     */
    private val enabled = HashSet<Class<out AppWidgetProvider>>()

    /** A broadcast the system sends to the provider (a new instance each time). */
    private fun deliver(provider: Class<out AppWidgetProvider>, intent: Intent) =
        provider.getDeclaredConstructor().newInstance().onReceive(context, intent)

    /**
     * Both read the widget's current inflated view, so they see its latest update; !! makes a
     * missing view id fail the test instead of returning a default.
     */
    private fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view)!!.text.toString()
    private fun shown(id: Int, view: Int) = widgets.getViewFor(id).findViewById<View>(view)!!.visibility == View.VISIBLE

    private fun stub(path: String, lang: String): JSONObject {
        // Asks the stub backend directly, in the same language, so the expected strings come from
        // the backend's data rather than being written into the test.
        val connection = URL(baseUrl + path).openConnection()
        connection.setRequestProperty("Accept-Language", lang)
        return JSONObject(connection.getInputStream().bufferedReader().readText())
    }

    /** Sets the device's zone so that its clock reads [hour]:[minute] now (the stub's prayer times are Kuwait's). */
    private fun clockAt(hour: Int, minute: Int) {
        // Counts minutes since UTC midnight; the offset is the target minus that, taken mod 1440
        // and folded into -720..720. Example: at 10:00 UTC (600), clockAt(13, 0) gives (780 - 600
        // + 1440) % 1440 = 180, so GMT+3; at 20:00 UTC (1200) it gives 1020, which folds to -420,
        // so GMT-7. Seconds are not adjusted.
        val utcMinutes = (System.currentTimeMillis() / 60000 % 1440).toInt()
        var offset = (hour * 60 + minute - utcMinutes + 1440) % 1440
        if (offset > 720) offset -= 1440
        TimeZone.setDefault(SimpleTimeZone(offset * 60000, "GMT"))
    }

    /**
     * Formatted in the current default zone, so after clockAt it gives the shifted clock's date,
     * which can differ from the UTC date.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    @Test
    fun prayerWidgetsShowTheNextPrayer() {
        clockAt(13, 0)
        val logged = httpLog()
        // Each tuple holds the provider, the language its stub answer is fetched in, and the name
        // it must draw for Asr.
        for ((provider, lang, asr) in listOf(Triple(PrayerWidgetProvider::class.java, "en", "Asr"), Triple(PrayerWidgetArProvider::class.java, "ar", "العصر"))) {
            val id = place(provider)
            val day = stub("getPrayerTimes?date=${today()}", lang).getJSONArray("items").getJSONObject(0)
            // At 13:00 the widget names Asr, the prayer after Duhur, while the list widgets mark
            // Duhur itself; the weather info must be visible as well as the name.
            waitUntil { text(id, R.id.tvPrayerName) == asr && shown(id, R.id.con_weather_info) }
            // The time shown must be the stub's Asr string, unchanged.
            assertEquals(day.getString("view_view_asr_prayer"), text(id, R.id.tvPrayerTime))
        }
        // the widgets' client logs no answers in a release build
        assertFalse("view_view_asr_prayer" in logged())
    }

    @Test
    fun prayerListWidgetsShowTheSixPrayersWithTheCurrentOneMarked() {
        clockAt(13, 0)
        val cases = listOf(
            Triple(PrayerListWidgetProvider::class.java, ListWidgetService::class.java, "en"),
            Triple(PrayerListWidgetArProvider::class.java, ListWidgetServiceAr::class.java, "ar"))
        for ((provider, service, lang) in cases) {
            val id = place(provider)
            waitUntil { shown(id, R.id.relContent) && text(id, R.id.txtGregorianDate).isNotEmpty() }
            // A launcher binds to a RemoteViewsService only if it is guarded by BIND_REMOTEVIEWS,
            // so the manifest entry is checked.
            assertEquals("android.permission.BIND_REMOTEVIEWS",
                context.packageManager.getServiceInfo(ComponentName(context, service), 0).permission)
            // The launcher's list asks the service's factory for the rows.
            val factory = (Robolectric.setupService(service) as RemoteViewsService)
                .onGetViewFactory(Intent(context, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            // Mirrors the launcher's order: onCreate, then onDataSetChanged, and only then count
            // and getViewAt.
            factory.onCreate()
            factory.onDataSetChanged()
            // apply inflates each row's RemoteViews into a real view, so its text and colour can
            // be read.
            val rows = (0 until factory.count).map { factory.getViewAt(it).apply(context, FrameLayout(context)) }
            val day = stub("getPrayerTimes?date=${today()}", lang).getJSONArray("items").getJSONObject(0)
            // The six rows in order: Fajr, Sunrise, Duhur, Asr, Maghrib, Isha.
            val keys = listOf("view_fajr_prayer", "view_sunrise", "view_duhur_prayer", "view_view_asr_prayer", "view_maghrib_prayer", "view_ishaa_prayer")
            assertEquals(keys.map { day.getString(it) }, rows.map { it.findViewById<TextView>(R.id.tvPrayerTime)!!.text.toString() })
            val yellow = context.getColor(R.color.colorYellow)
            // At 13:00 only the third row, Duhur, is yellow, because the list marks the prayer
            // whose time has come rather than the next one.
            assertEquals(listOf(false, false, true, false, false, false), rows.map { it.findViewById<TextView>(R.id.txtPrayerName)!!.currentTextColor == yellow })
        }
    }

    @Test
    fun weatherWidgetsShowTemperatureAndDates() {
        for ((provider, lang) in listOf(WeatherWidgetProvider::class.java to "en", WeatherWidgetArProvider::class.java to "ar")) {
            val id = place(provider)
            // There is no clockAt here, so the date is taken in the zone the test started with.
            waitUntil { shown(id, R.id.relContent) && text(id, R.id.txtHijriFullDate).isNotEmpty() }
            val home = stub("v2/getHomePageOne?date=${today()}", lang)
            val cal = home.getJSONObject("calendar")
            // The temperature string is parsed and then rounded half up; for example, a
            // current_temp of 31.5 draws as 32°.
            assertEquals("${home.getString("current_temp").toDouble().roundToInt()}\u00B0", text(id, R.id.tvWeatherTemperature))
            // Day and year are read as integers, so they are drawn without padding or decimals.
            assertEquals("${cal.getInt("hijri_day")} ${cal.getString("hijri_month")} ${cal.getInt("hijri_year")}", text(id, R.id.txtHijriFullDate))
            val date = LocalDate.parse(today())
            val locale = Locale(lang)
            // The weekday name is in the widget's language, not the device locale.
            assertEquals(date.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, locale), text(id, R.id.tvWeekDay))
            assertTrue(text(id, R.id.txtGregorianDate).contains(date.year.toString()))
        }
    }

    /** The four tide lines ("height m time") and the DAY1 wave heights of a sea-tide widget. */
    private fun assertTides(id: Int, station: String, lang: String) {
        waitUntil { shown(id, R.id.relContent) && text(id, R.id.tvDayHeight).isNotEmpty() }
        val home = stub("getHomePage?date=${today()}", lang)
        val cal = home.getJSONObject("calendar")
        // The unit sits between height and time: English uses m, and Arabic uses the letter shown.
        val m = if (lang == "en") "m" else "م"
        // A missing or JSON null height shows "-", and a number is drawn as a Double, so 2 becomes
        // "2.0". A missing time, or the string null that optString returns for JSON null, also
        // shows "-". Example: height 1.3 and time 04:12 give "1.3 m 04:12".
        fun line(kind: String, i: Int) = cal.opt("${station}_${kind}_tide${i}_height").let { if (it == null || it == JSONObject.NULL) "-" else (it as Number).toDouble().toString() } +
            " $m " + cal.optString("${station}_${kind}_tide${i}_time", "-").let { if (it == "null") "-" else it }
        // Tide 1 goes to the day view and tide 2 to the night view, for high and low tides alike.
        assertEquals(listOf(line("high", 1), line("high", 2), line("low", 1), line("low", 2)),
            listOf(R.id.tvHighTideDayTime, R.id.tvHighTideNightTime, R.id.tvTideDayTime, R.id.tvTideNightTime).map { text(id, it) })
        val wave = home.getJSONObject("marine_forecast").getJSONObject("DAY1")
        // Only containment is checked, so the widget may add text around the wave heights.
        assertTrue(text(id, R.id.tvDayHeight).contains(wave.get("WAVE_HEIGHT_DAY").toString()))
        assertTrue(text(id, R.id.tvNightHeight).contains(wave.get("WAVE_HEIGHT_NIGHT").toString()))
    }

    @Test
    fun seaTideWidgetsShowAlAhmadiTides() {
        val en = place(SeaTideWidgetProvider::class.java)
        assertTides(en, "al_ahmedi", "en")
        assertEquals("Al-Ahmadi", text(en, R.id.tvPlaceTitle))
        val ar = place(SeaTideWidgetArProvider::class.java)
        assertTides(ar, "al_ahmedi", "ar")
        assertEquals("الاحمدي", text(ar, R.id.tvPlaceTitle))
    }

    @Test
    fun seaTideWidgetsShowShuwaikhTides() {
        val en = place(SeaTideWidgetShuwaikhProvider::class.java)
        assertTides(en, "shuwaikh_port", "en")
        assertEquals("Shuwaikh", text(en, R.id.tvPlaceTitle))
        val ar = place(SeaTideWidgetShuwaikhArProvider::class.java)
        // The Arabic Shuwaikh title is left unchecked; only the English one is compared.
        assertTides(ar, "shuwaikh_port", "ar")
    }

    @Test
    fun combinedWidgetShowsTemperatureTidesAndNextPrayer() {
        val id = place(MyAppWidgetProvider::class.java)
        waitUntil { shown(id, R.id.relContent) && text(id, R.id.tvPrayerName).isNotEmpty() }
        val home = stub("getHomePage?date=${today()}&latitude=0.0&longitude=0.0", "en")
        val cal = home.getJSONObject("calendar")
        val next = home.getJSONObject("next_prayer_time")
        // The name must be next_prayer_time's prayer_idex, drawn as given.
        assertEquals(next.getString("prayer_idex"), text(id, R.id.tvPrayerName))
        // Here the time comes before the height, the reverse of the sea-tide widgets' lines;
        // getDouble makes a height of 2 read as "2.0".
        assertEquals("${cal.getString("al_ahmedi_low_tide1_time")} ${cal.getDouble("al_ahmedi_low_tide1_height")} m", text(id, R.id.tvTideDayTime))
        assertEquals("${cal.getString("al_ahmedi_high_tide1_time")} ${cal.getDouble("al_ahmedi_high_tide1_height")} m", text(id, R.id.tvHighTideDayTime))
        assertEquals("Al-Ahmadi", text(id, R.id.tvPlaceTitle))
        // For the temperature, only presence is checked.
        assertTrue(text(id, R.id.tvWeatherTemperature).isNotEmpty())
    }

    /**
     * Placed at 23:00 the widget shows tomorrow's Fajr; its own 2-minute alarm at 02:30 must still
     * show Fajr (not Sunrise) from the day already fetched, and arm the next alarm.
     */
    @Test
    fun betweenMidnightAndFajrTheNextPrayerIsFajr() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        for ((provider, lang, fajr) in listOf(Triple(PrayerWidgetProvider::class.java, "en", "Fajr"), Triple(PrayerWidgetArProvider::class.java, "ar", "الفجر"))) {
            // Reset on each pass, because the previous pass left the zone shifted to 02:30.
            clockAt(23, 0)
            val id = place(provider)
            waitUntil { text(id, R.id.tvPrayerName) == fajr && shown(id, R.id.con_weather_info) }
            // Adds 210 minutes to the raw offset, so a clock at 23:00 plus the time spent waiting
            // now reads about 02:30 the next day. today() below then becomes that next day, the
            // day whose Fajr was shown at 23:00.
            TimeZone.setDefault(SimpleTimeZone(TimeZone.getDefault().rawOffset + 210 * 60000, "GMT"))
            // single fails if this provider armed no alarm or more than one; the alarm is looked
            // up before it is fired.
            val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == provider.name }
            val day = stub("getPrayerTimes?date=${today()}", lang).getJSONArray("items").getJSONObject(0)
            alarms.fireAlarm(alarm)
            // Runs the work the fired broadcast posted, without letting the clock move.
            idleFor(0)
            // Drawn at once from the day already fetched (no refetch, no progress view).
            assertEquals(fajr, text(id, R.id.tvPrayerName))
            assertEquals(day.getString("view_fajr_prayer"), text(id, R.id.tvPrayerTime))
            assertTrue(shown(id, R.id.con_weather_info))
            // After firing, an alarm for the provider must be armed again.
            assertTrue(provider.simpleName, alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.component?.className == provider.name })
        }
    }

    @Test
    fun removingPrayerWidgetsLeavesTheUsersPrayerAlarmAndOtherWidgets() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The user's Fajr alarm, armed as the Prayer tab's bell does.
        val userAlarm = PendingIntent.getBroadcast(context, ("Fajr" + today()).hashCode(),
            Intent(context, PrayerAlarmReceiver::class.java).putExtra("prayer_name", "Fajr").putExtra("prayerDate", today()),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        context.getSystemService(AlarmManager::class.java)!!
            .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000, userAlarm)
        // The weather widget's refresh alarm must survive the prayer widgets' removal as well.
        val weather = place(WeatherWidgetProvider::class.java)
        waitUntil { shown(weather, R.id.relContent) && text(weather, R.id.tvWeekDay).isNotEmpty() }
        for (provider in listOf(PrayerWidgetProvider::class.java, PrayerWidgetArProvider::class.java)) {
            val id = place(provider)
            waitUntil { text(id, R.id.tvPrayerName).isNotEmpty() }
            // Unlike remove, this leaves the id bound; the provider receives DELETED and then
            // DISABLED directly.
            deliver(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            deliver(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        }
        val left = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.component!!.className }
        // Exactly these two alarms may remain, compared sorted so that order does not matter: the
        // prayer widgets' DELETED and DISABLED must cancel only their own alarms.
        assertEquals(listOf(PrayerAlarmReceiver::class.java.name, WeatherWidgetProvider::class.java.name).sorted(), left.sorted())
    }

    private val listWidgets = listOf(PrayerListWidgetProvider::class.java to ListWidgetService::class.java,
        PrayerListWidgetArProvider::class.java to ListWidgetServiceAr::class.java)

    /** The list's rows as the launcher draws them: whether each one is marked (yellow). */
    private fun markedRows(service: Class<out RemoteViewsService>, id: Int): List<Boolean> {
        val factory = Robolectric.setupService(service).onGetViewFactory(Intent(context, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        factory.onCreate()
        factory.onDataSetChanged()
        return (0 until factory.count).map { factory.getViewAt(it).apply(context, FrameLayout(context)).findViewById<TextView>(R.id.txtPrayerName)!!.currentTextColor == context.getColor(R.color.colorYellow) }
    }

    @Test
    fun prayerListWidgetsDrawADayWithoutTimes() {
        // A day the server answered without any prayer time, kept as the list widgets keep their day.
        for (prefs in listOf(PrayerListWidgetProvider.SHARED_PREF_NAME, PrayerListWidgetArProvider.SHARED_PREF_NAME))
            // commit, not apply, so the value is written before place runs; the same JSON goes
            // under the English key into both list providers' preference files.
            context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(SharedPreferanceClass.PRAYER_RESPONSE_EN, """{"status":true,"items":[{}]}""").commit()
        // Today's date is stored as LAST_UPDATE_DATE in the app's own preferences, not the
        // providers' files.
        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE, today())
        for ((provider, service) in listWidgets) {
            val id = place(provider)
            waitUntil { shown(id, R.id.relContent) }
            // Six rows are still drawn, and with no times none of them is yellow.
            assertEquals(List(6) { false }, markedRows(service, id))
        }
    }

    @Test
    fun prayerListWidgetsMarkIshaBetweenMidnightAndFajr() {
        // At 01:00 the marked prayer is the previous night's Isha, the last row.
        clockAt(1, 0)
        for ((provider, service) in listWidgets) {
            val id = place(provider)
            waitUntil { shown(id, R.id.relContent) }
            assertEquals(listOf(false, false, false, false, false, true), markedRows(service, id))
        }
    }

    @Test
    fun prayerListWidgetsShowTheErrorWhenTheServerAnswersWithAnErrorStatus() {
        // The app's client pointed at a path the server answers with 404.
        System.setProperty("alaujairy.baseUrl", baseUrl + "gone/")
        try {
            // Rebuilt after the property is changed, so the new base URL is taken up.
            App.restClientNew = RestClientNew()
            for ((provider, _) in listWidgets) {
                val id = place(provider)
                waitUntil { shown(id, R.id.txtSomethingWrong) }
                // On an error answer the widget must hide both the progress view and the content.
                assertTrue(!shown(id, R.id.linProgressView) && !shown(id, R.id.relContent))
            }
        } finally {
            // Restored even if an assertion fails, so later tests that build a client use the
            // stub's base URL.
            System.setProperty("alaujairy.baseUrl", baseUrl)
        }
    }

    /**
     * The user removes widget [id]: its id stops belonging to the provider (the shadow has no delete, so
     * it is bound to none) and the system sends DELETED, then DISABLED once the provider has none left.
     */
    private fun remove(provider: Class<out AppWidgetProvider>, id: Int) {
        // Unbinding first makes getAppWidgetIds below leave this id out. Example: with two placed,
        // removing the first leaves one id, so only DELETED is sent.
        widgets.bindAppWidgetId(id, null)
        deliver(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).isEmpty())
            deliver(provider, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
    }
    /** Places a widget and waits until its answer and Glide icons are drawn, so none arrives after it is removed. */
    private fun placeDrawn(provider: Class<out AppWidgetProvider>) = place(provider).also { id ->
        val filled = if (provider.simpleName.startsWith("SeaTide")) R.id.tvDayHeight else if (provider == MyAppWidgetProvider::class.java) R.id.tvPrayerName else R.id.tvWeekDay
        // Only these two providers have images to wait for; for the others, orEmpty gives an empty
        // list and all() is true at once.
        val icons = mapOf(WeatherWidgetArProvider::class.java to listOf(R.id.img_weatherTop), MyAppWidgetProvider::class.java to listOf(R.id.img_weatherTop, R.id.imgTime))
        waitUntil { text(id, filled).isNotEmpty() && icons[provider].orEmpty().all { widgets.getViewFor(id).findViewById<ImageView>(it)!!.drawable != null } }
    }
    /**
     * Matches alarms by the component that their PendingIntent's saved intent targets.
     */
    private fun armed(provider: Class<*>) = alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.component?.className == provider.name }
    /**
     * Counts the receivers registered on the application for CONNECTIVITY_ACTION, across all
     * providers.
     */
    private fun networkReceivers() = shadowOf(context as Application).registeredReceivers.count { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) }
    /**
     * The six weather and sea-tide providers.
     */
    private val refreshing = listOf(WeatherWidgetProvider::class.java, WeatherWidgetArProvider::class.java, SeaTideWidgetProvider::class.java,
        SeaTideWidgetArProvider::class.java, SeaTideWidgetShuwaikhProvider::class.java, SeaTideWidgetShuwaikhArProvider::class.java)
    /**
     * The four prayer providers: single and list, English and Arabic.
     */
    private val prayerWidgets = listOf(PrayerWidgetProvider::class.java, PrayerWidgetArProvider::class.java,
        PrayerListWidgetProvider::class.java, PrayerListWidgetArProvider::class.java)

    /** Without exact-alarm permission (the default from Android 14) placing a widget still arms its refresh alarm. */
    @Test
    fun widgetsArmTheirRefreshWithoutExactAlarmPermission() {
        // With exact alarms refused, each provider must still leave an armed alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        for (provider in refreshing) {
            placeDrawn(provider)
            assertTrue(provider.simpleName, armed(provider))
        }
        for (provider in prayerWidgets) {
            // Prayer widgets are only idled before their alarm is checked, not waited on until
            // drawn.
            place(provider)
            idleFor(0)
            assertTrue(provider.simpleName, armed(provider))
        }
    }

    /** Removing one of two widgets of a kind leaves the other's refresh alarm and network receiver; removing the last unregisters it. */
    @Test
    fun removingOneOfTwoWidgetsKeepsTheOtherRefreshingUntilTheLastGoes() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        for (provider in refreshing + MyAppWidgetProvider::class.java) {
            // The baseline is taken per kind; each kind must return to it after its last widget
            // goes.
            val before = networkReceivers()
            val first = placeDrawn(provider)
            val second = placeDrawn(provider)
            val receivers = networkReceivers()
            // Two widgets of a refreshing kind add exactly one receiver, and MyAppWidgetProvider
            // adds none.
            assertEquals(provider.simpleName, if (provider in refreshing) before + 1 else before, receivers)
            remove(provider, first)
            assertTrue(provider.simpleName, armed(provider))
            // Removing the first of two leaves the receiver count unchanged and the alarm armed.
            assertEquals(provider.simpleName, receivers, networkReceivers())
            remove(provider, second)
            // After the last widget goes, the count returns to the baseline; the alarm is not
            // checked here.
            assertEquals(provider.simpleName, before, networkReceivers())
        }
    }

    @Test
    fun removingOneOfTwoPrayerWidgetsKeepsTheOtherUpdatingUntilTheLastGoes() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        for (provider in prayerWidgets) {
            val first = place(provider)
            val second = place(provider)
            idleFor(0)
            // These counts are absolute, so the test needs no connectivity receivers at its start,
            // and each kind must drop back to zero before the next pass.
            assertTrue(provider.simpleName, armed(provider) && networkReceivers() == 1)
            remove(provider, first)
            assertTrue(provider.simpleName, armed(provider) && networkReceivers() == 1)
            remove(provider, second)
            assertTrue(provider.simpleName, !armed(provider) && networkReceivers() == 0)
        }
    }

    @Test
    fun prayerWidgetsUnderAnArabicDeviceLocale() {
        clockAt(13, 0)
        val saved = Locale.getDefault()
        // This is a process-wide default, so it is restored in finally and later tests run under
        // the original locale.
        Locale.setDefault(Locale("ar"))
        try {
            val id = place(PrayerWidgetProvider::class.java)
            waitUntil { text(id, R.id.tvPrayerName).isNotEmpty() && shown(id, R.id.con_weather_info) }
            // The English provider still draws the English name under an Arabic device locale.
            assertEquals("Asr", text(id, R.id.tvPrayerName))
            for ((provider, service) in listWidgets) {
                val list = place(provider)
                waitUntil { shown(list, R.id.relContent) }
                // Both list widgets still mark Duhur at 13:00 under the Arabic device locale.
                assertEquals(listOf(false, false, true, false, false, false), markedRows(service, list))
            }
        } finally {
            Locale.setDefault(saved)
        }
    }
}
