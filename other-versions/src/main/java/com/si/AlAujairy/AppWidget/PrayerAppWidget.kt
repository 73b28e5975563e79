/*
 * Shows the next upcoming prayer on home-screen widgets. onUpdate formats today's date and passes
 * it to PrayerTimeRequest, which asks the REST calendar service for that day. Its callback lists
 * the non-empty times in Fajr-to-Isha order, picks the first one still in the future, and pushes
 * that time and name to every widget through updateAppWidget. If none is ahead, it requests the
 * next day and repeats. The list, the chosen time and name, and the found flag live in the
 * companion object, are shared by all widget instances, and are overwritten by each response.
 */
package com.si.AlAujairy.AppWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.azan.astrologicalCalc.SimpleDate
import com.si.AlAujairy.BaseActivity
import com.si.AlAujairy.api.RestClient
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.CalendarData
import com.si.AlAujairy.objects.CalendarRequestObject
import com.si.AlAujairy.objects.CalendarResponseObject
import com.si.AlAujairy.objects.PrayerTimeObject
import com.si.AlAujairy.ui.home.SplashActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementation of App Widget functionality.
 */
class PrayerAppWidget : AppWidgetProvider() {

    /**
     * The system calls this with the ids of the widgets to refresh. The date is sent as
     * yyyy-MM-dd, the same pattern the callback uses to parse it back.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date())
        PrayerTimeRequest(
            context, appWidgetManager, appWidgetIds, currentDate
        )
    }

    /**
     * Returns at once. All widget work happens later in the Retrofit callback, which Retrofit
     * delivers on the main thread on Android.
     */
    fun PrayerTimeRequest(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        date: String
    ) {
        // With no network nothing is requested, and the widgets keep whatever they last showed.
        if (BaseActivity.isNetworkAvailable()) {
            val calendarRequest = CalendarRequestObject(RestClient.COUNTRY_CODE, date)
            MyApp.restClient!!.getRestServices()
                .getCalendarByDay(
                    calendarRequest,
                    RestClient.getCalendarByDay,
                    RestClient.DEVICE_ID, RestClient.DEVICE_TYPE, RestClient.API_TOKEN
                )
                .enqueue(object : Callback<CalendarResponseObject> {
                    override fun onResponse(call: Call<CalendarResponseObject>, response: Response<CalendarResponseObject>) {
                        // A response without a body ends the callback quietly and leaves the
                        // widgets unchanged.
                        val body = response.body() ?: return
                        try {
                            // isValidResponse needs BaseActivity.mActivity. If it is null, the !!
                            // throws, the outer catch absorbs it, and no widget is updated.
                            if (BaseActivity.isValidResponse(BaseActivity.mActivity!!, body, true)) {

                                calendraObject = body.calendar

                                if(calendraObject!=null){
                                    // Each response replaces the times and the search result of
                                    // the previous one.
                                    prayerTimeList.clear()
                                    isTimeFound = false

                                    // Blank or missing times are skipped. The list can therefore
                                    // hold fewer than six entries, and an index does not map to a
                                    // fixed prayer.
                                    if (calendraObject!!.prayerTiming1 != null && calendraObject!!.prayerTiming1 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Fajr",
                                                calendraObject!!.prayerTiming1!!
                                            )
                                        )
                                    }
                                    if (calendraObject!!.prayerTiming2 != null && calendraObject!!.prayerTiming2 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Sunrise",
                                                calendraObject!!.prayerTiming2!!
                                            )
                                        )
                                    }
                                    if (calendraObject!!.prayerTiming3 != null && calendraObject!!.prayerTiming3 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Dhuhr",
                                                calendraObject!!.prayerTiming3!!
                                            )
                                        )
                                    }
                                    if (calendraObject!!.prayerTiming4 != null && calendraObject!!.prayerTiming4 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Asr",
                                                calendraObject!!.prayerTiming4!!
                                            )
                                        )
                                    }
                                    if (calendraObject!!.prayerTiming5 != null && calendraObject!!.prayerTiming5 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Maghrib",
                                                calendraObject!!.prayerTiming5!!
                                            )
                                        )
                                    }
                                    if (calendraObject!!.prayerTiming6 != null && calendraObject!!.prayerTiming6 != "") {
                                        prayerTimeList.add(
                                            PrayerTimeObject(
                                                "Isha",
                                                calendraObject!!.prayerTiming6!!
                                            )
                                        )
                                    }

                                    // Picks the first listed time still ahead of now. The date
                                    // part is the date that was requested.
                                    for (i in 0 until prayerTimeList.size) {

                                        // Each entry is parsed on its own. A time not in HH:mm:ss
                                        // form makes parse throw, the catch logs it, and the loop
                                        // moves on to the next prayer.
                                        try {
                                            val cal = GregorianCalendar()
                                            cal.time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                                            val date = SimpleDate(cal)


                                            val selecteddate =
                                                date.day.toString() + "/" + date.month + "/" + date.year + " " + prayerTimeList[i].prayerTime
                                            val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                                            val convetedDate = format.parse(selecteddate)
                                            // For example, at 13:00 with Dhuhr 12:05:00 and Asr
                                            // 15:20:00, Dhuhr fails after(), so Asr is chosen and
                                            // shown as 03:20 PM in an English locale.
                                            if (convetedDate.after(Date())) {
                                                prayerTime =
                                                    SimpleDateFormat("hh:mm aaa").format(
                                                        convetedDate
                                                    )
                                                prayerName = prayerTimeList[i].prayerName!!
                                                isTimeFound = true
                                                break
                                            }


                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                    }
                                    // When every time of the day has passed, a new request goes
                                    // out for the day after the current clock date, not the
                                    // requested date. Its callback runs the same search and
                                    // updates the widgets again.
                                    if (!isTimeFound) {
                                        val cal: Calendar = Calendar.getInstance()
                                        cal.time = Date()
                                        cal.add(Calendar.DATE, 1)
                                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                        val nextDate = sdf.format(cal.time)
                                        PrayerTimeRequest(
                                            context, appWidgetManager, appWidgetIds, nextDate
                                        )

                                    }


                                    // There may be multiple widgets active, so update all of them
                                    for (appWidgetId in appWidgetIds) {
                                        // This also runs right after the next-day request is sent.
                                        // In that case the widgets first get whatever prayerTime
                                        // and prayerName still hold from earlier, which are empty
                                        // strings in a fresh process. The next-day response then
                                        // replaces them.
                                        updateAppWidget(
                                            context,
                                            appWidgetManager,
                                            appWidgetId,
                                            prayerTime,
                                            prayerName
                                        )
                                    }
                                }


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network and conversion failures are dropped, and the widgets keep their last
                    // text until the next update.
                    override fun onFailure(call: Call<CalendarResponseObject>, t: Throwable) {}
                })
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Handles the tap broadcast built by updateAppWidget. Every action, including that one, is
     * then passed to the superclass.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val mgr = AppWidgetManager.getInstance(context)
        if (intent!!.action == TOAST_ACTION) {
            val viewIndex = intent.getIntExtra(VIEW_ID, 0)
            val app = Intent(context!!, SplashActivity::class.java)
            app.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP closes
            // any activities above an existing SplashActivity in the task.
            app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(app)
        }
        // The superclass routes standard widget broadcasts such as update, enabled and disabled to
        // onUpdate, onEnabled and onDisabled. Without this call those methods would not run.
        super.onReceive(context, intent)
    }

    /**
     * This state lives only as long as the app process and is shared by every widget and every
     * pending request. After a restart it starts empty or false.
     */
    companion object {
        var prayerTime = ""
        var prayerName = ""
        var isTimeFound = false
        var calendraObject:CalendarData? = null
        const val EXTRA_ITEM = "com.example.prayerwidget.EXTRA_ITEM "
        /**
         * This action is set on the widget's click broadcast and checked in onReceive.
         */
        const val TOAST_ACTION = "com.example.prayerwidget.TOAST_ACTION"
        const val VIEW_ID = "VIEW_ID"
        const val OFFER_CLICK = "com.example.prayerwidget.OFFER_CLICK"
        const val UPDATE_MEETING_ACTION = "android.appwidget.action.APPWIDGET_UPDATE"
        var prayerTimeList = ArrayList<PrayerTimeObject>()
    }
}
