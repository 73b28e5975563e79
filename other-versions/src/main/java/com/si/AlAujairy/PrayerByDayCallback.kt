/*
 * Handles a calendar reply that is used only for its prayer timings. It rebuilds the shared
 * RestClient.prayerTimeList from the non-empty timing fields and, unlike CalendarCallback, marks
 * the first entry as next without checking the clock. That first timing is shown in 12-hour form
 * with its name, and the prayer adapter is updated and refreshed shortly after. A null body or a
 * failed request changes nothing.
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
import java.util.GregorianCalendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrayerByDayCallback(private val activity: CanvasActivity) : Callback<CalendarResponseObject?> {
    override fun onResponse(call: Call<CalendarResponseObject?>, response: Response<CalendarResponseObject?>) {
        val calendarResponse = response.body() ?: return
        try {
            if (BaseActivity.isValidResponse(
                    BaseActivity.mActivity!!,
                    calendarResponse, true
                )
            ) {
                val calendraObject = calendarResponse.calendar
                if (calendraObject != null) {
                    // The list is cleared first because it is shared. Fields are added in order 1
                    // to 6 and null or empty ones are skipped, so index 0 holds the earliest
                    // non-empty timing.
                    RestClient.prayerTimeList.clear()
                    if (calendraObject.prayerTiming1 != null && !calendraObject.prayerTiming1.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الفجر ", calendraObject.prayerTiming1!!
                        )
                    )
                    if (calendraObject.prayerTiming2 != null && !calendraObject.prayerTiming2.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الشروق", calendraObject.prayerTiming2!!
                        )
                    )
                    if (calendraObject.prayerTiming3 != null && !calendraObject.prayerTiming3.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "الظهر", calendraObject.prayerTiming3!!
                        )
                    )
                    if (calendraObject.prayerTiming4 != null && !calendraObject.prayerTiming4.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "العصر", calendraObject.prayerTiming4!!
                        )
                    )
                    if (calendraObject.prayerTiming5 != null && !calendraObject.prayerTiming5.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "المغرب", calendraObject.prayerTiming5!!
                        )
                    )
                    if (calendraObject.prayerTiming6 != null && !calendraObject.prayerTiming6.equals("")) RestClient.prayerTimeList.add(
                        PrayerTimeObject(
                            "العشاء", calendraObject.prayerTiming6!!
                        )
                    )
                    // If every timing was empty the list is empty, so index 0 throws and the outer
                    // catch logs it, with no text or adapter update.
                    RestClient.prayerTimeList[0].isNext = true
                    try {
                        val cDate = SimpleDate(GregorianCalendar())
                        // The time is joined to today's date only so that it can be parsed, and
                        // timing "05:10:00" shows as 05:10 followed by the locale's AM marker. If
                        // parsing fails, the old time text stays, but the name below is still
                        // updated.
                        val d = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                        val dateString = cDate.day.toString() + "/" + cDate.month + "/" + cDate.year + " " +
                            RestClient.prayerTimeList[0].prayerTime
                        val date = d.parse(dateString)
                        (activity.findViewById<View>(R.id.txtPrayerTime) as TextView).text =
                            SimpleDateFormat("hh:mm aaa").format(date)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (activity.findViewById<View>(R.id.txtPrayerTimeName) as TextView).text =
                        RestClient.prayerTimeList[0].prayerName
                    activity.prayerListAdapter.update(RestClient.prayerTimeList)
                    // notifyDataSetChanged is posted 100 ms after update on the current thread's
                    // looper.
                    Handler().postDelayed({ activity.prayerListAdapter.notifyDataSetChanged() }, 100)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<CalendarResponseObject?>, t: Throwable) {}
}
