/*
 * Keeps a home-screen widget showing the name, time and image of the next prayer of the day.
 * Broadcasts arrive in onReceive and onUpdate, which fetch the day's times through Retrofit,
 * rebuild the six-entry prayerList, find the last passed prayer with updateCurrentPrayerIndex, and
 * draw each widget with updateAppWidget. Each broadcast gets a new provider instance, so all
 * shared state lives in the companion object. prayerList and currentPrayerIndex must be filled
 * before updateAppWidget reads them, and the stored LAST_UPDATE_DATE_PRAYER decides whether a tick
 * refetches or only redraws. A repeating ACTION_AUTO_UPDATE tick started in onEnabled, plus a
 * network receiver, keep the data current until the last widget is removed.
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PrayerWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Once filled, it holds six entries in fixed order: Fajr, Sunrise, Dhuhr, Asr, Maghrib,
         * Isha. updateCurrentPrayerIndex reads positions 0 to 5 directly. Each successful fetch
         * replaces it rather than clearing it. It lives only as long as the process, so after a
         * restart it starts empty.
         */
        var prayerList = ArrayList<PrayerObject>()
        /**
         * Action of the repeating tick handled in onReceive. Each tick schedules the next one, so
         * the chain goes on only while ticks keep arriving with widget ids.
         */
        const val ACTION_AUTO_UPDATE = "com.example.PrayerWidgetProvider.AUTO_UPDATE"
        /**
         * Last answer with status true from either fetch path; prayerList is built from its first
         * item.
         */
        var homeResponse: PrayerTimeResponse? = null
        /**
         * Index into prayerList of the prayer whose time has most recently passed (-1 before Fajr).
         * When it equals the last index, updateAppWidget fetches the next day.
         */
        var currentPrayerIndex: Int = 0
        /**
         * Created in onEnabled and set back to null on unregister, so null means nothing is
         * registered.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
    }

    /**
     * Runs for the system's periodic update and, through super.onReceive, for every
     * ACTION_APPWIDGET_UPDATE broadcast. It always fetches today's times rather than reusing
     * prayerList.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentTime = Date()
        val currentDate = simpleDate.format(currentTime)

        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)

    }
    /**
     * Puts every given widget into its loading state, then fetches the prayer times for
     * currentDate in yyyy-MM-dd form. The widgets leave that state only when an answer with status
     * true arrives. On a failure, a null body or status false, they keep showing the progress
     * view.
     */
    private fun requestWidgetData(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, currentDate: String) {

        // Show progress view if applicable
        for (appWidgetId in appWidgetIds) {
            // Progress is shown and the info hidden before the network call, so the user sees
            // loading until the callback redraws.
            val views = RemoteViews(context.packageName, R.layout.layout_prayer_widget)
            views.setViewVisibility(R.id.linProgressView, View.VISIBLE)
            views.setViewVisibility(R.id.con_weather_info, View.INVISIBLE)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        Constant.isEnglishWidget = true

            // App.restClientNew must be set before this runs, because the !! sits outside the try
            // and a null client throws out of the caller. Retrofit on Android runs these callbacks
            // on the main thread, so the companion fields are changed there.
            App.restClientNew!!.restServices.getPrayerTimesNew(currentDate)
            .enqueue(object :
            Callback<PrayerTimeResponse?> {
            override fun onResponse(call: Call<PrayerTimeResponse?>, response: Response<PrayerTimeResponse?>) {
                try {
                    // A null body returns without any redraw, leaving the progress view up.
                    val prayerTimeResponse = response.body() ?: return
                    // A null status throws here; the catch below swallows it and the widget stays
                    // in its loading state.
                    if (prayerTimeResponse.status!!) {
                        Log.d("Widget", "API Updates Widget")


                        homeResponse = prayerTimeResponse

                        // The saved date is the requested one; onReceive compares it with today to
                        // choose between a refetch and a plain redraw.
                        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, currentDate)

                        // If items is null, the old prayerList is kept and the index below is
                        // worked out on it. Every entry reads the same first item, so an empty
                        // items list makes get(0) throw, which is caught below.
                        homeResponse?.items?.let {
                            prayerList = ArrayList<PrayerObject>()
                            if ((homeResponse != null)) {
                                if ((homeResponse!!.items != null)) {
                                    prayerList.add(PrayerObject(Constant.fajr,context.getString(R.string.fajr), homeResponse!!.items!!.get(0).fajrPrayer, homeResponse!!.items!!.get(0).viewFajrPrayer,
                                        R.drawable.sunrise))
                                    prayerList.add(PrayerObject(Constant.sunrise, context.getString(R.string.sunrise),homeResponse!!.items!!.get(0).sunrise, homeResponse!!.items!!.get(0).viewSunrise,
                                        R.drawable.union))
                                    prayerList.add(PrayerObject(Constant.dhuhr, context.getString(R.string.dhuhr),homeResponse!!.items!!.get(0).duhurPrayer, homeResponse!!.items!!.get(0).viewDuhurPrayer,
                                        R.drawable.sun_yellow))
                                    prayerList.add(PrayerObject(Constant.asr, context.getString(R.string.asr),homeResponse!!.items!!.get(0).asrPrayer, homeResponse!!.items!!.get(0).viewViewAsrPrayer,
                                        R.drawable.asrimage))
                                    prayerList.add(PrayerObject(Constant.magrib, context.getString(R.string.magrib),homeResponse!!.items!!.get(0).maghribPrayer, homeResponse!!.items!!.get(0).viewMaghribPrayer,
                                        R.drawable.magribimage))
                                    prayerList.add(PrayerObject(Constant.isha, context.getString(R.string.isha),homeResponse!!.items!!.get(0).ishaaPrayer, homeResponse!!.items!!.get(0).viewIshaaPrayer,
                                        R.drawable.ishaimage))

                                }
                            }
                        }

                        // Must run after prayerList is rebuilt and before the redraw, because
                        // updateAppWidget derives the next prayer from currentPrayerIndex.
                        updateCurrentPrayerIndex()

                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(context, appWidgetManager, appWidgetId, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only logs; the progress view stays until a later tick or a network change refetches.
            override fun onFailure(call: Call<PrayerTimeResponse?>, t: Throwable) {
                Log.e("PrayerWidgetProvider", t.message.toString())
            }
        })
    }

    /**
     * Sets currentPrayerIndex to the entry whose time passed most recently today and flags that
     * entry with isCurrentPrayer. Times are compared as strings against now formatted as HH:mm:ss,
     * which orders them correctly only when each prayerTime uses the same zero-padded 24-hour
     * layout. prayerList needs at least six entries, or the indexing below throws.
     */
    internal fun updateCurrentPrayerIndex() {
        val currentTime = Calendar.getInstance().time
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val currentTimeString = timeFormat.format(currentTime)

        // Reset current prayer status
        prayerList.forEach { it.isCurrentPrayer = false }

        // Create a map of prayers with their times for easier access
        val prayerTimes = mapOf(
            Constant.fajr to prayerList[0].prayerTime,
            Constant.sunrise to prayerList[1].prayerTime,
            Constant.dhuhr to prayerList[2].prayerTime,
            Constant.asr to prayerList[3].prayerTime,
            Constant.magrib to prayerList[4].prayerTime,
            Constant.isha to prayerList[5].prayerTime
        )

        // Last key whose time was not null. Null times are skipped, so an interval spans across
        // them. If every time is null, this stays null and the index ends at -1.
        var previousPrayer: String? = null

        for ((prayer, prayerTime) in prayerTimes) {
            if (prayerTime != null) {
                if (previousPrayer != null) {
                    val previousPrayerTime = prayerTimes[previousPrayer]!!
                    // The interval is half-open, [previous, this). Example: now 13:05:00, Dhuhr
                    // 12:10:00, Asr 15:30:00 marks Dhuhr, index 2. At exactly 15:30:00 the Dhuhr
                    // pair fails the upper bound, and the Asr–Maghrib pair picks Asr, index 3.
                    if (currentTimeString >= previousPrayerTime && currentTimeString < prayerTime) {
                        // The lookup matches prayerTitle against the key. If no entry matches,
                        // nothing is flagged and indexOfFirst stores -1.
                        val currentPrayerObject = prayerList.find { it.prayerTitle == previousPrayer }
                        currentPrayerObject?.isCurrentPrayer = true
                        currentPrayerIndex = prayerList.indexOfFirst { it.prayerTitle == previousPrayer }
                        return
                    }
                }
                previousPrayer = prayer
            }
        }

        // If no interval matches, mark the last prayer as current once its time has passed
        previousPrayer?.let {
            // After the loop, previousPrayer is the last non-null key, normally Isha. A time at or
            // after it gives index 5, which makes updateAppWidget fetch the next day.
            val lastPrayerTime = prayerTimes[it]!!
            if (currentTimeString >= lastPrayerTime) {
                val currentPrayerObject = prayerList.find { it.prayerTitle == previousPrayer }
                currentPrayerObject?.isCurrentPrayer = true
                currentPrayerIndex = prayerList.indexOfFirst { it.prayerTitle == previousPrayer }
                return
            }
        }
        // Between midnight and Fajr no prayer of this day has passed yet, so the next one is Fajr
        currentPrayerIndex = -1
    }

    // Method to handle the next day's data requests
    private fun requestWidgetDataNextDay(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, currentDate: String) {
        // Fetches the day after today for one widget, without a loading state, and redraws only
        // that widget with isFromNextDay true. With several widgets, each triggers its own fetch,
        // and each answer rebuilds the shared prayerList.
        Constant.isEnglishWidget = true
            App.restClientNew!!.restServices.getPrayerTimesNew(currentDate)
            .enqueue(object : Callback<PrayerTimeResponse?> {
                override fun onResponse(call: Call<PrayerTimeResponse?>, response: Response<PrayerTimeResponse?>) {
                    try {
                        val prayerTimeResponse = response.body() ?: return
                        if (prayerTimeResponse.status!!) {
                            Log.d("Widget", "Next API Updates Widget")

                            homeResponse = prayerTimeResponse

                            // Saves tomorrow's date. Until midnight, the check in onReceive
                            // therefore sees a date other than today and calls requestWidgetData
                            // on the next tick.
                            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, currentDate)

                            homeResponse?.items?.let {
                                prayerList = ArrayList<PrayerObject>()
                                if ((homeResponse != null)) {
                                    if ((homeResponse!!.items != null)) {
                                        prayerList.add(PrayerObject(Constant.fajr,context.getString(R.string.fajr), homeResponse!!.items!!.get(0).fajrPrayer, homeResponse!!.items!!.get(0).viewFajrPrayer,
                                            R.drawable.sunrise))
                                        prayerList.add(PrayerObject(Constant.sunrise, context.getString(R.string.sunrise),homeResponse!!.items!!.get(0).sunrise, homeResponse!!.items!!.get(0).viewSunrise,
                                            R.drawable.union))
                                        prayerList.add(PrayerObject(Constant.dhuhr, context.getString(R.string.dhuhr),homeResponse!!.items!!.get(0).duhurPrayer, homeResponse!!.items!!.get(0).viewDuhurPrayer,
                                            R.drawable.sun_yellow))
                                        prayerList.add(PrayerObject(Constant.asr, context.getString(R.string.asr),homeResponse!!.items!!.get(0).asrPrayer, homeResponse!!.items!!.get(0).viewViewAsrPrayer,
                                            R.drawable.asrimage))
                                        prayerList.add(PrayerObject(Constant.magrib, context.getString(R.string.magrib),homeResponse!!.items!!.get(0).maghribPrayer, homeResponse!!.items!!.get(0).viewMaghribPrayer,
                                            R.drawable.magribimage))
                                        prayerList.add(PrayerObject(Constant.isha, context.getString(R.string.isha),homeResponse!!.items!!.get(0).ishaaPrayer, homeResponse!!.items!!.get(0).viewIshaaPrayer,
                                            R.drawable.ishaimage))

                                    }
                                }
                            }

                            // Set directly instead of recomputed. Any value below the last index
                            // keeps updateAppWidget from asking for yet another day.
                            currentPrayerIndex = 0

                            updateAppWidget(context, appWidgetManager, appWidgetId, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<PrayerTimeResponse?>, t: Throwable) {
                    Log.e("PrayerWidgetProvider", t.message.toString())
                }
            })
    }

    /**
     * Draws one widget from prayerList and currentPrayerIndex. When the last entry has already
     * passed, it hands off to requestWidgetDataNextDay instead. isFromNextDay is true only when
     * called from that next-day answer. Examples: index 2 shows entry 3, Asr; index -1 shows entry
     * 0, Fajr.
     */
    internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, isFromNextDay: Boolean) {
        val views = RemoteViews(context.packageName, R.layout.layout_prayer_widget)

        if (prayerList.isNotEmpty()) {

            // This branch sets no prayer text or image, though the progress view is still hidden
            // below. The text arrives when the next-day callback calls back here.
            if (currentPrayerIndex == prayerList.size - 1) {

                val dateNextDay = Calendar.getInstance()
                // Adding to DAY_OF_YEAR rolls over month and year, so 31 December yields 1 January
                // of the next year.
                dateNextDay.add(Calendar.DAY_OF_YEAR, 1)

                val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val currentDate = simpleDate.format(dateNextDay.time)

                requestWidgetDataNextDay(context, appWidgetManager, appWidgetId, currentDate)

            } else {

                val nextPrayerIndex: Int
                if (isFromNextDay) {
                    val lastUpdateDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER)
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val currentTime = Date()
                    val currentDate = simpleDate.format(currentTime)

                    // lastUpdateDate was just set to tomorrow. Before midnight it differs from
                    // today, so entry 0, tomorrow's Fajr, is shown. If the answer lands after
                    // midnight, the dates match and currentPrayerIndex 0 plus one shows entry 1.
                    if (lastUpdateDate != null && lastUpdateDate == currentDate) {
                        nextPrayerIndex = currentPrayerIndex + 1
                    } else {
                        nextPrayerIndex = 0
                    }
                } else {
                    nextPrayerIndex = currentPrayerIndex + 1
                }

                // The last index was handled above, so nextPrayerIndex is at most size - 1.
                // currentPrayerIndex is never set below -1, so it is at least 0.
                val nextPrayer = prayerList[nextPrayerIndex]
                Log.d("PrayerWidgetProvider", "Next prayer: ${nextPrayer.prayerTitle} at ${nextPrayer.prayerTime}")

                views.setTextViewText(R.id.tvPrayerName, nextPrayer.prayerTitle)
                views.setTextViewText(R.id.tvPrayerTime, nextPrayer.prayerViewTime)

                // Create the target for the widget
                val target: AppWidgetTarget = object : AppWidgetTarget(context.applicationContext, R.id.imgTime, views, appWidgetId) {
                    // AppWidgetTarget pushes the views to this widget id itself once the bitmap is
                    // ready, so the image can land after the updateAppWidget call below. The Glide
                    // load is tied to the application context rather than the broadcast, and a
                    // null prayerImage throws at the !!.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                    }
                }

                // Loading the image with Glide
                Glide.with(context.applicationContext.applicationContext)
                    .asBitmap()
                    .load(nextPrayer.prayerImage!!)
                    .into(target)
            }

            // These changes go into the same views object the target holds, so a later image push
            // also keeps the info visible.
            views.setViewVisibility(R.id.linProgressView, View.GONE)
            views.setViewVisibility(R.id.con_weather_info, View.VISIBLE)
        } else {
            Log.d("PrayerWidgetProvider", "Prayer list is empty, cannot update widget.")
        }

        // Pushed in every case, including an empty list, where only the plain layout is sent.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * super.onReceive first routes the standard widget actions to onUpdate, onEnabled, onDeleted
     * and onDisabled; the code below handles the repeating tick.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // Broadcasts with no EXTRA_APPWIDGET_IDS, or with an empty array, are ignored. The tick
        // intent must carry the ids, or the chain stops.
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            if (ACTION_AUTO_UPDATE == intent.action) {
                Log.d("PrayerWidgetProvider", "onReceive: ACTION_AUTO_UPDATE")

                // Instantly schedule the next update
                val delay = 120000 // 2 minutes delay
                // The next tick is scheduled first, so it goes out even if the work below throws.
                val triggerAtMillis = System.currentTimeMillis() + delay

                PrayerWidgetNotification.scheduleWidgetUpdate(context, triggerAtMillis)


                // Reads LAST_UPDATE_DATE_PRAYER, the key written after each fetch.
                val lastUpdateDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER)
                val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val currentTime = Date()
                val currentDate = simpleDate.format(currentTime)

                // Check if lastUpdateDate is null or not today's date
                if (lastUpdateDate == null || !lastUpdateDate.equals(currentDate)) {
                    // Last update date is missing or not today's date
                    requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
                } else {
                    // A same-day tick makes no network call. The index is recomputed from the
                    // in-memory prayerList so the widget moves on as times pass. If the list is
                    // empty, as after a process restart, the indexing throws and the catch leaves
                    // the widget as it was.
                    try {
                        updateCurrentPrayerIndex()
                        // Last update date is valid and matches today's date
                        for (appWidgetId in appWidgetIds) {
                            updateAppWidget(context, appWidgetManager, appWidgetId, false)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
                Log.d("PrayerWidgetProvider", "onReceive: ACTION_APPWIDGET_UPDATE")
                // super.onReceive has already run onUpdate, which fetches the day; a second fetch
                // here would rebuild the shared prayerList while the first answer reads it.
            }
        }
    }

    private fun onUpdateData(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
        onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Runs when the first widget of this provider is added. The callback given to
     * NetworkChangeReceiver calls onNetworkAvailable with the context passed here.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The receiver is kept in the companion, so the provider instance of a later broadcast can
        // unregister it.
        networkChangeReceiver = NetworkChangeReceiver { onNetworkAvailable(context) }
        registerNetworkReceiver()

        // The first tick comes one minute after enabling; each tick then schedules the next two
        // minutes out.
        val delay = 60000 // 1 minute delay
        val triggerAtMillis = System.currentTimeMillis() + delay

        // Instantly schedule the next update
        PrayerWidgetNotification.scheduleWidgetUpdate(context, triggerAtMillis)
    }

    /**
     * When none of this provider's widgets remain, it resets the same state as onDisabled. Both
     * may run for the last widget, and the null check in unregisterNetworkReceiver keeps the
     * second call from reaching unregisterReceiver, which throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Only once no widget of this provider is left; the others keep their scheduled update.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, javaClass)).isEmpty()) {
            // Overwriting the stored date makes a later tick find no match for today and refetch.
            SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, "")

            // Clear the scheduled widget update
            PrayerWidgetNotification.clearWidgetUpdate(context)

            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Same reset as in onDeleted, for when the last widget is gone.
        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE_PRAYER, "")

        // Clear the scheduled widget update
        PrayerWidgetNotification.clearWidgetUpdate(context)

        unregisterNetworkReceiver()
    }

    /**
     * Refetches today for every widget of this provider, showing the loading state on each first.
     */
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))

        val simpleDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentTime = Date()
        val currentDate = simpleDate.format(currentTime)

        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }

    private fun registerNetworkReceiver() {
        if (networkChangeReceiver != null) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // Registered on App.mContext, so the registration is not tied to this broadcast. If
            // App.mContext is null, nothing is registered.
            App.mContext?.registerReceiver(networkChangeReceiver, filter)
        }
    }

    private fun unregisterNetworkReceiver() {
        networkChangeReceiver?.let {
            App.mContext?.unregisterReceiver(it)
            // Cleared after unregistering, so a repeated call does nothing.
            networkChangeReceiver = null
        }
    }

}
