/*
 * Keeps an Arabic home-screen widget showing Shuwaikh tide times and heights plus day and night
 * wave heights. A refresh can start from onUpdate, from the custom ACTION_AUTO_UPDATE broadcast,
 * or from the network-available callback, and each one ends in requestWidgetData.
 * requestWidgetData fetches today's home data, caches it in the companion, stores the date in
 * preferences, then draws every instance through updateAppWidget. The auto-update path arms the
 * next tick two minutes ahead, and it only refetches when the stored date differs from today.
 * Otherwise it redraws from the cached response. The companion holds the shared receiver and
 * cached data, and these are reset when the last instance is deleted or the widget is disabled.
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

class SeaTideWidgetShuwaikhArProvider : AppWidgetProvider() {
    private var isReceiverRegistered = false
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Widget", "Update Widget")
        // The English locale keeps the digits Western whatever the device language, so this string
        // matches the date key that onUpdateData compares and requestWidgetData stores.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = Date()
        val strDate = formatter.format(date)

        requestWidgetData(context, appWidgetManager, appWidgetIds, strDate)

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so the standard widget broadcasts still reach onUpdate, onEnabled,
        // onDeleted and onDisabled. The custom action is handled only in addition to them, and a
        // null context here throws.
        super.onReceive(context, intent)
        if (intent != null && intent.action != null && intent.action == ACTION_AUTO_UPDATE) {
            this.onUpdateData(context!!)
        }
    }

    private fun onUpdateData(context: Context) {
        val  appWidgetManager:AppWidgetManager
        val  appWidgetIds:IntArray
        appWidgetManager = AppWidgetManager.getInstance(context)
        // The lookup uses this provider's own class name, so appWidgetIds holds every placed
        // instance of this widget.
        val thisWidget = ComponentName(context.packageName, this.javaClass.name)
        appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        // Schedule 2 minutes later
        val triggerAt = System.currentTimeMillis() + 2 * 60 * 1000 //2 minutes from now
        // The next tick, 2 * 60 * 1000 = 120000 ms ahead, is scheduled before the date check, so
        // each tick arms the next whether or not a fetch follows.
        SeaTideShuwaikhArWidgetNotification.scheduleWidgetUpdate(context, triggerAt)

        val lastUpdateDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU)
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = Date()
        val strCurrentDate = formatter.format(date)

        // A null value or the empty string written by onDeleted or onDisabled never equals today's
        // date, so either one forces a network fetch.
        if (lastUpdateDate == null || lastUpdateDate != strCurrentDate) {
            this.onUpdate(context, appWidgetManager, appWidgetIds)
        } else {
            // Already fetched today: redraw from the cached response
            try {
                for (appWidgetId in appWidgetIds) {
                    // homeResponse lives only in memory. If the process restarted after a fetch
                    // earlier today, it is null and the !! throws. The catch then swallows this,
                    // so no instance is redrawn on this tick.
                    updateAppWidget(context, appWidgetManager, appWidgetId, homeResponse!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        // The receiver is kept in the companion because each broadcast gets a fresh provider
        // instance. The lambda keeps the context from onEnabled for later network callbacks.
        networkChangeReceiver = NetworkChangeReceiver { onNetworkAvailable(context!!) }
        // Registration goes through App.mContext, so it does not depend on this short-lived
        // instance. If App.mContext is null, nothing is registered.
        registerNetworkReceiver()

        // Schedule 1 minute later
        var triggerAt = System.currentTimeMillis() + 1 * 60 * 1000
        SeaTideShuwaikhArWidgetNotification.scheduleWidgetUpdate(context!!, triggerAt)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // Cleanup runs only when no instances of this provider remain, so removing one of two
        // widgets leaves the schedule and receiver running.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            SharedPreferanceClass.setString(context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU, "")

            // Cancel again on delete
            SeaTideShuwaikhArWidgetNotification.clearWidgetUpdate(context)
            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        // This repeats the onDeleted cleanup. unregisterNetworkReceiver nulls the field, so a
        // second call does nothing.
        SharedPreferanceClass.setString(context!!, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU, "")

        // Cancel again on disable
        SeaTideShuwaikhArWidgetNotification.clearWidgetUpdate(context)
        unregisterNetworkReceiver()

    }

    /**
     * Unlike onUpdateData, this path skips the stored-date check and always fetches.
     */
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")

        val  appWidgetManager:AppWidgetManager
        val  appWidgetIds:IntArray
        appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(context.packageName, this.javaClass.name)
        appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = Date()
        val strDate = formatter.format(date)

        requestWidgetData(context, appWidgetManager, appWidgetIds, strDate)

    }

    private fun registerNetworkReceiver() {
        networkChangeReceiver?.let {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(it, filter)

        }
    }

    private fun unregisterNetworkReceiver() {
        networkChangeReceiver?.let {
            App.mContext?.unregisterReceiver(it)
            // Clearing the field makes later unregister calls no-ops and lets onEnabled install a
            // new receiver.
            networkChangeReceiver = null
        }
    }

    companion object {
        private var networkChangeReceiver: NetworkChangeReceiver? = null
        /**
         * onReceive compares the incoming intent action to this exact string.
         */
        const val ACTION_AUTO_UPDATE: String = "com.example.SeaTideWidgetShuwaikhArProvider.AUTO_UPDATE"
        var listOfTide: ArrayList<TideItem> = ArrayList()
        /**
         * This is set only by a successful response in requestWidgetData, and onUpdateData reads
         * it when today's data was already fetched.
         */
        var homeResponse: HomeResponse? = null

    }


    private fun requestWidgetData(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, strDate: String) {

        val lat: Double
        val lng: Double

        // Device coordinates are used only when both are positive and permission is granted. An
        // unset 0.0 latitude, for example, falls back to the Kuwait City constants.
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            lat = Constant.latitude
            lng = Constant.longitude
        } else {
            lat = Constant.KUWAIT_CITY_LAT
            lng = Constant.KUWAIT_CITY_LNG
        }

        // The shared Constant.isEnglishWidget flag is set to false before each request from this
        // provider.
        Constant.isEnglishWidget = false
        App.restClientNew!!.restServices.getHomeDataWidget(strDate, lat.toString(), lng.toString())
            .enqueue(object : Callback<HomeResponse> {
                override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                    // A missing body returns without storing the date, so the next auto-update
                    // tick tries again. A null status makes the !! throw, and the catch below
                    // handles it.
                    val responseObj = response.body() ?: return
                    try {

                        if (responseObj.status!!) {
                            homeResponse=responseObj
                            // The date is written only after a successful response and before
                            // drawing. This is the key onUpdateData uses to skip refetching.
                            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_SEATIDE_SHU, strDate)
                            for (appWidgetId in appWidgetIds) {
                                updateAppWidget(context, appWidgetManager, appWidgetId, homeResponse!!)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // A failure is ignored. The widget keeps whatever it last showed, and because no
                // date is stored, the next tick retries.
                override fun onFailure(call: Call<HomeResponse>, t: Throwable) {

                }
            })
    }


    /**
     * All changes go into one RemoteViews and are pushed once at the end. Because of this, the
     * progress and content visibility set here never reach the screen before the final state. A
     * missing calendar or forecast throws, and the exception goes to the caller's catch.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, homeResponse: HomeResponse) {
        val views = RemoteViews(context.getPackageName(), R.layout.layout_sea_tide_widget_ar)

        // The date label uses the default locale, unlike the English-locale date key used for
        // fetching.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = formatter.format(Date())

        views.setTextViewText(R.id.txtGregorianDate, String.format("%s", BaseActivity.getFullDateAr(today)))
        views.setViewVisibility(R.id.relContent, View.INVISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.VISIBLE)


        // The list is replaced with a single item on every draw, which is why the lines below read
        // only index 0.
        listOfTide= ArrayList()
        val calendar = homeResponse.calendar!!
        // Each null tide value becomes "-", so a missing reading still fills its slot in the text
        // built below.
        listOfTide.add(TideItem(
            R.drawable.lowesttide,
            context.getString(R.string.lowest_tide),
            if (calendar.shuwaikhPortLowTide1Time == null) "-" else calendar.shuwaikhPortLowTide1Time!!.toString(),
            if (calendar.shuwaikhPortLowTide1Height == null) "-" else calendar.shuwaikhPortLowTide1Height!!.toString(),
            if (calendar.shuwaikhPortLowTide2Time == null) "-" else calendar.shuwaikhPortLowTide2Time!!.toString(),
            if (calendar.shuwaikhPortLowTide2Height == null) "-" else calendar.shuwaikhPortLowTide2Height!!.toString(),
            context.getString(R.string.shuwaikh),
            R.drawable.highestide,
            context.getString(R.string.highest_tide),
            if (calendar.shuwaikhPortHighTide1Time == null) "-" else calendar.shuwaikhPortHighTide1Time!!.toString(),
            if (calendar.shuwaikhPortHighTide1Height == null) "-" else calendar.shuwaikhPortHighTide1Height!!.toString(),
            if (calendar.shuwaikhPortHighTide2Time == null) "-" else calendar.shuwaikhPortHighTide2Time!!.toString(),
            if (calendar.shuwaikhPortHighTide2Height == null) "-" else calendar.shuwaikhPortHighTide2Height!!.toString(),
            context.getString(R.string.shuwaikh)
        ))

        views.setTextViewText(R.id.tvPlaceTitle, "الشويخ")
        // Each line is the height, the metre label and then the time. A height of 0.4 at 05:12,
        // for example, becomes "0.4 <metre label> 05:12".
        views.setTextViewText(R.id.tvTideDayTime, listOfTide[0].lowest_tide_dayhight + " ${context.getString(R.string.str_m_ar)} " + listOfTide[0].lowest_tide_daytime)
        views.setTextViewText(R.id.tvTideNightTime, listOfTide[0].lowest_tide_nighthight + " ${context.getString(R.string.str_m_ar)} " + listOfTide[0].lowest_tide_nighttime)

        views.setTextViewText(R.id.tvHighTideDayTime, listOfTide[0].highest_tide_dayhight + " ${context.getString(R.string.str_m_ar)} " + listOfTide[0].highest_tide_daytime)
        views.setTextViewText(R.id.tvHighTideNightTime, listOfTide[0].highest_tide_nighthight + " ${context.getString(R.string.str_m_ar)} " + listOfTide[0].highest_tide_nighttime)



        val marineForecast = homeResponse.marineForecast!!
        // The wave heights come from the first forecast day and are labelled in feet, unlike the
        // tide heights above, which use metres.
        views.setTextViewText(R.id.tvDayHeight, "${context.getString(R.string.day_ar)} " +marineForecast.day1SeaDetails!!.WAVEHEIGHTDAY + " ${context.getString(R.string.ft_ar)}")
        views.setTextViewText(R.id.tvNightHeight, "${context.getString(R.string.night_ar)} " + marineForecast.day1SeaDetails!!.WAVEHEIGHTNIGHT  + " ${context.getString(R.string.ft_ar)}")


        // These lines undo the loading state set above, and they take effect only through the
        // single push on the next line.
        views.setViewVisibility(R.id.relContent, View.VISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.GONE)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
