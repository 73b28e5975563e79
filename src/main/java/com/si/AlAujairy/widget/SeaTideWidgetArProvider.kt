/*
 * Keeps an Arabic home-screen widget filled with Al Ahmadi tide times and heights and the day's
 * wave heights, fetched from the web service at most once per calendar day. When
 * ACTION_AUTO_UPDATE arrives, onReceive goes to onUpdateData. That method schedules the next alarm
 * and then either redraws from the cached homeResponse, if the stored last-update date is today,
 * or calls onUpdate, which runs requestWidgetData. A successful response stores the date and the
 * response, then draws every widget through updateAppWidget. A connectivity receiver kept in the
 * companion object also starts a fetch when the network comes up. It is created in onEnabled and
 * torn down, along with the stored date and the alarm, when the last widget goes.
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

class SeaTideWidgetArProvider : AppWidgetProvider() {
    private var isReceiverRegistered = false

    companion object {
        /**
         * Kept in the companion object because Android builds a new provider instance for each
         * broadcast, so onDeleted or onDisabled in a later instance must still find the receiver
         * that onEnabled registered.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
        const val ACTION_AUTO_UPDATE: String = "com.example.SeaTideWidgetArProvider.AUTO_UPDATE"
        /**
         * Cache of the last successful response, reused by same-day redraws. It is null until a
         * fetch succeeds in this process; a same-day tick then throws at the !! in the redraw
         * loop, the catch absorbs it and nothing is drawn.
         */
        var homeResponse: HomeResponse? = null
        /**
         * Rebuilt on each updateAppWidget call, and only element 0 is ever read.
         */
        var listOfTide: ArrayList<TideItem> = ArrayList()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.d("Widget", "Update Widget")
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so this string matches
        // the one stored after a fetch and compared in onUpdateData.
        val current = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val strDate: String = current.format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, strDate)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class turns the standard widget broadcasts into onUpdate, onEnabled, onDeleted
        // and onDisabled; only the custom auto-update action is handled here.
        super.onReceive(context, intent)
        if (intent != null && intent.action != null) {
            if (intent.action == ACTION_AUTO_UPDATE) {
                // Redraw the widget remote view and update
                onUpdateData(context!!)
            }
        }
    }

    private fun onUpdateData(context: Context) {
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
        //update every 2 minutes
        val scheduleAtMills = System.currentTimeMillis() + (2 * 60 * 1000)
        // Each alarm fires once, so every tick must book the next one, 120000 ms ahead. It is
        // booked before the date check so the chain continues even when the redraw below fails.
        SeaTideArWidgetNotification.scheduleWidgetUpdate(context, scheduleAtMills)
        val lastUpdateDate = SharedPreferanceClass.getString(
            context, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE
        )
        val current = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val todayDate: String = current.format(Date())
        // After teardown the stored date is the empty string, which never equals a date, so the
        // first tick after re-adding a widget always fetches.
        if (lastUpdateDate != null && lastUpdateDate == todayDate) {
            try {
                for (appWidgetId in widgetIds) {
                    updateAppWidget(context, appWidgetManager, appWidgetId, homeResponse!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Not yet fetched today: goes through onUpdate, which requests fresh data with today's
            // date.
            onUpdate(context, appWidgetManager, widgetIds)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The callback captures this onEnabled context and uses it for every later
        // network-triggered fetch.
        networkChangeReceiver = NetworkChangeReceiver {
            onNetworkAvailable(context!!) // Trigger your API call or update the widget
        }
        // Registration goes through App.mContext; if that is null nothing is registered, although
        // the field still holds the receiver.
        registerNetworkReceiver()
        //update every 1 minutes
        val scheduleAtMills = System.currentTimeMillis() + (1 * 60 * 1000)
        // The first alarm fires 60000 ms after enabling; after that, onUpdateData keeps the
        // 2-minute chain going.
        SeaTideArWidgetNotification.scheduleWidgetUpdate(context!!, scheduleAtMills)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Teardown runs only when no instance of this provider remains. onDisabled repeats the
        // same steps, and the null check in unregisterNetworkReceiver keeps the second unregister
        // from happening.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            // Delete session data
            SharedPreferanceClass.setString(
                context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE, ""
            )
            SeaTideArWidgetNotification.clearWidgetUpdate(context)
            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Delete session data
        SharedPreferanceClass.setString(
            context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE, ""
        )
        SeaTideArWidgetNotification.clearWidgetUpdate(context)
        unregisterNetworkReceiver()
    }

    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val current = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate: String = current.format(Date())
        requestWidgetData(context, appWidgetManager, widgetIds, currentDate)
    }

    private fun registerNetworkReceiver() {
        if (networkChangeReceiver != null) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(networkChangeReceiver, filter)
        }
    }

    private fun unregisterNetworkReceiver() {
        if (networkChangeReceiver != null) {
            App.mContext?.unregisterReceiver(networkChangeReceiver)
            // Clearing the field makes later calls no-ops until onEnabled creates a new receiver.
            networkChangeReceiver = null
        }
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {
        var latitude = Constant.KUWAIT_CITY_LAT
        var longitude = Constant.KUWAIT_CITY_LNG
        // Stored coordinates are used only when both are above zero and location permission is
        // granted; otherwise the Kuwait City constants are sent.
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            latitude = Constant.latitude
            longitude = Constant.longitude
        }
        Constant.isEnglishWidget = false
        // The request is asynchronous. The widget ids and date are captured now, so widgets added
        // before the response arrives wait for the next tick.
        App.restClientNew!!.restServices
            ?.getHomeDataWidget(currentDate, latitude.toString(), longitude.toString())
            ?.enqueue(object : Callback<HomeResponse?> {
                override fun onResponse(
                    call: Call<HomeResponse?>,
                    response: Response<HomeResponse?>
                ) {
                    val result = response.body()
                    // A null body (for example from a non-2xx reply) leaves the cache and date
                    // untouched, so the next tick tries again.
                    if (result == null) return
                    try {
                        // If status is false the data is ignored; if it is null the !! throws into
                        // the catch below. In either case the date is not stored and the next tick
                        // fetches again.
                        if (result.status!!) {
                            homeResponse = result
                            SharedPreferanceClass.setString(
                                context,
                                SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE,
                                currentDate
                            )
                            for (appWidgetId in appWidgetIds) {
                                updateAppWidget(
                                    context, appWidgetManager, appWidgetId, homeResponse!!
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are silent; retrying depends on the next alarm tick or a network-change
                // broadcast.
                override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {}
            })
    }

    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        homeResponse: HomeResponse
    ) {
        // A new RemoteViews is built each time and sent once at the end, so the widget shows only
        // the final visibility state and not the progress toggles made on the way.
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_sea_tide_widget_ar)
        // Unlike the fetch date, this uses the device locale before passing the string to
        // BaseActivity.getFullDateAr.
        val current = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val strDate = current.format(Date())
        remoteViews.setTextViewText(
            R.id.txtGregorianDate,
            BaseActivity.getFullDateAr(strDate).toString()
        )
        remoteViews.setViewVisibility(R.id.relContent, View.INVISIBLE)
        remoteViews.setViewVisibility(R.id.linProgressView, View.VISIBLE)
        // Any tide value missing from the calendar is replaced by "-". A missing calendar object
        // throws instead, and the exception goes back to the caller's catch, so that widget keeps
        // its previous content.
        listOfTide = ArrayList<TideItem>()
        listOfTide.add(
            TideItem(
                R.drawable.lowesttide,
                context.getString(R.string.lowest_tide),
                homeResponse.calendar!!.alAhmediLowTide1Time?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediLowTide1Height?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediLowTide2Time?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediLowTide2Height?.toString() ?: "-",
                context.getString(R.string.al_ahmadi),
                R.drawable.highestide,
                context.getString(R.string.highest_tide),
                homeResponse.calendar!!.alAhmediHighTide1Time?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediHighTide1Height?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediHighTide2Time?.toString() ?: "-",
                homeResponse.calendar!!.alAhmediHighTide2Height?.toString() ?: "-",
                context.getString(R.string.al_ahmadi)
            )
        )
        remoteViews.setTextViewText(R.id.tvPlaceTitle, "الاحمدي")
        // Each tide line is height, the str_m_ar unit string, then time; height "0.4" and time
        // "05:12" give "0.4 <unit> 05:12", and missing values appear as "-".
        remoteViews.setTextViewText(
            R.id.tvTideDayTime,
            listOfTide[0].lowest_tide_dayhight + " " + context.getString(R.string.str_m_ar) + " " + listOfTide[0].lowest_tide_daytime
        )
        remoteViews.setTextViewText(
            R.id.tvTideNightTime,
            listOfTide[0].lowest_tide_nighthight + " " + context.getString(R.string.str_m_ar) + " " + listOfTide[0].lowest_tide_nighttime
        )
        remoteViews.setTextViewText(
            R.id.tvHighTideDayTime,
            listOfTide[0].highest_tide_dayhight + " " + context.getString(R.string.str_m_ar) + " " + listOfTide[0].highest_tide_daytime
        )
        remoteViews.setTextViewText(
            R.id.tvHighTideNightTime,
            listOfTide[0].highest_tide_nighthight + " " + context.getString(R.string.str_m_ar) + " " + listOfTide[0].highest_tide_nighttime
        )
        // marine forecast details
        remoteViews.setTextViewText(
            R.id.tvDayHeight,
            context.getString(R.string.day_ar) + " " + homeResponse.marineForecast!!.day1SeaDetails!!.WAVEHEIGHTDAY + " " + context.getString(R.string.ft_ar)
        )
        // Like the day line, this needs marineForecast and day1SeaDetails to be non-null;
        // otherwise the !! throws before appWidgetManager.updateAppWidget is reached.
        remoteViews.setTextViewText(
            R.id.tvNightHeight,
            context.getString(R.string.night_ar) + " " + homeResponse.marineForecast!!.day1SeaDetails!!.WAVEHEIGHTNIGHT + " " + context.getString(R.string.ft_ar)
        )
        // These final visibility settings are the ones the widget shows, since all the changes go
        // out in the single update call below.
        remoteViews.setViewVisibility(R.id.relContent, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.linProgressView, View.GONE)
        // Instruct the widget manager to update the widget.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
