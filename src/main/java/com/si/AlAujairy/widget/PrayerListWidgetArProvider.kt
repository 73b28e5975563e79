/*
 * Drives an Arabic home-screen widget that lists prayer times fetched per day from the app's REST
 * client. Every update path except the network callback goes through checkDateAndFetchData. If the
 * stored last-update date equals today and a cached JSON response exists, the widget is redrawn
 * from that cache. Otherwise requestWidgetData shows a progress view, calls the API, and on
 * success stores the response and today's date before redrawing, with list rows supplied by
 * ListWidgetServiceAr through a remote adapter. A self-rearming alarm, started one minute after
 * the first instance is enabled, re-broadcasts the update action every two minutes, and a
 * network-change receiver's callback refetches; both are torn down when the last instance is
 * removed.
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
import android.content.SharedPreferences
import android.net.ConnectivityManager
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

class PrayerListWidgetArProvider : AppWidgetProvider() {
    companion object {
        const val ACTION_AUTO_UPDATE = "com.example.PrayerListWidgetArProvider.AUTO_UPDATE"
        /**
         * Fixed request code taken from the class name's string hash, shared by setting and
         * cancelling the alarm.
         */
        var REQUEST_CODE = "PrayerListWidgetArProvider".hashCode()
        /**
         * Name of the preferences file holding the cached response JSON; clearAllWidgetData wipes
         * this whole file.
         */
        var SHARED_PREF_NAME = "PrayerListArWidgetPrefs"
        /**
         * Kept in the companion because the system creates a new provider instance for each
         * broadcast, so instance fields would not survive from one update to the next.
         */
        var homeResponse: PrayerTimeResponse? = null
        var prayerList = ArrayList<PrayerObject>()
        /**
         * Companion-held for the same reason: it is created in onEnabled and must still be
         * reachable when a later instance unregisters it.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val sdfEn = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Formats today in Locale.ENGLISH so the string compared with LAST_UPDATE_DATE and sent to
        // the API keeps Western digits whatever the device locale.
        val currentDate = sdfEn.format(Date())

        checkDateAndFetchData(context, appWidgetManager, appWidgetIds, currentDate)

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Fetches fresh data and moves each instance through three visual states: progress while
     * waiting, the list on success, and the error text otherwise.
     */
    private fun requestWidgetData(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, currentDate: String) {
        Log.d("PrayerListWidget", "First API CALL")

        // Progress is shown before the call is enqueued, so the user sees loading until one of the
        // callbacks replaces the whole view.
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
            views.setViewVisibility(R.id.linProgressView, View.VISIBLE)
            views.setViewVisibility(R.id.relContent, View.GONE)
            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        // Global flag, so whichever widget provider requested last decides its value.
        Constant.isEnglishWidget = false
        val call: Call<PrayerTimeResponse> = App.restClientNew!!
            .restServices
            .getPrayerTimesNew(currentDate)
        call.enqueue(object : Callback<PrayerTimeResponse> {
            // Transport failures show English text, while status false and exceptions below show
            // the Arabic message.
            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                for (appWidgetId in appWidgetIds) {
                    val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
                    views.setViewVisibility(R.id.linProgressView, View.GONE)
                    views.setViewVisibility(R.id.relContent, View.GONE)
                    views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                    views.setTextViewText(R.id.txtSomethingWrong, "Something went wrong!\n Try Again")
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }

            override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                // A null body, as on an HTTP error, shows the error text like a failure.
                val responseData = response.body() ?: return onFailure(call, Throwable(response.message()))
                try {
                    // A null status throws here and lands in the catch, which shows the same error
                    // text as status false.
                    if (responseData.status!!) {
                        homeResponse = responseData
                        // The response is cached and the date recorded only on success, so after a
                        // failure the next update finds an old or missing date and fetches again.
                        saveHomeResponseToPrefs(context, homeResponse!!)
                        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE, currentDate)
                        // Update the widget layout
                        for (appWidgetId in appWidgetIds) {
                            // Create intent for the updated data set
                            val intent = Intent(context, ListWidgetServiceAr::class.java)
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
                            views.setViewVisibility(R.id.linProgressView, View.GONE)
                            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
                            views.setViewVisibility(R.id.relContent, View.VISIBLE)
                            // The remote adapter points at ListWidgetServiceAr, which builds the
                            // list rows; the id extra ties the service to this instance.
                            views.setRemoteAdapter(R.id.widget_list_view, intent)

                            //TO SET DATE
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                             // This shadows the parameter: it formats with the default locale for
                             // display, while the English-digit date is what was stored as
                             // LAST_UPDATE_DATE.
                             val currentDate: String =  sdf.format( Date());
                            views.setTextViewText(R.id.txtGregorianDate,  BaseActivity.getFullDateAr(currentDate).toString())

                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            // Notify the widget to update the list view data
                            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
                        }
                    } else {
                        for (appWidgetId in appWidgetIds) {
                            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
                            views.setViewVisibility(R.id.linProgressView, View.GONE)
                            views.setViewVisibility(R.id.relContent, View.GONE)
                            views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                            views.setTextViewText(R.id.txtSomethingWrong, "حدث خطأ ما! \n حاول مرة أخرى.")
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    for (appWidgetId in appWidgetIds) {
                        val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
                        views.setViewVisibility(R.id.linProgressView, View.GONE)
                        views.setViewVisibility(R.id.relContent, View.GONE)
                        views.setViewVisibility(R.id.txtSomethingWrong, View.VISIBLE)
                        views.setTextViewText(R.id.txtSomethingWrong, "حدث خطأ ما! \n حاول مرة أخرى.")
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        })
    }

    /**
     * Chooses between cache and network. With a stored date equal to today and cached JSON
     * present, the widget is redrawn locally with no request. With an older stored date, or a
     * cache cleared so getHomeResponseFromPrefs returns null, a full fetch with the progress view
     * runs.
     */
    private fun checkDateAndFetchData(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, currentDate: String) {
        val lastUpdateDate = SharedPreferanceClass.getString(context, SharedPreferanceClass.LAST_UPDATE_DATE)
        if (lastUpdateDate == currentDate) {
            try {
                val savedHomeResponse = getHomeResponseFromPrefs(context)
                if (savedHomeResponse != null) {
                    homeResponse = savedHomeResponse
                    updateWidgets(context, appWidgetManager, appWidgetIds, homeResponse!!)
                } else {
                    requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
                }
            } catch (e: Exception) {
                // Gson throws here on malformed cached JSON; it is only logged, so the widget
                // keeps its previous view until the next update.
                e.printStackTrace()
            }
        } else {
            requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
        }
    }

    /**
     * Silent variant of requestWidgetData: no progress view is shown, and failures, null bodies
     * and status false leave the widget as it is. On success it stores the response and date the
     * same way.
     */
    private fun requestWidgetDataUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, currentDate: String) {
        Constant.isEnglishWidget = false
        val call: Call<PrayerTimeResponse> = App.restClientNew!!.restServices.getPrayerTimesNew(currentDate)
        call.enqueue(object : Callback<PrayerTimeResponse> {
            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                // Handle failure if necessary
            }

            override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                val responseData = response.body() ?: return
                try {
                    if (responseData.status!!) {
                        homeResponse = responseData
                        saveHomeResponseToPrefs(context, homeResponse!!)
                        SharedPreferanceClass.setString(context, SharedPreferanceClass.LAST_UPDATE_DATE, currentDate)
                        // Update the widget layout
                        for (appWidgetId in appWidgetIds) {
                            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)

                            //TO SET DATE
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            val currentDate: String =  sdf.format( Date());
                            views.setTextViewText(R.id.txtGregorianDate,  BaseActivity.getFullDateAr(currentDate).toString())

                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Redraws each instance without a network call, using the same content-state views as the
     * success path of requestWidgetData.
     */
    private fun updateWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, homeResponse: PrayerTimeResponse) {
        Log.d("Update Widget","Update Widget From Local")
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, ListWidgetServiceAr::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            val views = RemoteViews(context.packageName, R.layout.layout_prayer_list_widget_ar)
            views.setViewVisibility(R.id.linProgressView, View.GONE)
            views.setViewVisibility(R.id.txtSomethingWrong, View.GONE)
            views.setViewVisibility(R.id.relContent, View.VISIBLE)
            views.setRemoteAdapter(R.id.widget_list_view, intent)

            //TO SET DATE
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            val currentDate: String =  sdf.format( Date());
            views.setTextViewText(R.id.txtGregorianDate,  BaseActivity.getFullDateAr(currentDate).toString())

            appWidgetManager.updateAppWidget(appWidgetId, views)
            // Called inside the loop with the whole id array, so the list service is told to
            // reload for every instance on each pass.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list_view)
        }
    }

    /**
     * Serialises the whole response with Gson into the widget's own preferences file. apply()
     * writes asynchronously, so the write may not reach disk before this returns.
     */
    fun saveHomeResponseToPrefs(context: Context, homeResponse: PrayerTimeResponse) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json: String = gson.toJson(homeResponse)
        editor.putString(SharedPreferanceClass.PRAYER_RESPONSE_EN, json)
        editor.apply()
    }

    fun getHomeResponseFromPrefs(context: Context): PrayerTimeResponse? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Returns null when nothing was saved, which checkDateAndFetchData treats as a cache miss.
        val json: String? = sharedPreferences.getString(SharedPreferanceClass.PRAYER_RESPONSE_EN, null)
        val gson = Gson()
        return if (json != null) {
            gson.fromJson(json, PrayerTimeResponse::class.java)
        } else {
            null
        }
    }

    /**
     * Clears every key in the widget's preferences file, so the next date check finds no cached
     * JSON and fetches.
     */
    fun clearAllWidgetData(context: Context) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The lambda captures the context passed here and is invoked by NetworkChangeReceiver to
        // trigger a fresh fetch.
        networkChangeReceiver = NetworkChangeReceiver { onNetworkAvailable(context!!) }
        registerNetworkReceiver()
        // 60000 ms puts the first alarm one minute ahead; later alarms come from onReceive in
        // two-minute steps.
        val millis = System.currentTimeMillis() + 60000
        setUpdateAlarm(context!!, millis) // Schedule the first update in 1 minute
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Only once no instance is left; the remaining ones keep the alarm and cached response.
        if (getActiveWidgetIds(context!!).isEmpty()) {
            // onDisabled also runs when the last instance goes, so this cleanup can run twice. The
            // null check in unregisterNetworkReceiver and cancelling an absent alarm make the
            // second run do nothing.
            clearAllWidgetData(context)
            cancelUpdateAlarm(context)
            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        clearAllWidgetData(context)
        cancelUpdateAlarm(context)
        unregisterNetworkReceiver()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive already routes ACTION_APPWIDGET_UPDATE with ids to onUpdate, so the date
        // check runs there as well; this branch adds re-arming the alarm.
        super.onReceive(context, intent)

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

        // When no instance is left, the alarm carries an empty id array, so this branch is skipped
        // and no new alarm is set, which ends the two-minute chain.
        if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
            when (intent.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                    Log.d("PrayerWidgetProvider", "onReceive: ACTION_APPWIDGET_UPDATE")
                    val sdfEn = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val currentDate = sdfEn.format(Date())
                    // 120000 ms is two minutes; each alarm broadcast arms the next one, keeping
                    // the chain going.
                    setUpdateAlarm(context, System.currentTimeMillis() + 120000) // Update every 2 minutes
                    checkDateAndFetchData(context, appWidgetManager, appWidgetIds, currentDate)
                }
            }
        } else {
            Log.e("PrayerWidgetProvider", "appWidgetIds is null or empty in onReceive")
        }
    }

    /**
     * Asks the system for all current instances of this provider; the result feeds the cleanup
     * decision in onDeleted and the ids the alarm carries.
     */
    private fun getActiveWidgetIds(context: Context): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, PrayerListWidgetArProvider::class.java))
    }

    private fun setUpdateAlarm(context: Context, triggerAtMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PrayerListWidgetArProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // Ids are read when the alarm is set, and FLAG_UPDATE_CURRENT replaces the extras of
            // an existing matching PendingIntent, so the next broadcast carries the current
            // instance list.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))
        }
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // From Android 12 on, exact scheduling needs the exact-alarm permission. Without it the
        // same alarm is set inexactly, so the two-minute chain started from onReceive goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    private fun cancelUpdateAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Rebuilt with the same action, component and request code as in setUpdateAlarm.
        // PendingIntent matching ignores extras, so this matches the pending alarm and cancel
        // removes it.
        val intent = Intent(context, PrayerListWidgetArProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))
        }
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
    }



    /**
     * Unlike the other update paths, this skips the date check and always refetches with the
     * progress view. Ids are looked up fresh because the lambda holds no id array.
     */
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context.packageName, javaClass.name)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val sdfEn = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = sdfEn.format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds, currentDate)
    }

    private fun registerNetworkReceiver() {
        if (networkChangeReceiver != null) {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // Registers on the app-wide context from App, not on the receiver context passed to
            // onEnabled; if App.mContext is null, nothing is registered.
            App.mContext?.registerReceiver(networkChangeReceiver, filter)
        }
    }

    private fun unregisterNetworkReceiver() {
        if (networkChangeReceiver != null) {
            App.mContext?.unregisterReceiver(networkChangeReceiver)
            // Nulling the field turns a second call into a no-op instead of unregistering a
            // receiver that is no longer registered, which would throw.
            networkChangeReceiver = null
        }
    }


}
