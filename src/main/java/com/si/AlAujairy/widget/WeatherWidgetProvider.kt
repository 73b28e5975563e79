/*
 * Home-screen weather widget: fetches daily home data from a REST service and draws temperature,
 * weekday, Gregorian date and Hijri date into RemoteViews. Refreshes come from three paths: the
 * system's onUpdate, the ACTION_AUTO_UPDATE alarm handled in onReceive, and a connectivity
 * receiver registered when the first widget is enabled. onReceive schedules the next alarm before
 * refreshing, which keeps the hourly chain going. Each path ends in requestWidgetData, which picks
 * device or fallback coordinates and, on a successful response, stores it in the companion and
 * redraws every widget id. When the last widget is removed or the provider is disabled, the alarm
 * is cancelled and the receiver is unregistered.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.toTemperatureString
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.service.NetworkChangeReceiver
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.AlAujairy.objects.CurrentWeatherResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementation of App Widget functionality.
 */
class WeatherWidgetProvider : AppWidgetProvider() {
    private var isReceiverRegistered = false

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("Widget","Update Widget")
        // Locale.ENGLISH keeps the date digits ASCII whatever the device locale is, so the service
        // gets a stable yyyy-MM-dd string.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds,currentDate)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDeleted and onDisabled; only the custom alarm action is handled after it.
        super.onReceive(context, intent)

        if (intent?.action != null && intent.action == ACTION_AUTO_UPDATE) {
            // 60 * 60 * 1000 = 3,600,000 ms. The next alarm is set before the asynchronous request
            // starts, so a failed request does not end the chain; scheduleWidgetUpdate itself sets
            // nothing once no widget remains.
            val nextUpdateTime = System.currentTimeMillis() + 60 * 60 * 1000 //add one hour
            WeatherWidgetNotification.scheduleWidgetUpdate(context!!, nextUpdateTime)
            onUpdateData(context)
        }
    }

    /**
     * Looks up the current widget ids instead of reading the alarm's EXTRA_APPWIDGET_IDS, which
     * were captured when the alarm was set, so widgets added since then are included.
     */
    private fun onUpdateData(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(
            context.packageName,
            javaClass.name
        )
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        onUpdate(context,appWidgetManager,appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Network Change Broadcast Receiver
        networkChangeReceiver = NetworkChangeReceiver {
            onNetworkAvailable(context!!)
        }
        // The receiver lives in the companion because each provider instance serves a single
        // broadcast, and it is registered on App.mContext so it outlasts this call.
        registerNetworkReceiver()
        // Set alarm manager schedule the first time
        val nextUpdateTime = System.currentTimeMillis() + 60 * 1000
        WeatherWidgetNotification.scheduleWidgetUpdate(context!!, nextUpdateTime)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // onDeleted runs on every removal; only when no instance is left are the alarm and the
        // receiver dropped, and onDisabled repeats the same teardown.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            WeatherWidgetNotification.clearWidgetUpdate(context!!)
            unregisterNetworkReceiver()
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        WeatherWidgetNotification.clearWidgetUpdate(context!!)
        unregisterNetworkReceiver()
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray, dateString : String) {
        val currentLatitude: Double
        val currentLongitude: Double
        // Device coordinates are used only when both are positive and permission is granted; a
        // zero or negative value falls back to the KUWAIT_CITY constants.
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            currentLatitude = Constant.latitude
            currentLongitude = Constant.longitude
        } else {
            currentLatitude = Constant.KUWAIT_CITY_LAT
            currentLongitude = Constant.KUWAIT_CITY_LNG
        }


        Constant.isEnglishWidget = true
        App.restClientNew!!.restServices.getHomeDataWidgetOne(dateString,currentLatitude.toString(),currentLongitude.toString())
            .enqueue(object : Callback<HomeResponse?> {
                override fun onResponse(
                    call: Call<HomeResponse?>,
                    response: Response<HomeResponse?>
                ) {
                    try {
                        // A null body ends silently; status must be non-null or the !! throws into
                        // the catch below, and a false status leaves the widgets unchanged.
                        val homeResponse = response.body() ?: return
                        if (homeResponse.status!!) {
                            // The last successful response is kept in the companion, so it stays
                            // readable while the process lives.
                            WeatherWidgetProvider.homeResponse = homeResponse
                            for (i in appWidgetIds) {
                                updateAppWidget(context, appWidgetManager, i, WeatherWidgetProvider.homeResponse!!)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are ignored; widgets keep their previous content until the next alarm
                // or connectivity change.
                override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                }
            })

    }

    private fun getWeatherData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,homeResponse: HomeResponse){
        val currentLatitude: Double
        val currentLongitude: Double
        if (Constant.latitude > 0 && Constant.longitude > 0 && BaseActivity.isLocationPermissionGranted()) {
            currentLatitude = Constant.latitude
            currentLongitude = Constant.longitude
        } else {
            currentLatitude = Constant.KUWAIT_CITY_LAT
            currentLongitude = Constant.KUWAIT_CITY_LNG
        }
        App.restClient!!.restServices
            .getCurrentWeather(
                    Constant.WEATHER_API_KEY,
                    currentLatitude,
                    currentLongitude,
                    56,
                    "json"
                )
                .enqueue(object : Callback<CurrentWeatherResponse?> {
                    override fun onResponse(
                            call: Call<CurrentWeatherResponse?>,
                            response: Response<CurrentWeatherResponse?>
                    ) {
                        val currentWeatherResponse = response.body()
                        if (response.code() == 401) {

                        } else {
                            if (currentWeatherResponse != null) {
                                if (currentWeatherResponse.dataCurrent != null) {
                                    val tempVal: Double = currentWeatherResponse.dataCurrent!!.temperature!!.toDouble()
                                    val currentTemp = toTemperatureString(tempVal)
                                    for (i in appWidgetIds){
                                        updateAppWidget(context,appWidgetManager,i,homeResponse)
                                    }


                                }
                            } else if (response.errorBody() != null) {
                                try {
                                    val errorResponse = response.errorBody()
                                    BaseActivity.showToast(errorResponse!!.string())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.d("App", e.localizedMessage.toString())
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<CurrentWeatherResponse?>, t: Throwable) {
                        if (t.localizedMessage != null) {
                            Log.d("App", t.localizedMessage.toString())
                        }
                    }
                })
    }

    /**
     * Builds new RemoteViews and hands them to updateAppWidget, which replaces the widget's views.
     * Both visibility pairs go into the same RemoteViews and are applied in order, so only the
     * final state shows: content visible, progress gone. A missing weather, DAY1 or calendar makes
     * a !! throw, which the try in requestWidgetData catches.
     */
    internal fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, homeResponse: HomeResponse) {

        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.layout_weather_widget)

        views.setViewVisibility(R.id.relContent,View.INVISIBLE)
        views.setViewVisibility(R.id.linProgressView,View.VISIBLE)

        val day1 = homeResponse.weather!!.DAY1!!

        // An FCASTTYPE of "AM" shows MINTEMPREC, any other value MINTEMPEXP; either is only a
        // fallback that currentTemp overwrites below when present.
        if(homeResponse.weather!!.FCASTTYPE.equals("AM")) {
            views.setTextViewText(R.id.tvWeatherTemperature, day1.MINTEMPREC.toString())
        }
        else {
            views.setTextViewText(R.id.tvWeatherTemperature, day1.MINTEMPEXP.toString())
        }
       views.setTextViewText(R.id.tvWeekDay, BaseActivity.getWeekDayNameEn(homeResponse.calendar!!.georgianDate).toString())
       views.setTextViewText(R.id.txtGregorianDate, BaseActivity.getFormattedDate3(homeResponse.calendar!!.georgianDate).toString())
       views.setTextViewText(R.id.txtHijriFullDate, "${homeResponse.calendar!!.hijriDay} ${homeResponse.calendar!!.hijriMonth} ${homeResponse.calendar!!.hijriYear}")
        if (homeResponse.currentTemp != null)
        {
            val tempVal: Double = homeResponse.currentTemp!!.toDouble()
            val currentTemp = toTemperatureString(tempVal).toString()
            views.setTextViewText(R.id.tvWeatherTemperature, currentTemp)
        }


        views.setViewVisibility(R.id.relContent,View.VISIBLE)
        views.setViewVisibility(R.id.linProgressView,View.GONE)
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val thisWidget = ComponentName(
            context.packageName,
            javaClass.name
        )
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        requestWidgetData(context, appWidgetManager, appWidgetIds,currentDate)
    }

    private fun registerNetworkReceiver() {
        // Nothing is registered when the receiver is null, for example when onEnabled has not run
        // in this process.
        networkChangeReceiver?.let { receiver ->
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(receiver, filter)
        }
    }

    private fun unregisterNetworkReceiver() {
        networkChangeReceiver?.let {
            App.mContext?.unregisterReceiver(it)
            // Clearing the field makes a second call do nothing; onDeleted and then onDisabled may
            // both reach here.
            networkChangeReceiver = null
        }
    }

    companion object {
        /**
         * Companion fields survive across provider instances for as long as the process lives.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null
        /**
         * Must equal the action set on the alarm intent in WeatherWidgetNotification, or onReceive
         * ignores the alarm.
         */
        const val ACTION_AUTO_UPDATE = "com.example.WeatherWidgetProvider.AUTO_UPDATE"
        var homeResponse: HomeResponse? = null

    }

    /**
     * Adds the ℃ sign (U+2103) after the number when Constant.isEnglish is true and before it
     * otherwise, raised and at half size. For "25" in English the text is "25℃" and both spans
     * cover index 2 to 3; an empty input gives an empty builder with no sign.
     */
    fun celciusStringBuilder(degreeString: String): SpannableStringBuilder {
        val ssb: SpannableStringBuilder
        if (degreeString.isNotEmpty()) {
            if (Constant.isEnglish) {
                ssb = SpannableStringBuilder("$degreeString\u2103")
                ssb.setSpan(
                    SuperscriptSpan(),
                    degreeString.length,
                    degreeString.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    RelativeSizeSpan(0.5f),
                    degreeString.length,
                    degreeString.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ssb = SpannableStringBuilder("\u2103$degreeString")
                ssb.setSpan(
                    SuperscriptSpan(),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    RelativeSizeSpan(0.5f),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            ssb = SpannableStringBuilder("")
        }
        return ssb
    }

}
