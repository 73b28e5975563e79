/*
 * Keeps a home-screen widget showing one day's Al-Ahmadi tide times and wave heights, fetched from
 * a REST endpoint for a date and a pair of coordinates. Refreshes come from the system's onUpdate,
 * from the custom ACTION_AUTO_UPDATE broadcast handled in onReceive, and from a network-change
 * receiver registered when the first widget is enabled. Each path ends either in requestWidgetData
 * or, when today's data was already fetched, straight in updateAppWidget. The last good response
 * is held in companion state and its date in shared preferences, so the cached path only works
 * while this process still holds homeResponse.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.models.TideItem
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.service.NetworkChangeReceiver
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.karton.custom.SharedPreferanceClass

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class SeaTideWidgetProvider : AppWidgetProvider() {
    private var isReceiverRegistered = false
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Widget", "Update Widget")
        // The English locale keeps the digits ASCII, because this string is both the request
        // parameter and the value that onUpdateData compares with the stored fetch date.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // super.onReceive still dispatches the standard widget broadcasts to onUpdate, onEnabled
        // and the rest; only the auto-update action is handled here, and a null context then
        // throws.
        if (intent != null && intent.action != null) {
            if (intent.action == ACTION_AUTO_UPDATE) {
                onUpdateData(context!!)
            }
        }
    }
    private fun onUpdateData(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // 2 * 60 * 1000 = 120000 ms, so each auto-update books the next one two minutes ahead,
        // keeping the alarm chain going.
        val triggerTime = System.currentTimeMillis() + 2 * 60 * 1000
        SeaTideWidgetNotification.scheduleWidgetUpdate(context, triggerTime)
        val lastUpdateDate: String? = SharedPreferanceClass.getString(
            context,
            SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE
        )
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // If the stored fetch date equals today, the cached response is redrawn with no network
        // call; if homeResponse is null here, the !! throws, the catch logs it, and no widget is
        // redrawn on this pass.
        if (lastUpdateDate != null && lastUpdateDate == currentDate) {
            try {
                for (appWidgetId in appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId, homeResponse!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The system makes a new provider instance for each broadcast, so the receiver is kept in
        // the companion; the lambda captures the context passed to onEnabled.
        networkChangeReceiver = NetworkChangeReceiver {
            this.onNetworkAvailable(context!!) // Call onNetworkAvailable when network is connected
        }
        registerNetworkReceiver()
        // The first auto-update fires one minute (60 * 1000 ms) after the first widget is added.
        val triggerTime = System.currentTimeMillis() + 60 * 1000
        SeaTideWidgetNotification.scheduleWidgetUpdate(context!!, triggerTime)
    }
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Clean-up runs only once the last instance is gone; clearing the stored date makes the
        // next auto-update fetch again instead of reusing the cache.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            SharedPreferanceClass.setString(context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE, "")
            SeaTideWidgetNotification.clearWidgetUpdate(context)
            unregisterNetworkReceiver() // Unregister the BroadcastReceiver
        }
    }
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SharedPreferanceClass.setString(context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE, "")
        SeaTideWidgetNotification.clearWidgetUpdate(context)
        unregisterNetworkReceiver() // Unregister the BroadcastReceiver
    }
    // This method is called when network becomes available
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }
    // Register the BroadcastReceiver to listen for network changes
    private fun registerNetworkReceiver() {
        // The receiver is registered on the application context, not on this short-lived instance,
        // and nothing happens if that context is null.
        if (networkChangeReceiver != null) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(networkChangeReceiver, intentFilter)
        }
    }
    // Unregister the BroadcastReceiver when the widget is deleted or disabled
    private fun unregisterNetworkReceiver() {
        if (networkChangeReceiver != null) {
            App.mContext?.unregisterReceiver(networkChangeReceiver)
            // Nulling the field lets a second call, from onDeleted and then onDisabled, return at
            // once instead of unregistering twice, which would throw IllegalArgumentException.
            networkChangeReceiver = null
        }
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {
        val latitude: Double
        val longitude: Double
        // Device coordinates are used only when both are positive and permission is granted; for
        // example, a latitude of 0 (never set) falls back to the fixed Kuwait City point.
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            latitude = Constant.latitude
            longitude = Constant.longitude
        } else {
            latitude = Constant.KUWAIT_CITY_LAT
            longitude = Constant.KUWAIT_CITY_LNG
        }
        Constant.isEnglishWidget = true
        // Throws if the shared REST client has not been created yet.
        val client = App.restClientNew!!
        val requestCall: Call<HomeResponse> = client.restServices.getHomeDataWidget(
            currentDate,
            latitude.toString(),
            longitude.toString()
            )
        requestCall.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(
                call: Call<HomeResponse>,
                response: Response<HomeResponse>
            ) {
                // A null body, as with an error status, returns at once, leaving the widgets as
                // they were.
                val result = response.body() ?: return
                try {
                    // The fetch date is saved only after a good response, so a failed day is
                    // fetched again on the next trigger; a null status throws and the catch
                    // swallows it.
                    if (result.status!!) {
                        homeResponse = result
                        SharedPreferanceClass.setString(
                            context,
                            SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE,
                            currentDate
                        )

                        // In a loop, update each of the App Widgets.
                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(context, appWidgetManager, appWidgetId, homeResponse!!)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Failures are ignored; the next alarm or connectivity change tries again.
            override fun onFailure(
                call: Call<HomeResponse>,
                t: Throwable
            ) {
            }
        })
    }

    /**
     * Builds a fresh RemoteViews each time and pushes it to a single widget instance; any null
     * section of the response throws, and the caller's catch handles it.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int, homeResponse: HomeResponse?
    ) {

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.layout_sea_tide_widget)

        Log.d("SeaTideWidgetProvider", "Update Widget")


        // Progress and content visibility are flipped back before the push, so only the final
        // state reaches the widget.
        views.setViewVisibility(R.id.relContent, View.INVISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.VISIBLE)


        // The shown date is today's device date, which need not match the date of the cached
        // response.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        views.setTextViewText(
            R.id.txtGregorianDate, BaseActivity.getFullDateEn(
                currentDate
            ).toString()
        )


        // The companion list is replaced on every call and holds one TideItem, with "-" standing
        // in for any missing time or height.
        listOfTide = ArrayList<TideItem>()
        val calendar = homeResponse!!.calendar

        listOfTide.add(
            TideItem(
                R.drawable.lowesttide,
                context.getString(R.string.lowest_tide),
                if (calendar!!.alAhmediLowTide1Time != null) calendar.alAhmediLowTide1Time.toString() else "-",
                if (calendar.alAhmediLowTide1Height != null) calendar.alAhmediLowTide1Height.toString() else "-",
                if (calendar.alAhmediLowTide2Time != null) calendar.alAhmediLowTide2Time.toString() else "-",
                if (calendar.alAhmediLowTide2Height != null) calendar.alAhmediLowTide2Height.toString() else "-",
                context.getString(
                    R.string.al_ahmadi
                ),
                R.drawable.highestide,
                context.getString(R.string.highest_tide),
                if (calendar.alAhmediHighTide1Time != null) calendar.alAhmediHighTide1Time.toString() else "-",
                if (calendar.alAhmediHighTide1Height != null) calendar.alAhmediHighTide1Height.toString() else "-",
                if (calendar.alAhmediHighTide2Time != null) calendar.alAhmediHighTide2Time.toString() else "-",
                if (calendar.alAhmediHighTide2Height != null) calendar.alAhmediHighTide2Height.toString() else "-",
                context.getString(
                    R.string.al_ahmadi
                )
            )
        )

        views.setTextViewText(
            R.id.tvPlaceTitle,
            "Al-Ahmadi"
            )
        // Each line is height, unit string, then time; when both values are null it reads "-
        // <unit> -".
        views.setTextViewText(
            R.id.tvTideDayTime,
            listOfTide[0].lowest_tide_dayhight + " " + context.getString(R.string.str_m_en) + " " + listOfTide[0].lowest_tide_daytime
        )
        views.setTextViewText(
            R.id.tvTideNightTime,
            listOfTide[0].lowest_tide_nighthight + " " + context.getString(R.string.str_m_en) + " " + listOfTide[0].lowest_tide_nighttime
        )
        views.setTextViewText(
            R.id.tvHighTideDayTime,
            listOfTide[0].highest_tide_dayhight + " " + context.getString(R.string.str_m_en) + " " + listOfTide[0].highest_tide_daytime
        )
        views.setTextViewText(
            R.id.tvHighTideNightTime,
            listOfTide[0].highest_tide_nighthight + " " + context.getString(R.string.str_m_en) + " " + listOfTide[0].highest_tide_nighttime

        )

        // Wave heights come from the first day of the marine forecast; missing sections throw at
        // the !! operators.
        views.setTextViewText(R.id.tvDayHeight,
            context.getString(R.string.day_en) + " "+  homeResponse.marineForecast!!.day1SeaDetails!!.WAVEHEIGHTDAY + " "+ context.getString(R.string.ft_en))
        views.setTextViewText(R.id.tvNightHeight,
            context.getString(R.string.night_en) + " " + homeResponse.marineForecast!!.day1SeaDetails!!.WAVEHEIGHTNIGHT + " " + context.getString(R.string.ft_en))


        // The content is made visible only after every text is set.
        views.setViewVisibility(R.id.relContent, View.VISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.GONE)

        // Instruct the widget manager to update the specific widget instance
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    companion object {
        /**
         * The intent sent for scheduled updates must carry this exact action, or onReceive ignores
         * it.
         */
        const val ACTION_AUTO_UPDATE = "com.example.SeaTideWidgetProvider.AUTO_UPDATE"
        /**
         * Shared by every provider instance in the process, so the instance that registers it and
         * the instance that unregisters it see the same object.
         */
        private  var networkChangeReceiver : NetworkChangeReceiver?=null

        /**
         * The last response with a true status; it is reused by onUpdateData while the stored
         * fetch date is still today.
         */
        var homeResponse: HomeResponse? = null
        var listOfTide: ArrayList<TideItem> = ArrayList()
    }
}
