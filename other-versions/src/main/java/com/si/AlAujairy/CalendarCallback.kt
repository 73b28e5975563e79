/*
 * Handles the calendar API reply for the main screen by storing the returned calendar on the
 * activity, showing or hiding the history list, and rebuilding the shared
 * RestClient.prayerTimeList from up to six timing fields. It then checks those timings against the
 * current time to mark and show the next prayer. When none is left today, it asks the activity for
 * the following day's timings through getPrayerByDay. Errors while reading the body are caught and
 * logged, and the loading shimmer is hidden on both success and failure.
 */
package com.si.AlAujairy

import android.os.Handler
import android.view.View
import android.widget.TextView
import com.azan.astrologicalCalc.SimpleDate
import com.si.AlAujairy.api.RestClient
import com.si.AlAujairy.objects.CalendarResponseObject
import com.si.AlAujairy.objects.PrayerTimeObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CalendarCallback(private val activity: CanvasActivity) : Callback<CalendarResponseObject?> {
    override fun onResponse(call: Call<CalendarResponseObject?>, response: Response<CalendarResponseObject?>) {
        // This runs before the null-body check, so the shimmer goes away even when the reply has
        // no body.
        activity.hideShimmerView()
        val calendarResponse = response.body() ?: return
        try {
            if (BaseActivity.isValidResponse(BaseActivity.mActivity!!, calendarResponse, true)) {
                activity.calendraObject = calendarResponse.calendar
                activity.setCalendar()
                if (activity.calendraObject != null) {
                    if (activity.calendraObject!!.historiesData != null
                        && activity.calendraObject!!.historiesData!!.size > 0
                    ) {
                        activity.findViewById<View>(R.id.llHistoryList).visibility = View.VISIBLE
                        activity.historyListAdapter.update(activity.calendraObject!!.historiesData!!)
                        // The adapter refresh is posted 100 ms later on the current thread's
                        // looper instead of running at once.
                        Handler().postDelayed({ activity.historyListAdapter.notifyDataSetChanged() }, 100)
                    } else {
                        activity.findViewById<View>(R.id.llHistoryList).visibility = View.GONE
                    }
                    // The list lives on RestClient and is shared, so it is cleared before
                    // refilling. Each of the six fields is added only when it is non-null and
                    // non-empty, in field order 1 to 6, so gaps are skipped and an index does not
                    // always point to the same prayer.
                    RestClient.prayerTimeList.clear()
                    if (activity.calendraObject!!.prayerTiming1 != null && !activity.calendraObject!!.prayerTiming1
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الفجر ",
                            activity.calendraObject!!.prayerTiming1!!
                        )
                    )
                    if (activity.calendraObject!!.prayerTiming2 != null && !activity.calendraObject!!.prayerTiming2
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الشروق", activity.calendraObject!!
                                .prayerTiming2!!
                        )
                    )
                    if (activity.calendraObject!!.prayerTiming3 != null && !activity.calendraObject!!.prayerTiming3
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الظهر", activity.calendraObject!!
                                .prayerTiming3!!
                        )
                    )
                    if (activity.calendraObject!!.prayerTiming4 != null && !activity.calendraObject!!.prayerTiming4
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "العصر", activity.calendraObject!!
                                .prayerTiming4!!
                        )
                    )
                    if (activity.calendraObject!!.prayerTiming5 != null && !activity.calendraObject!!.prayerTiming5
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "المغرب", activity.calendraObject!!
                                .prayerTiming5!!
                        )
                    )
                    if (activity.calendraObject!!.prayerTiming6 != null && !activity.calendraObject!!.prayerTiming6
                            .equals("")
                    ) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "العشاء", activity.calendraObject!!
                                .prayerTiming6!!
                        )
                    )
                    activity.prayerListAdapter.update(RestClient.prayerTimeList)
                    // Each timing is appended to today's day, month and year from SimpleDate, so
                    // day 5, month 3 and timing "04:30:00" parse from "5/3/<year> 04:30:00". The
                    // first entry later than now is flagged isNext and shown in 12-hour form, and
                    // the loop stops there. A timing that does not fit HH:mm:ss makes parse throw,
                    // which is logged, and that entry is skipped.
                    for (i in RestClient.prayerTimeList.indices) {
                        try {
                            val gc = GregorianCalendar()
                            val cDate = SimpleDate(gc)
                            val d = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                            val dateString = cDate.day.toString() + "/" + cDate.month + "/" + cDate.year + " " + RestClient
                                .prayerTimeList[i].prayerTime
                            val date = d.parse(dateString)
                            if (date!!.after(Date())) {
                                RestClient.prayerTimeList[i].isNext = true
                                (activity.findViewById<View>(R.id.txtPrayerTime) as TextView).text =
                                    SimpleDateFormat("hh:mm aaa").format(date)
                                (activity.findViewById<View>(R.id.txtPrayerTimeName) as TextView).text =
                                    RestClient.prayerTimeList[i].prayerName
                                activity.isTimeFound = true
                                break
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // No prayer left today: load the next day's timings
                    if (!activity.isTimeFound) {
                        val calendar = Calendar.getInstance()
                        calendar.time = activity.gregCalendar!!.time
                        // Adds one day through the lenient Calendar, so the last day of a month
                        // plus one rolls over to the first of the next month. The base is the
                        // activity's gregCalendar, not the system clock.
                        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1)
                        val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val selectedDate = format1.format(calendar.time)
                        activity.getPrayerByDay(selectedDate)
                    }
                    // manageView runs whether or not a next prayer was found.
                    activity.manageView()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed request only hides the shimmer, and this callback changes nothing else on screen.
     */
    override fun onFailure(call: Call<CalendarResponseObject?>, t: Throwable) {
        activity.hideShimmerView()
    }
}
