/*
 * Renders the Arabic home-screen weather widget and keeps it current. On each refresh, today's
 * date is formatted and coordinates are chosen. getHomeDataWidgetOne is then called, the response
 * is stored in the companion's homeResponse, and every instance is drawn through updateAppWidget.
 * An ACTION_AUTO_UPDATE broadcast arms the next alarm one hour ahead and then refreshes. When the
 * first widget is placed, onEnabled registers a connectivity receiver that refreshes on network
 * changes and arms a first alarm one minute out. onDeleted (for the last widget) and onDisabled
 * cancel the alarm and unregister the receiver. The receiver reference sits in the companion
 * object, so a later provider instance can still unregister it.
 */
package com.si.AlAujairy.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.toTemperatureString
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.objects.CurrentWeatherResponse
import com.si.AlAujairy.service.NetworkChangeReceiver
import com.si.AlAujairy.ui.activity.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementation of App Widget functionality.
 */

class WeatherWidgetArProvider : AppWidgetProvider() {

    private var isReceiverRegistered = false

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.d("Widget", "Update Widget")

        // Locale.ENGLISH keeps the yyyy-MM-dd request date in Western digits whatever the device
        // language is.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = dateFormat.format(Date())

        requestWidgetData(context, appWidgetManager, appWidgetIds, date)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled,
        // onDeleted and onDisabled. Only the custom action is handled below.
        super.onReceive(context, intent)

        if (intent?.action == null) return
        if (intent.action == ACTION_AUTO_UPDATE) {
            // Reschedule the next update one hour from now
            val triggerTime: Long = System.currentTimeMillis() + 60 * 60 * 1000
            // The next alarm is armed before the refresh, so the chain continues even if the
            // network request fails.
            WeatherArWidgetNotification.scheduleWidgetUpdate(context!!, triggerTime)
            onUpdateData(context)
        }
    }

    private fun onUpdateData(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        // Refreshes every instance of this provider class, not only the IDs carried in the
        // broadcast.
        val ids = manager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
        this.onUpdate(context, manager, ids)
    }


    // WHen The First widget is Installed
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        // The lambda captures this context and later performs a full refresh through
        // onNetworkAvailable.
        networkChangeReceiver = NetworkChangeReceiver {
            onNetworkAvailable(context!!)
        }

        registerNetworkReceiver()

        // 60 * 1000 = 60,000 ms, so the first automatic refresh comes about one minute after the
        // first widget is placed.
        val triggerTime: Long = System.currentTimeMillis() + 60 * 1000
        WeatherArWidgetNotification.scheduleWidgetUpdate(context!!, triggerTime)

    }

    // When a widget is removed
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // The alarm and the receiver are torn down only when no instance remains after this
        // deletion.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            WeatherArWidgetNotification.clearWidgetUpdate(context!!)
            unregisterNetworkReceiver()
        }
    }

    /**
     * onDisabled can follow onDeleted for the same removal. unregisterNetworkReceiver sets the
     * field to null, so the second teardown skips unregistering.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        WeatherArWidgetNotification.clearWidgetUpdate(context!!)
        unregisterNetworkReceiver()
    }

    private fun requestWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        date: String
    ) {
        var currentLatitude: Double
        var currentLongitude: Double
        // Both stored coordinates must be positive and location permission must be granted.
        // Otherwise, for example with latitude 0.0, the KUWAIT_CITY constants are used.
        if (Constant.latitude > 0.0 && Constant.longitude > 0.0) {
            if (BaseActivity.isLocationPermissionGranted()) {
                currentLatitude = Constant.latitude
                currentLongitude = Constant.longitude
            } else {
                currentLatitude = Constant.KUWAIT_CITY_LAT
                currentLongitude = Constant.KUWAIT_CITY_LNG
            }
        } else {
            currentLatitude = Constant.KUWAIT_CITY_LAT
            currentLongitude = Constant.KUWAIT_CITY_LNG
        }

        Constant.isEnglishWidget = false
        App.restClientNew!!.restServices
            .getHomeDataWidgetOne(date, currentLatitude.toString(), currentLongitude.toString())
            .enqueue(object : Callback<HomeResponse?> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<HomeResponse?>,
                    response: Response<HomeResponse?>
                ) {
                    // A missing body, such as from an error response, ends the callback without
                    // touching the widgets.
                    val body = response.body() ?: return
                    try {
                        // A null status throws here, and the catch below prints that exception.
                        if (body.status!!) {
                            // Kept in the companion object, so the last successful response stays
                            // reachable after this provider instance is gone.
                            homeResponse = body

                            appWidgetIds.forEach { appWidgetId ->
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

                // Network failures are ignored, and the widgets keep whatever they last showed.
                override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {}
            })

    }

    /**
     * Fetches current weather for the same coordinate choice as requestWidgetData. It then redraws
     * every widget from the supplied homeResponse.
     */
    private fun getWeatherData(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray, homeResponse: HomeResponse?
    ) {
        var currentLatitude: Double
        var currentLongitude: Double
        if (Constant.latitude > 0.0 && Constant.longitude > 0.0) {
            if (BaseActivity.isLocationPermissionGranted()) {
                currentLatitude = Constant.latitude
                currentLongitude = Constant.longitude
            } else {
                currentLatitude = Constant.KUWAIT_CITY_LAT
                currentLongitude = Constant.KUWAIT_CITY_LNG
            }
        } else {
            currentLatitude = Constant.KUWAIT_CITY_LAT
            currentLongitude = Constant.KUWAIT_CITY_LNG
        }
        App.restClient!!.restServices.getCurrentWeather(
            Constant.WEATHER_API_KEY,
            currentLatitude, currentLongitude,
            56,
            "json"
        ).enqueue(object : retrofit2.Callback<CurrentWeatherResponse?> {
            override fun onResponse(
                call: Call<CurrentWeatherResponse?>,
                response: Response<CurrentWeatherResponse?>
            ) {
                val currentWeatherResponse = response.body()
                // A 401 response does nothing. Any other code either redraws when body and
                // dataCurrent are present, or shows the error body as a toast.
                when (response.code()) {
                    401 -> {}
                    else -> if (currentWeatherResponse != null) {
                        if (currentWeatherResponse.dataCurrent != null) {
                            toTemperatureString(currentWeatherResponse.dataCurrent!!.temperature!!)

                            appWidgetIds.forEach { appWidgetId ->
                                updateAppWidget(
                                    context,
                                    appWidgetManager,
                                    appWidgetId,
                                    homeResponse!!
                                )
                            }
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            BaseActivity.showToast(response.errorBody()!!.string())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d("App", e.localizedMessage?.toString() ?: "")
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CurrentWeatherResponse?>, t: Throwable) {
                val localizedMessage = t.localizedMessage
                if (localizedMessage != null) {
                    Log.d("App", localizedMessage.toString())
                }
            }
        })
    }

    /**
     * Builds the full RemoteViews for one widget ID from homeResponse and pushes it with a single
     * updateAppWidget call at the end. Any null weather, DAY1 or calendar field throws.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, homeResponse: HomeResponse
    ) {
        val views = RemoteViews(context.packageName, R.layout.layout_weather_widget_ar)
        views.setViewVisibility(R.id.relContent, View.INVISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.VISIBLE)

        val day1 = homeResponse.weather!!.DAY1
        // For a forecast type of "AM" the widget shows MINTEMPREC, otherwise MINTEMPEXP. Both are
        // replaced below when currentTemp is present.
        if (homeResponse.weather!!.FCASTTYPE.equals("AM")) {
            views.setTextViewText(R.id.tvWeatherTemperature, day1!!.MINTEMPREC.toString())
        } else {
            views.setTextViewText(R.id.tvWeatherTemperature, day1!!.MINTEMPEXP.toString())
        }

        // When Glide finishes loading, AppWidgetTarget itself applies the bitmap to img_weatherTop
        // for this appWidgetId. This happens asynchronously and separately from the
        // updateAppWidget call below.
        val target: AppWidgetTarget = object : AppWidgetTarget(
            context.applicationContext,
            R.id.img_weatherTop,
            views,
            appWidgetId
        ) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
            }
        }
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(homeResponse.weather?.DAY1!!.WTHRICON)
            .into(
                target
            )

        views.setTextViewText(R.id.tvWeekDay, BaseActivity.getWeekDayNameAr(homeResponse.calendar!!.georgianDate).toString())
        views.setTextViewText(R.id.txtGregorianDate, BaseActivity.getFormattedDate3Ar(homeResponse.calendar!!.georgianDate).toString())


        // Hijri date is shown as day, month and year separated by single spaces.
        views.setTextViewText(
            R.id.txtHijriFullDate,
            "${homeResponse.calendar!!.hijriDay} ${homeResponse.calendar!!.hijriMonth} ${homeResponse.calendar!!.hijriYear}"
        )

        // A present currentTemp takes precedence over the forecast minimum set earlier.
        if (homeResponse.currentTemp != null) {
            views.setTextViewText(
                R.id.tvWeatherTemperature,
                toTemperatureString(homeResponse.currentTemp!!.toDouble()).toString()
            )
        }

        views.setViewVisibility(R.id.relContent, View.VISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.GONE)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Performs the same refresh as onUpdate, for all instances of this provider.
     */
    private fun onNetworkAvailable(context: Context) {
        Log.d("NetworkChangeReceiver", "Network is available, perform API call")
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = dateFormat.format(Date())

        requestWidgetData(context, manager, ids, date)
    }

    private fun registerNetworkReceiver() {
        // Register Network Change Receiver
        if(networkChangeReceiver != null) {
            // Listens for the connectivity-change broadcast on the application context held in
            // App.mContext.
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            App.mContext?.registerReceiver(networkChangeReceiver, filter)
        }
    }

    private fun unregisterNetworkReceiver() {
        // Unregister Network Change Receiver
        val receiver = networkChangeReceiver
        if (receiver != null) {
            // The field is cleared, so a later call sees no receiver and does not unregister
            // twice.
            App.mContext?.unregisterReceiver(receiver)
            networkChangeReceiver = null
        }
    }

    /**
     * Appends the Celsius sign in English and prepends it otherwise. The sign is then made
     * superscript at half size. Example: "25" becomes "25℃" (length 3), styled over index 2 to 3.
     * Otherwise it becomes "℃25", where the end index 3 - (3 - 1) = 1 styles only index 0. Empty
     * input returns an empty builder.
     */
    fun celciusStringBuilder(degreeString: String): SpannableStringBuilder {
        if (degreeString.isNotEmpty()) {
            if (Constant.isEnglish) {
                val temp = "$degreeString\u2103"
                val spannableString = SpannableStringBuilder(temp)
                val superscriptSpan = SuperscriptSpan()
                val relativeSizeSpan = RelativeSizeSpan(0.5f)
                spannableString.setSpan(
                    superscriptSpan,
                    temp.length - 1,
                    temp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    relativeSizeSpan,
                    temp.length - 1,
                    temp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannableString
            } else {
                val temp = "\u2103$degreeString"
                val spannableString = SpannableStringBuilder(temp)
                val superscriptSpan = SuperscriptSpan()
                val relativeSizeSpan = RelativeSizeSpan(0.5f)
                spannableString.setSpan(
                    superscriptSpan,
                    0,
                    temp.length - (temp.length - 1),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    relativeSizeSpan,
                    0,
                    temp.length - (temp.length - 1),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannableString
            }
        }
        return SpannableStringBuilder("")
    }

    companion object {
        /**
         * Shared across provider instances, set in onEnabled, and set back to null after
         * unregistering.
         */
        private var networkChangeReceiver: NetworkChangeReceiver? = null

        var homeResponse: HomeResponse? = null

        /**
         * Custom action carried by the alarm PendingIntent from WeatherArWidgetNotification, and
         * matched in onReceive.
         */
        const val ACTION_AUTO_UPDATE = "com.example.WeatherWidgetArProvider.AUTO_UPDATE"
    }
}
