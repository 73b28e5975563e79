/*
 * Builds one Retrofit proxy of RestServices on an OkHttp client and keeps it in restServices,
 * while the companion holds the paths and the query and form keys that the RestServices
 * annotations read. Each request passes three application interceptors in the order they are
 * added: a connectivity check that fails fast when offline, a logger whose detail follows the
 * debuggable flag, and a step that reads the saved language and adds an Accept-Language header.
 * Construction needs App.mContext to be set. If any setup step throws, the error is only printed
 * and restServices stays unassigned.
 */
package com.si.AlAujairy.service.network

import android.content.pm.ApplicationInfo
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.karton.custom.SharedPreferanceClass
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestClient {

    companion object {
        const val get_homepage = "v2/getHomePageOne"
        const val get_homepageTwo = "v2/getHomePageTwo"
        const val get_homepageWidget = "getHomePage"
        const val get_calendar = "getCalendar"
        const val get_mosques = "getMosques"
        const val get_prayer_times = "getPrayerTimes"
        const val get_crops = "getCrops"
        const val get_palms = "getPalms"
        const val get_setting = "getSetting"
        const val check_app_status = "check-app-status"
        const val get_crculars = "getCrculars"
        const val getAnnouncements = "v2/getAnnouncements"
        const val contactus = "contactUs"
        const val current_weather = "https://my.meteoblue.com/packages/current"
        const val get_holidays = "getHolidays"
        const val get_astronomy = "getAstronomy"
        const val device_id = "device_id"
        const val fcmToken = "fcmToken"
        const val device_type = "device_type"
        const val lang = "lang"
        const val update_my_language = "v2/updateMyLanguage"
        const val store_and_update_fcm_token = "v2/storeAndUpdateFcmToken"
        const val update_notification_status = "v2/updateNotificationStatus"
        const val notification_status = "notification_status"
        const val name = "name"
        const val email = "email"
        const val mobile = "mobile"
        const val message = "message"

        const val latitude = "latitude"
        const val longitude = "longitude"
        const val page = "page"
        const val search = "search"
        const val date = "date"
        const val announcement = "announcement"
        const val version = "version"
        const val lat = "lat"
        const val lon = "lon"
        const val apikey = "apikey"
        const val asl = "asl"
        const val format = "format"

        const val BASE_URL = "https://app-backend.example/api/"
        var GCM_TOKEN = "GCM_TOKEN"
    }

    lateinit var restServices: RestServices

    /**
     * Extends IOException, so OkHttp and Retrofit treat it as a transport failure: suspend calls
     * throw it and Call callbacks get it in onFailure. The message is fixed English text whatever
     * the app language.
     */
    class NoConnectivityException : IOException() {
        override val message: String?
            get() = "No network available, please check your WiFi or Data Connection"
    }

    class ConnectivityInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Runs before any socket work, so an offline device fails at once instead of waiting
            // on the two-minute timeouts.
            if (!BaseActivity.isNetworkAvailableWithoutError()) {
                throw NoConnectivityException()
            }
            val builder =
                chain.request().newBuilder()
            return chain.proceed(builder.build())
        }
    }

    init {
        try {
            val interceptor = HttpLoggingInterceptor()
            // Bodies carry tokens and personal data, so they are logged by debuggable builds only.
            interceptor.level = if (App.mContext!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient.Builder()
            // callTimeout bounds the whole call, redirects included, so it can end a request
            // before the connect, read and write limits are each reached.
            builder.callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)

            builder.addInterceptor(ConnectivityInterceptor())
            // Added after the connectivity check and before the language step, so logged requests
            // do not show the Accept-Language header that the next interceptor adds.
            builder.addInterceptor(interceptor)
            builder.addInterceptor { chain ->
                val originalRequest: Request = chain.request()

                // Refresh the stored app language and send it as Accept-Language
                Constant.isEnglish = SharedPreferanceClass.getBoolean(App.mContext!!, SharedPreferanceClass.LANGAUGE,true)
                // Constant.isEnglish is rewritten on every request, so a language saved to
                // preferences applies from the next call on; with no saved value the default true
                // gives "en".
                val localeRequest: String = if (Constant.isEnglish) {
                    "en"
                } else {
                    "ar"
                }

                // add appends rather than replaces, so a request that already carries
                // Accept-Language goes out with two such headers.
                val localeHeader =
                    originalRequest.headers.newBuilder().add("Accept-Language", localeRequest).build()
                return@addInterceptor chain.proceed(
                    originalRequest.newBuilder().headers(localeHeader).build()
                )
            }

            val retrofit =
                Retrofit.Builder()
                    .baseUrl(System.getProperty("alaujairy.baseUrl", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build()

            restServices = retrofit.create(RestServices::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
