/*
 * Drives a home-screen widget that shows the next prayer's name, time and icon in an Arabic
 * layout. A refresh, an auto-update alarm tick or a network callback leads to requestWidgetData,
 * which fetches one day's times through Retrofit and builds a six-entry prayerList.
 * updateCurrentPrayerIndex then finds the prayer whose time has passed, and updateAppWidget draws
 * the entry after it; once Isha has passed, it fetches tomorrow through requestWidgetDataNextDay
 * instead. The list, the response and the index live in the companion object, so they are shared
 * by every provider instance while the process lives. The date stored under
 * LAST_UPDATE_DATE_PRAYER tells each alarm tick whether it can reuse that list or must fetch
 * again.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.objects.PrayerObject
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.service.NetworkChangeReceiver
import com.si.karton.custom.SharedPreferanceClass
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrayerWidgetArProvider : AppWidgetProvider() {
    companion object {
        /**
         * Last response with a true status; kept only as the source that prayerList is built from.
         */
        var homeResponse: PrayerTimeResponse? = null
        /**
         * Always built in the order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha;
         * updateCurrentPrayerIndex reads indices 0 to 5 by position.
         */
        var prayerList: ArrayList<PrayerObject> = ArrayList()
        /**
         * Index of the prayer whose time has passed, or -1 before the first time of the day;
         * updateAppWidget shows the entry after it.
         */
        var currentPrayerIndex = 0
        const val ACTION_AUTO_UPDATE = "com.example.PrayerWidgetArProvider.AUTO_UPDATE"
        /**
         * Held in the companion so that onDeleted or onDisabled, called on another instance, can
         * still reach and unregister it.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Locale.ENGLISH keeps the digits ASCII, so this string matches the one stored in
        // preferences and the ones compared in onReceive.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = formatter.format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, date)
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        date: String,
    ) {
        // Every widget shows the progress view while the request runs; updateAppWidget later hides
        // it and shows the info view.
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_prayer_widget_ar)
            views.setViewVisibility(R.id.linProgressView, View.VISIBLE)
            views.setViewVisibility(R.id.con_weather_info, View.INVISIBLE)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        Constant.isEnglishWidget = false
        App.restClientNew!!.restServices.getPrayerTimesNew(date)
            .enqueue(object : Callback<PrayerTimeResponse> {
                override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                    Log.e("PrayerWidgetArProvider", t.message.toString())
                }
                override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                    // A missing body, as with an error response, returns without touching the
                    // widgets.
                    val responseData: PrayerTimeResponse = response.body() ?: return
                    try {
                        // A null status throws here and is caught below, so the widgets keep their
                        // progress view.
                        if (responseData.status!!) {
                            Log.d("Widget", "API Updates Widget")
                            homeResponse = responseData
                            // Records which day the in-memory list belongs to; onReceive compares
                            // it with today to decide between reusing and refetching.
                            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, date)

                            if (homeResponse?.items != null) {
                                prayerList = ArrayList()
                                homeResponse?.items?.let {
                                     // Only the first item is read; an empty items list throws
                                     // IndexOutOfBounds, which the catch below prints.
                                     prayerList = arrayListOf(
                                        PrayerObject(Constant.fajr, context.getString(R.string.fajr_ar), it[0].fajrPrayer, it[0].viewFajrPrayer, R.drawable.sunrise),
                                        PrayerObject(Constant.sunrise, context.getString(R.string.sunrise_ar), it[0].sunrise, it[0].viewSunrise, R.drawable.union),
                                        PrayerObject(Constant.dhuhr, context.getString(R.string.dhuhr_ar), it[0].duhurPrayer, it[0].viewDuhurPrayer, R.drawable.sun_yellow),
                                        PrayerObject(Constant.asr, context.getString(R.string.asr_ar), it[0].asrPrayer, it[0].viewViewAsrPrayer, R.drawable.asrimage),
                                        PrayerObject(Constant.magrib, context.getString(R.string.magrib_ar), it[0].maghribPrayer, it[0].viewMaghribPrayer, R.drawable.magribimage),
                                        PrayerObject(Constant.isha, context.getString(R.string.isha_ar), it[0].ishaaPrayer, it[0].viewIshaaPrayer, R.drawable.ishaimage)
                                    )
                                }
                            }
                            // Must run before the redraw, because updateAppWidget picks the prayer
                            // after currentPrayerIndex.
                            updateCurrentPrayerIndex()
                            for (appWidgetId in appWidgetIds) {
                                updateAppWidget(context, appWidgetManager, appWidgetId, false)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches another day's times for a single widget; it is called by updateAppWidget once the
     * last prayer of the day has passed.
     */
    private fun requestWidgetDataNextDay(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        dateNextDay: String,
    ) {
        Constant.isEnglishWidget = false
        App.restClientNew!!.restServices.getPrayerTimesNew(dateNextDay)
            .enqueue(object : Callback<PrayerTimeResponse> {
                override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                    Log.e("PrayerWidgetArProvider", t.message.toString())
                }
                override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                    val responseData: PrayerTimeResponse = response.body() ?: return
                    try {
                        if (responseData.status!!) {
                            Log.d("Widget", "API Updates Widget")
                            homeResponse = responseData
                            // This stores tomorrow's date, so until midnight each alarm tick sees
                            // a date other than today and calls requestWidgetData for today. That
                            // fetch again ends with Isha as the current prayer and leads back
                            // here.
                            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, dateNextDay)

                            if (homeResponse?.items != null) {
                                prayerList = ArrayList()
                                homeResponse?.items?.let {
                                     prayerList = arrayListOf(
                                        PrayerObject(Constant.fajr, context.getString(R.string.fajr_ar), it[0].fajrPrayer, it[0].viewFajrPrayer, R.drawable.sunrise),
                                        PrayerObject(Constant.sunrise, context.getString(R.string.sunrise_ar), it[0].sunrise, it[0].viewSunrise, R.drawable.union),
                                        PrayerObject(Constant.dhuhr, context.getString(R.string.dhuhr_ar), it[0].duhurPrayer, it[0].viewDuhurPrayer, R.drawable.sun_yellow),
                                        PrayerObject(Constant.asr, context.getString(R.string.asr_ar), it[0].asrPrayer, it[0].viewViewAsrPrayer, R.drawable.asrimage),
                                        PrayerObject(Constant.magrib, context.getString(R.string.magrib_ar), it[0].maghribPrayer, it[0].viewMaghribPrayer, R.drawable.magribimage),
                                        PrayerObject(Constant.isha, context.getString(R.string.isha_ar), it[0].ishaaPrayer, it[0].viewIshaaPrayer, R.drawable.ishaimage)
                                    )
                                }
                            }
                            // With isFromNextDay set to true, the stored date is tomorrow while it
                            // is still today, so updateAppWidget shows index 0, which is
                            // tomorrow's Fajr.
                            currentPrayerIndex = 0
                            updateAppWidget(context, appWidgetManager, appWidgetId, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Redraws one widget from the shared list; it also runs the next-day fetch when no later
     * prayer is left today.
     */
    internal fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        isFromNextDay: Boolean,
    ) {
        val views = RemoteViews(context.packageName, R.layout.layout_prayer_widget_ar)
        if (prayerList.isNotEmpty()) {
            // Isha has no later entry, so tomorrow is fetched. This pass only swaps the progress
            // view for the info view, and the fetch callback fills in the text.
            if (currentPrayerIndex == prayerList.size - 1) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 1)
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val nextDate = formatter.format(calendar.time)
                requestWidgetDataNextDay(context, appWidgetManager, appWidgetId, nextDate)
            } else {
                // Examples: index -1, before Fajr, gives 0 (Fajr); index 2, Dhuhr passed, gives 3
                // (Asr).
                val nextPrayerIndex = if (isFromNextDay) {
                    val lastUpdateDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER)
                    val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
                    // A next-day fetch made before midnight has a stored date other than today, so
                    // the index falls back to 0, tomorrow's Fajr.
                    if (lastUpdateDate == currentDate) currentPrayerIndex + 1 else 0
                } else {
                    currentPrayerIndex + 1
                }
                val nextPrayer = prayerList[nextPrayerIndex]
                Log.d("PrayerWidgetArProvider", "Next prayer: ${nextPrayer.prayerTitle} at ${nextPrayer.prayerTime}")

                views.setTextViewText(R.id.tvPrayerName, nextPrayer.prayerName)
                views.setTextViewText(R.id.tvPrayerTime, nextPrayer.prayerViewTime)

                // AppWidgetTarget sets the loaded bitmap on imgTime and pushes that change to this
                // widget id on its own, after the full update below.
                val target: AppWidgetTarget = object : AppWidgetTarget(context.applicationContext, R.id.imgTime, views, appWidgetId) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                    }
                }
                Glide.with(context.applicationContext.applicationContext)
                    .asBitmap()
                    .load(nextPrayer.prayerImage!!)
                    .into(target)
            }
            // Runs on both branches, so the info view is shown even while the next-day fetch is
            // still pending.
            views.setViewVisibility(R.id.linProgressView, View.GONE)
            views.setViewVisibility(R.id.con_weather_info, View.VISIBLE)
        } else {
            Log.d("PrayerWidgetArProvider", "Prayer list is empty, cannot update widget.")
        }
        // Pushes the whole RemoteViews; with an empty list, this gives the layout's default views.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass dispatches the standard widget actions, such as onUpdate for
        // ACTION_APPWIDGET_UPDATE, before the custom action is handled.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

        // The custom action does something only when its intent carries EXTRA_APPWIDGET_IDS;
        // without them, no next alarm is scheduled.
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            if (intent.action == ACTION_AUTO_UPDATE) {
                Log.d("PrayerWidgetArProvider", "onReceive: ACTION_AUTO_UPDATE")
                // Each tick schedules the next one 120000 ms (two minutes) ahead, which keeps the
                // alarm chain going.
                val nextUpdateTime = System.currentTimeMillis() + 1000 * 60 * 2
                PrayerArWidgetNotification.scheduleWidgetUpdate(context, nextUpdateTime)

                val storedDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER)
                val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
                // On the same day, the in-memory list is reused with no network call. If the list
                // is empty, updateCurrentPrayerIndex throws on prayerList[0], and the catch leaves
                // the widget unchanged.
                if (storedDate == currentDate) {
                    try {
                        updateCurrentPrayerIndex()
                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(context, appWidgetManager, appWidgetId, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The stored date is from another day or was cleared, so today's data is
                    // fetched and every widget shows progress first.
                    requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
                }
            }

            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
                Log.d("PrayerWidgetArProvider", "onReceive: ACTION_APPWIDGET_UPDATE")
                // super.onReceive has already run onUpdate, which fetches the day.
            }
        }
    }

    // Marks the latest prayer whose time has already passed as the current one.
    internal fun updateCurrentPrayerIndex() {
        val currentTime = Calendar.getInstance().time
        // The string comparisons below order times correctly only when both sides use this
        // zero-padded 24-hour form.
        val currentTimeString = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(currentTime)
        prayerList.forEach { it.isCurrentPrayer = false }

        // mapOf keeps insertion order, so the loop below walks the prayers in time order; fewer
        // than six list entries throw here.
        val prayerTimes = mapOf(
            Constant.fajr to prayerList[0].prayerTime,
            Constant.sunrise to prayerList[1].prayerTime,
            Constant.dhuhr to prayerList[2].prayerTime,
            Constant.asr to prayerList[3].prayerTime,
            Constant.magrib to prayerList[4].prayerTime,
            Constant.isha to prayerList[5].prayerTime
        )

        var previousKey: String? = null
        for ((key, value) in prayerTimes) {
            if (value != null) {
                // Example: at 13:00, with Dhuhr at 12:10 and Asr at 15:30, the step that reaches
                // Asr finds 12:10 <= 13:00 < 15:30. Dhuhr becomes current, at index 2.
                if (previousKey != null && currentTimeString >= prayerTimes[previousKey]!! && currentTimeString < value) {
                    prayerList.firstOrNull { it.prayerTitle == previousKey }?.isCurrentPrayer = true
                    currentPrayerIndex = prayerList.indexOfFirst { it.prayerTitle == previousKey }
                    return
                }
                // Null times are skipped, so previousKey always names the last prayer that has a
                // time.
                previousKey = key
            }
        }
        // This covers the span from the last time until midnight. Before the first time of the day
        // nothing has passed yet, so -1 makes Fajr the next prayer.
        if (previousKey != null && currentTimeString >= prayerTimes[previousKey]!!) {
            prayerList.firstOrNull { it.prayerTitle == previousKey }?.isCurrentPrayer = true
            currentPrayerIndex = prayerList.indexOfFirst { it.prayerTitle == previousKey }
        } else currentPrayerIndex = -1
    }

    private fun onUpdateData(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private var isReceiverRegistered = false

    /**
     * Runs when the first widget of this provider is added; it sets up the network receiver and
     * the first alarm.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The callback captures this broadcast's context, which is later used to fetch data for
        // all widgets.
        networkChangeReceiver = NetworkChangeReceiver {
            onNetworkAvailable(context)
        }
        registerNetworkReceiver()
        // The first tick comes 60000 ms (one minute) ahead; each later tick is scheduled by
        // onReceive.
        val firstUpdateTime = System.currentTimeMillis() + 1000 * 60
        PrayerArWidgetNotification.scheduleWidgetUpdate(context, firstUpdateTime)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Only once no widget of this provider is left; the others keep their scheduled update.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, javaClass)).isEmpty()) {
            // Clearing the date makes any later tick treat the data as stale and fetch again.
            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, "")
            PrayerArWidgetNotification.clearWidgetUpdate(context)
            unregisterNetworkReceiver()
        }
    }

    /**
     * Runs when the last widget is removed; the cleanup is the same as in onDeleted.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, "")
        PrayerArWidgetNotification.clearWidgetUpdate(context)
        unregisterNetworkReceiver()
    }

    /**
     * Fetches today's data for every widget of this provider, whatever date is stored.
     */
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }

    private fun registerNetworkReceiver() {
        networkChangeReceiver?.let {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // The application context held by App is used for the registration; if it is null,
            // nothing is registered.
            App.mContext?.registerReceiver(it, intentFilter)
        }
    }

    private fun unregisterNetworkReceiver() {
        networkChangeReceiver?.let {
            App.mContext?.unregisterReceiver(it)
            // Clearing the field makes a second call a no-op, so onDeleted followed by onDisabled
            // unregisters only once.
            networkChangeReceiver = null
        }
    }
}
