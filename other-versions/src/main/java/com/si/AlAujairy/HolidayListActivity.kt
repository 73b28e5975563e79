/*
 * Loads and lists the holidays for the current year. onCreate sets up the shared-element
 * transitions and an empty HolidayListAdapter, then asks getHolidayByYear for this year's
 * holidays. The request goes out only when the network is available, and a valid, non-empty answer
 * replaces the adapter contents. With no network, a failed call, an empty body, an invalid
 * response or an empty list, the list stays as it was.
 */
package com.si.AlAujairy

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.si.AlAujairy.adapter.HolidayListAdapter
import com.si.AlAujairy.api.RestClient
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.HolidayItem
import com.si.AlAujairy.objects.HolidayListObject
import com.si.AlAujairy.objects.HolidayRequestObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HolidayListActivity : BaseActivity() {
    var gregCalendar: Calendar? = null
    lateinit var holidayListAdapter: HolidayListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature is requested before super.onCreate and setContentView, since a
        // feature has to be requested before content is added.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val content: View = findViewById(android.R.id.content)
        content.transitionName = "shared_element_container1";
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback());
        MyApp.callAnalytics(MyApp.HOLIDAY, MyApp.CLICKED)
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 700L
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            // The return animation is shorter than the 700 ms entry.
            duration = 300L
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_holiday_list)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // Only the year of this date, the current one, is used as the holiday query key.
        gregCalendar = Calendar.getInstance(Locale.US)
        gregCalendar!!.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
        // Pinned to January 1; month and day play no part in the request.
        gregCalendar!!.set(Calendar.MONTH, 0)
        gregCalendar!!.set(Calendar.DATE, 1)
        findViewById<RecyclerView>(R.id.rvHolidayList).layoutManager = LinearLayoutManager(this);
        holidayListAdapter = HolidayListAdapter(this, ArrayList<HolidayItem>())
        findViewById<RecyclerView>(R.id.rvHolidayList).adapter = holidayListAdapter
        getHolidayByYear(gregCalendar!!.get(Calendar.YEAR).toString())
    }

    override fun onResume() {
        super.onResume()
        MyApp.setScreenName(MyApp.HOLIDAY_SCREEN)
    }

    fun getHolidayByYear(year: String) {
        if (isNetworkAvailable()) {
            // The request pairs the year string with RestClient.COUNTRY_CODE, and the endpoint
            // name, device values and token are passed alongside it from RestClient.
            val holidayRequestObject = HolidayRequestObject(
                year,
                RestClient.COUNTRY_CODE
            )
            MyApp.getRestClient()!!.getRestServices()
                .getHolidaysByYear(
                    holidayRequestObject,
                    RestClient.getHolidaysByYear,
                    RestClient.DEVICE_ID,
                    RestClient.DEVICE_TYPE,
                    RestClient.API_TOKEN
                )
                .enqueue(object : Callback<HolidayListObject?> {
                    // Retrofit delivers this callback on the main thread on Android, so the
                    // adapter can be updated directly.
                    override fun onResponse(
                        call: Call<HolidayListObject?>,
                        response: Response<HolidayListObject?>
                    ) {
                        // A missing body, as with an error status, ends handling without touching
                        // the list.
                        val holidayListObj: HolidayListObject = response.body() ?: return
                        try {
                            // isValidResponse is given the activity and true, and only when it
                            // accepts is the holiday list looked at.
                            if (isValidResponse(mActivity!!, holidayListObj, true)) {
                                // A null or empty list keeps the current adapter contents instead
                                // of clearing them.
                                if (holidayListObj.holidays != null && holidayListObj.holidays!!.size > 0) {
                                    holidayListAdapter.update(holidayListObj.holidays as ArrayList<HolidayItem>)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Any exception here, including a failing cast of holidays to
                            // ArrayList, is printed and the list is left unchanged.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<HolidayListObject?>, t: Throwable) {
                    }

                })
        }
    }
}
