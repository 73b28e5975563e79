/*
 * Keeps a home-screen widget of prayer times in step with a remote service, fetching at most once
 * per calendar day and caching the response as JSON. Control enters through onUpdate, or through
 * onReceive when the self-rescheduling alarm fires, and both reach checkDateAndFetchData. That
 * method either rebuilds the widgets from the cache via updateWidgets or calls requestWidgetData,
 * which shows a progress view, fetches with Retrofit, saves the result and binds the list.
 * onEnabled starts the alarm chain and a connectivity receiver that refetches. Removing the last
 * widget clears the cache, the alarm and the receiver.
 */
package com.si.AlAujairy.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.google.gson.Gson
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.objects.PrayerObject
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.service.NetworkChangeReceiver
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.karton.custom.SharedPreferanceClass

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrayerListWidgetProvider : AppWidgetProvider() {
    /**
     * The system creates a new provider object for each broadcast, so state that must outlive one
     * call is kept in these per-process companion fields.
     */
    companion object {
        const val ACTION_AUTO_UPDATE = "com.example.PrayerListWidgetProvider.AUTO_UPDATE"
        /**
         * Set after a successful fetch or a cache load; it is lost when the process dies, while
         * the copy in SharedPreferences remains.
         */
        var homeResponse: PrayerTimeResponse? = null
        var prayerList: ArrayList<PrayerObject> = ArrayList()
        /**
         * A fixed hash of a constant string, so setUpdateAlarm and cancelUpdateAlarm build
         * matching PendingIntents.
         */
        var REQUEST_CODE = "PrayerListWidgetProvider".hashCode()
        var SHARED_PREF_NAME = "PrayerListWidgetPrefs"
        /**
         * Held statically so that a later provider instance can unregister the receiver that
         * onEnabled registered.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Locale.ENGLISH keeps the yyyy-MM-dd digits in Latin script whatever the device locale,
        // so the value sent to the API and compared with LAST_UPDATE_DATE stays the same across
        // runs.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = dateFormat.format(Date())
        checkDateAndFetchData(context, appWidgetManager, appWidgetIds, currentDate)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {
        Log.d("PrayerListWidget", "First API CALL")
        // The progress view goes up before the asynchronous call, so each widget shows loading
        // until a callback replaces it.
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)
            views.setViewVisibility(R.id.linProgressView, View.VISIBLE)
            views.setViewVisibility(R.id.relContent, View.GONE)
            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        Constant.isEnglishWidget = true

        // enqueue returns at once and delivers the callbacks later, after the calling provider
        // method has returned; restClientNew!! throws if the client is null.
        val call = App.restClientNew!!.restServices.getPrayerTimesNew(currentDate)

        call.enqueue(object : Callback<PrayerTimeResponse> {
            // Reached on a network or conversion error, and also from onResponse when the body is
            // null; every widget then shows only the error text.
            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                for (appWidgetId in appWidgetIds) {
                    val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)
                    views.setViewVisibility(R.id.linProgressView, View.GONE)
                    views.setViewVisibility(R.id.relContent, View.GONE)
                    views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                    views.setTextViewText(
                        R.id.txtSomethingWrong,
                        "Something went wrong!\n Try Again"
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }

            override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                // A null body, as on an HTTP error, shows the error text like a failure.
                val restResponse = response.body() ?: return onFailure(call, Throwable(response.message()))
                try {
                    val status = restResponse.status
                    // A null status throws here and lands in the catch below, and a false status
                    // takes the else branch, so both end with the error view.
                    if (status!!) {
                        homeResponse = restResponse

                        // The JSON and the date are written before the widgets are updated, so the
                        // next update on the same day finds both and rebuilds from the cache
                        // without a network call.
                        saveHomeResponseToPrefs(context, homeResponse!!)
                        SharedPreferanceClass.setString(
                            context,
                            SharedPreferanceClass.LAST_UPDATE_DATE,
                            currentDate
                        )

                        for (appWidgetId in appWidgetIds) {
                            // Each widget gets its own service intent carrying its id, which the
                            // list service receives.
                            val serviceIntent = Intent(context, ListWidgetService::class.java)
                            serviceIntent.putExtra(
                                AppWidgetManager.EXTRA_APPWIDGET_ID,
                                appWidgetId
                            )
                            val views =
                                RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)

                            views.setViewVisibility(R.id.linProgressView, View.GONE)
                            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
                            views.setViewVisibility(R.id.relContent, View.VISIBLE)

                            // Binds the list view to ListWidgetService, which supplies the rows.
                            views.setRemoteAdapter(R.id.widget_list_view, serviceIntent)

                            val currentDateString: String = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(Date())
                            // The header is formatted by BaseActivity.getFullDateEn from today's
                            // date, built here with the device's default locale.
                            views.setTextViewText(
                                R.id.txtGregorianDate,
                                BaseActivity.getFullDateEn(currentDateString).toString()
                            )

                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            // Passes every id on each pass of the loop, so with three widgets the
                            // list data is invalidated three times; this makes the list reload its
                            // rows.
                            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
                        }
                    } else {
                        // The call succeeded but the status was false.
                        for (appWidgetId in appWidgetIds) {
                            val views =
                                RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)
                            views.setViewVisibility(R.id.linProgressView, View.GONE)
                            views.setViewVisibility(R.id.relContent, View.GONE)
                            views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                            views.setTextViewText(
                                R.id.txtSomethingWrong,
                                "Something went wrong!\n Try Again"
                            )
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from parsing, saving or building views replaces all widgets
                    // with the error text.
                    e.printStackTrace()
                    for (appWidgetId in appWidgetIds) {
                        val views =
                            RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)

                        views.setViewVisibility(R.id.linProgressView, View.GONE)
                        views.setViewVisibility(R.id.relContent, View.GONE)
                        views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                        views.setTextViewText(
                            R.id.txtSomethingWrong,
                            "Something went wrong!\n Try Again"
                        )
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        })
    }

    private fun checkDateAndFetchData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {
        // Reuse the cached response only when it was fetched for today's date
        val savedDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE)
        // A first run leaves savedDate null, and a date saved on an earlier day differs from
        // today; both cases go to the network.
        if (savedDate == null||savedDate != currentDate) {
            requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
        } else {
            try {
                // Returns null when no JSON is stored, for example after clearAllWidgetData while
                // LAST_UPDATE_DATE still holds today, and that case fetches again.
                val homeResponseFromPrefs = getHomeResponseFromPrefs(context)
                if (homeResponseFromPrefs != null) {
                    homeResponse = homeResponseFromPrefs
                    updateWidgets(context, appWidgetManager, appWidgetIds, homeResponse!!)
                } else {
                    requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
                }
            } catch (e: Exception) {
                // Malformed cached JSON makes Gson throw and lands here; the widgets keep their
                // previous views and no fetch is made.
                e.printStackTrace()
            }
        }
    }

    /**
     * A background refresh without progress or error views: on failure, a null body or a false
     * status, nothing on screen changes.
     */
    private fun requestWidgetDataUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        currentDate: String
    ) {
        Constant.isEnglishWidget = true

        val call = App.restClientNew!!.restServices.getPrayerTimesNew(currentDate)

        call.enqueue(object : Callback<PrayerTimeResponse> {
            override fun onResponse(
                call: Call<PrayerTimeResponse>,
                response: Response<PrayerTimeResponse>
            ) {
                // A null body just returns.
                val restResponse = response.body() ?: return
                try {
                    val status = restResponse.status
                    if (status!!) {
                        homeResponse = restResponse

                        saveHomeResponseToPrefs(context, homeResponse!!)
                        SharedPreferanceClass.setString(
                            context,
                            SharedPreferanceClass.LAST_UPDATE_DATE,
                            currentDate
                        )

                        // Only the header text and the list data are refreshed; the remote adapter
                        // is not set again here.
                        for (appWidgetId in appWidgetIds) {
                            val views =
                                RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)

                            val currentDateString: String = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(Date())
                            views.setTextViewText(
                                R.id.txtGregorianDate,
                                BaseActivity.getFullDateEn(currentDateString).toString()
                            )

                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Gives the same result as the success branch of requestWidgetData, but draws on the cached
     * response and makes no network call.
     */
    private fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        homeResponse: PrayerTimeResponse
    ) {
        Log.d("Update Widget", "Update Widget From Local")
        for (appWidgetId in appWidgetIds) {
            val serviceIntent = Intent(context, ListWidgetService::class.java)
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            val views =
                RemoteViews(context.packageName, R.layout.layout_prayer_list_widget)

            views.setViewVisibility(R.id.linProgressView, View.GONE)
            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
            views.setViewVisibility(R.id.relContent, View.VISIBLE)

            views.setRemoteAdapter(R.id.widget_list_view, serviceIntent)

            val currentDateString: String =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            views.setTextViewText(
                R.id.txtGregorianDate,
                BaseActivity.getFullDateEn(currentDateString).toString()
            )

            appWidgetManager.updateAppWidget(appWidgetId, views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
        }
    }

    /**
     * Stored as Gson JSON under PRAYER_RESPONSE_EN in this provider's own preferences file; apply
     * writes it asynchronously.
     */
    fun saveHomeResponseToPrefs(context: Context, homeResponse: PrayerTimeResponse) {
        val sharedPref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        val gson = Gson()
        val json = gson.toJson(homeResponse)
        editor.putString(SharedPreferanceClass.PRAYER_RESPONSE_EN, json)
        editor.apply()
    }

    /**
     * Returns null when nothing is stored; Gson throws on malformed JSON, which
     * checkDateAndFetchData catches.
     */
    fun getHomeResponseFromPrefs(context: Context): PrayerTimeResponse? {
        val sharedPref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val json = sharedPref.getString(SharedPreferanceClass.PRAYER_RESPONSE_EN, null)
        val gson = Gson()
        return if (json != null) {
            gson.fromJson(json, PrayerTimeResponse::class.java)
        } else null
    }

    /**
     * Clears only the file named by SHARED_PREF_NAME, and so removes the cached response.
     */
    fun clearAllWidgetData(context: Context) {
        val sharedPref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * The system calls this when the first instance of the widget is placed. It registers the
     * network receiver and arms the first alarm, 60000 ms (one minute) ahead.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The lambda captures this context and runs onNetworkAvailable each time the receiver
        // fires.
        networkChangeReceiver = NetworkChangeReceiver { onNetworkAvailable(context!!) }
        registerNetworkReceiver()
        val triggerTime = System.currentTimeMillis() + 60000
        setUpdateAlarm(context!!, triggerTime)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Only once no widget of this provider is left; the others keep the alarm and cache.
        if (getActiveWidgetIds(context!!).isEmpty()) {
            clearAllWidgetData(context)
            cancelUpdateAlarm(context)
            unregisterNetworkReceiver()
        }
    }

    /**
     * Can follow onDeleted, which may already have cleaned up; running it again is harmless
     * because the preferences are already empty, cancelling an absent alarm does nothing, and the
     * receiver field is already null.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        clearAllWidgetData(context)
        cancelUpdateAlarm(context)
        unregisterNetworkReceiver()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class dispatches the standard widget actions, such as update, enable, delete
        // and disable, to the matching callbacks.
        super.onReceive(context, intent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Alarm intents carry the ids captured by setUpdateAlarm; if none were active when it was
        // scheduled, the array is empty, no new alarm is set and the chain stops.
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
                Log.d("PrayerWidgetProvider", "onReceive: ACTION_APPWIDGET_UPDATE")
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val currentDate = dateFormat.format(Date())
                // 120000 ms is two minutes. Each alarm schedules the next, so the widget is
                // refreshed in a repeating chain, and most refreshes reload the cache because the
                // date rarely changes between them.
                val next2Minutes = System.currentTimeMillis() + 120000
                setUpdateAlarm(context,next2Minutes)
                checkDateAndFetchData(context, appWidgetManager, appWidgetIds, currentDate)
                return
            }
        }
    }

    private fun getActiveWidgetIds(context: Context): IntArray{
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(
            context, PrayerListWidgetProvider::class.java
        )
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    /**
     * Uses RTC_WAKEUP, so triggerAtMillis is wall-clock time and the alarm wakes the device.
     */
    private fun setUpdateAlarm(context: Context, triggerAtMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent =  Intent(context, PrayerListWidgetProvider::class.java)
        // This action routes the alarm broadcast into the update branch of onReceive.
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // The ids are captured now, when the alarm is set, and not when it fires.
        val appWidgetIds: IntArray = getActiveWidgetIds(context)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        // PendingIntent matching ignores extras, so the same request code, component and action
        // always yield one PendingIntent. FLAG_UPDATE_CURRENT replaces its ids, and setting an
        // alarm with it replaces the earlier alarm, so only one alarm is ever pending.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // canScheduleExactAlarms exists only from Android 12 (S). There, when exact alarms are not
        // permitted, the same alarm is set inexactly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            // Below Android 12 the exact alarm is set with no permission check.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
        }
    }

    /**
     * Builds a PendingIntent equal to the one in setUpdateAlarm; the ids differ only in extras,
     * which do not affect the match, so cancel finds the scheduled alarm.
     */
    private fun cancelUpdateAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent =  Intent(context, PrayerListWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val appWidgetIds: IntArray = getActiveWidgetIds(context)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // javaClass.name names this provider, so these are the ids of all of its placed widgets.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = dateFormat.format(Date())
        // Fetches whenever the network receiver fires, even if today's cache is present, and shows
        // the progress view first.
        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }

    /**
     * A manifest receiver's own context cannot register receivers, so App.mContext is used; if it
     * is null, nothing is registered.
     */
    private fun registerNetworkReceiver() {
        networkChangeReceiver?.let {
            val intentFilter = IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(it, intentFilter)
        }
    }

    private fun unregisterNetworkReceiver() {
        networkChangeReceiver?.let {
            // The field is set to null so that a second cleanup call does nothing. After the
            // process restarts the static field is null, and this method has nothing to
            // unregister.
            App.mContext?.unregisterReceiver(it)
            networkChangeReceiver = null
        }
    }
}
