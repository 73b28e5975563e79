/*
 * Shows the day's Shuwaikh low and high tides and the day and night wave heights in a home-screen
 * widget, fetched from a REST call and redrawn by scheduled broadcasts. The fetch path runs
 * onUpdate or onNetworkAvailable, then requestWidgetData, then updateAppWidget for each instance
 * id. The scheduled path runs onReceive, then onUpdateData. It redraws from the response cached in
 * the companion when the stored last-update date equals today; otherwise it fetches again.
 * onEnabled sets up the network receiver and the first alarm. onDeleted and onDisabled clear the
 * stored date, the alarm and the receiver. Together they form the widget's lifecycle.
 */
package com.si.AlAujairy.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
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

class SeaTideWidgetShuwaikhProvider : AppWidgetProvider() {

    /**
     * Android creates a new provider object for each broadcast, so anything that must last between
     * broadcasts within the process is kept here rather than in instance fields.
     */
    companion object {
        /**
         * Set in onEnabled and set back to null by unregisterNetworkReceiver; while null,
         * registering and unregistering are both skipped.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
        const val ACTION_AUTO_UPDATE = "com.example.SeaTideWidgetShuwaikhProvider.AUTO_UPDATE"
        /**
         * Last response whose status was true. onUpdateData redraws from it on a later broadcast
         * the same day without a new request.
         */
        var homeResponse: HomeResponse? = null
        /**
         * Replaced on every updateAppWidget call, so it holds only the entry built for the latest
         * draw.
         */
        var listOfTide = arrayListOf<TideItem>()

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        Log.d("Widget", "Update Widget")

        // The fixed English locale keeps the request date in ASCII digits whatever the device
        // language is.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)

    }


    /**
     * super.onReceive passes the standard widget broadcasts on to onUpdate, onEnabled, onDeleted
     * and onDisabled; only the custom auto-update action is handled here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action != null) {
            if (intent.action == ACTION_AUTO_UPDATE) {
                // Perform the widget update
                onUpdateData(context!!)
            }
        }
    }

    private fun onUpdateData(context: Context) {

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Building the name from this class returns only this provider's instances, not those of
        // other widget providers in the app.
        val thisWidgetName = ComponentName(context.packageName, this::class.java.name)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetName)

        // 2 * 60 * 1000 = 120000 ms, so the next update is due two minutes from now. It is
        // scheduled before any redraw or fetch, so the cycle continues even if the redraw throws.
        val alarmTime: Long = System.currentTimeMillis() + 2 * 60 * 1000
        SeaTideShuwaikhWidgetNotification.scheduleWidgetUpdate(context, alarmTime)

        // Written by requestWidgetData only after a successful response, and reset to an empty
        // string when the widget is removed, which never equals today's date.
        val lastUpdateDate: String? =
            SharedPreferanceClass.getString(
                context,
                SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU
            )
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())


        // Already fetched today: redraw from the cached response, otherwise request fresh data
        if (lastUpdateDate != null && lastUpdateDate == currentDate) {
            try {


                for (widgetId in allWidgetIds) {

                    // If the process restarted after today's fetch, the cached homeResponse is
                    // null; the !! then throws, the catch logs it, and the widgets keep their
                    // current views until the stored date changes.
                    updateAppWidget(context, appWidgetManager, widgetId, homeResponse!!)

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // Passing every current id lets one response redraw all instances at once.
            onUpdate(context, appWidgetManager, allWidgetIds)
        }


    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        // The lambda captures this context; a later connectivity broadcast calls
        // onNetworkAvailable with it to fetch fresh data.
        networkChangeReceiver = NetworkChangeReceiver { onNetworkAvailable(context!!) }
        registerNetworkReceiver()

        // 1 * 60 * 1000 = 60000 ms, so the first scheduled update is due one minute after the
        // first instance is placed.
        val alarmTime: Long = System.currentTimeMillis() + 1 * 60 * 1000
        SeaTideShuwaikhWidgetNotification.scheduleWidgetUpdate(context!!, alarmTime)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // Cleanup runs only when no instance of this provider is left. Removing one of several
        // widgets keeps the alarm, the receiver and the stored date.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            // An empty date forces the next onUpdateData to fetch, not to redraw from a cache.
            SharedPreferanceClass.setString(
                context!!,
                SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU, ""
            )

            SeaTideShuwaikhWidgetNotification.clearWidgetUpdate(context)
            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        // This repeats the cleanup in onDeleted. The second unregisterNetworkReceiver call does
        // nothing because the reference is already null.
        SharedPreferanceClass.setString(
            context!!,
            SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU, ""
        )

        SeaTideShuwaikhWidgetNotification.clearWidgetUpdate(context)
        unregisterNetworkReceiver()
    }



    // If Network is First Time Connected
    private fun onNetworkAvailable(context: Context) {
        // Perform the API call here
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidgetName = ComponentName(context.packageName, this::class.java.name)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetName)

        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        requestWidgetData(context, appWidgetManager, allWidgetIds, currentDate)

    }


    // Register Network Receiver Function
    private var isReceiverRegistered: Boolean = false

    /**
     * Registered on App.mContext instead of the short-lived broadcast context, so the receiver
     * stays registered after this broadcast ends.
     */
    private fun registerNetworkReceiver() {
        if (networkChangeReceiver != null) {
            val intentFilter = IntentFilter(CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(networkChangeReceiver, intentFilter)
        }
    }


    // UnRegister Network Receiver Function
    private fun unregisterNetworkReceiver() {
        if (networkChangeReceiver != null) {
            App.mContext?.unregisterReceiver(networkChangeReceiver)
            // Nulling after unregistering means a second call skips unregisterReceiver;
            // unregistering a receiver that is no longer registered throws
            // IllegalArgumentException.
            networkChangeReceiver =
                null // Clear the reference to avoid memory leaks
        }
    }

    /**
     * currentDate is sent as the request date. It is stored only after a response whose status
     * is true.
     */
    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {

        var latitude = 0.0
        var longitude = 0.0
        // Device coordinates are used only when both are positive and permission is granted. For
        // example, latitude 29.3 with longitude 0.0 fails the check and the Kuwait City constants
        // are sent.
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            latitude = Constant.latitude
            longitude = Constant.longitude
        } else {
            latitude = Constant.KUWAIT_CITY_LAT
            longitude = Constant.KUWAIT_CITY_LNG
        }


        // A global flag, set before every widget request.
        Constant.isEnglishWidget = true

        App.restClientNew!!.restServices.getHomeDataWidget(
            currentDate,
            latitude.toString(),
            longitude.toString()
        )
            .enqueue(
                object : Callback<HomeResponse> {
                    override fun onResponse(
                        call: Call<HomeResponse?>,
                        response: Response<HomeResponse?>
                    ) {

                        // A null body sends nothing to the widgets and leaves the stored date, so
                        // the next scheduled broadcast tries again.
                        if (response.body() == null)
                            return

                        try {

                            val responseAPI = response.body()

                            // A null status throws here and is caught below, so it counts like
                            // status false: nothing is cached or drawn.
                            val status = responseAPI!!.status!!

                            if (status) {

                                // The cache is set before the date is stored. A same-day
                                // onUpdateData therefore finds the data that matches the stored
                                // date.
                                homeResponse = responseAPI

                                SharedPreferanceClass.setString(
                                    context,
                                    SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU,
                                    currentDate
                                )

                                for (appWidgetId in appWidgetIds) {
                                    updateAppWidget(
                                        context,
                                        appWidgetManager,
                                        appWidgetId,
                                        homeResponse!!
                                    )
                                }
                            }


                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A failed call leaves the widgets, the cache and the stored date unchanged;
                    // the next alarm or connectivity change makes the next attempt.
                    override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                    }
                })

    }


    /**
     * Builds one RemoteViews from the response and pushes it to a single instance. A null
     * calendar, marineForecast or day1SeaDetails throws here and ends the draw before
     * updateAppWidget is reached.
     */
    @SuppressLint("DefaultLocale")
    internal fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        homeResponse: HomeResponse?
    ) {

        // Updating Home Data

        val views = RemoteViews(
            context.packageName,
            R.layout.layout_sea_tide_widget
        )

        Log.d("SeaTideWidgetShuwaikhProvider", "Update Widget")

        // Both visibility changes here and the reverse ones at the end go into the same
        // RemoteViews, which is sent once. The widget therefore shows only the final state:
        // content visible and progress gone.
        views.setViewVisibility(R.id.relContent, View.INVISIBLE)
        views.setViewVisibility(
            R.id.linProgressView,
            View.VISIBLE
        )


        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        views.setTextViewText(
            R.id.txtGregorianDate,
            BaseActivity.getFullDateEn(currentDate).toString()
        )

        // A fresh list holds exactly one item after the add below, so index 0 always refers to
        // this response.
        listOfTide = ArrayList()


        // Each missing time or height becomes "-", so the text lines below still read like "- m -"
        // without a null check.
        homeResponse!!.calendar!!.apply {
            listOfTide.add(
                TideItem(
                    R.drawable.lowesttide,
                    context.getString(R.string.lowest_tide),
                    shuwaikhPortLowTide1Time?.toString() ?: "-",
                    shuwaikhPortLowTide1Height?.toString() ?: "-",
                    shuwaikhPortLowTide2Time?.toString() ?: "-",
                    shuwaikhPortLowTide2Height?.toString() ?: "-",
                    context.getString(R.string.shuwaikh),
                    R.drawable.highestide,
                    context.getString(R.string.highest_tide),
                    shuwaikhPortHighTide1Time?.toString() ?: "-",
                    shuwaikhPortHighTide1Height?.toString() ?: "-",
                    shuwaikhPortHighTide2Time?.toString() ?: "-",
                    shuwaikhPortHighTide2Height?.toString() ?: "-",
                    context.getString(R.string.shuwaikh)
                )
            )
        }
        views.setTextViewText(R.id.tvPlaceTitle, "Shuwaikh")
        // Each line reads height, unit, then time. Height 1.2 and time 05:30 give "1.2 <str_m_en
        // text> 05:30".
        views.setTextViewText(
            R.id.tvTideDayTime,
            "${listOfTide[0].lowest_tide_dayhight} ${context.getString(R.string.str_m_en)} ${listOfTide[0].lowest_tide_daytime}"
        )
        views.setTextViewText(
            R.id.tvTideNightTime,
            "${listOfTide[0].lowest_tide_nighthight} ${context.getString(R.string.str_m_en)} ${listOfTide[0].lowest_tide_nighttime}"
        )
        views.setTextViewText(
            R.id.tvHighTideDayTime,
            "${listOfTide[0].highest_tide_dayhight} ${context.getString(R.string.str_m_en)} ${listOfTide[0].highest_tide_daytime}"
        )
        views.setTextViewText(
            R.id.tvHighTideNightTime,
            "${listOfTide[0].highest_tide_nighthight} ${context.getString(R.string.str_m_en)} ${listOfTide[0].highest_tide_nighttime}"
        )


        // Only the first day's sea details are shown, with the day and night wave heights put in
        // the feet unit string.
        homeResponse.marineForecast!!.apply {
            val day1Details = day1SeaDetails!!
            views.setTextViewText(
                R.id.tvDayHeight,
                "${context.getString(R.string.day_en)} ${day1Details.WAVEHEIGHTDAY} ${
                    context.getString(
                        R.string.ft_en
                    )
                }"
            )
            views.setTextViewText(
                R.id.tvNightHeight,
                "${context.getString(R.string.night_en)} ${day1Details.WAVEHEIGHTNIGHT} ${
                    context.getString(
                        R.string.ft_en
                    )
                }"
            )
        }



        views.setViewVisibility(R.id.relContent, View.VISIBLE)
        views.setViewVisibility(
            R.id.linProgressView,
            View.GONE
        )

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
