/*
 * Builds one Retrofit service on an OkHttp client whose requests pass in turn through a
 * connectivity check, full body logging and, for HTTPS requests only, a bearer header read from
 * shared preferences. The companion object holds header names, fixed header values, the weather
 * addresses and the calendar addresses. Its init block builds the calendar addresses by appending
 * a path name to baseServerURL. The Retrofit base is serverURL, but callers pass the calendar
 * addresses as @Url, so those calls go to baseServerURL's host. The companion also keeps mutable
 * lists and flags shared by the whole process.
 */
package com.si.AlAujairy.api

import com.si.AlAujairy.BaseActivity
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.constants.SharedPreferanceClass
import com.si.AlAujairy.materialcalendarview.EventDay
import com.si.AlAujairy.objects.PrayerTimeObject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

public class RestClient {
    /**
     * Created once in the constructor, so every call made through it passes the interceptor chain
     * built there.
     */
    val restServices: RestServices


    companion object {

        /**
         * Starts empty and stays so until other code assigns it.
         */
        var DEVICE_ID = ""
        const val country_code = "country_code"
        const val COUNTRY_CODE = "965"
        const val user_type = "user_type"
        const val device_id = "device_id"
        const val country_cd = "country_cd"
        const val deviceId = "deviceId"
        const val deviceType = "deviceType"
        const val apiToken = "apiToken"
        const val search = "search"
        const val date = "date"
        const val page = "page"

        /**
         * Fixed values meant for the deviceType and apiToken header parameters of the calendar
         * calls.
         */
        const val DEVICE_TYPE = "2"
        const val API_TOKEN = "123"

        const val latitude = "latitude"
        const val longitude = "longitude"

        var isRestActivityActive: Boolean = false


        lateinit var serverURL: String
            private set

        lateinit var baseServerURL: String
            private set


        /*** calendar rest controller start****/
        lateinit var getCalendarByDay: String
        /**
         * Unlike the two URLs above, these have public setters, so other code may reassign them
         * after init.
         */
        lateinit var getAgendasByMonth: String
        lateinit var getHolidaysByYear: String
        lateinit var checkVersion: String
        lateinit var getBusinessRules: String


        /**
         * Held in the companion, so they live as long as the class is loaded and are shared by
         * every reader, with no synchronization here.
         */
        var prayerTimeList = ArrayList<PrayerTimeObject>()
        var eventsDay = ArrayList<EventDay>()


        const val currentWeatherUrl = "https://dataservice.accuweather.com/currentconditions/v1/"

        const val accuWeatherUrl = "https://dataservice.accuweather.com/locations/v1/cities/autocomplete"

        const val locationUrl = "https://dataservice.accuweather.com/locations/v1/cities/geoposition/search"

        const val forecatWeatherUrl = "https://dataservice.accuweather.com/forecasts/v1/daily/5day/"

        const val hourForecastUrl = "https://dataservice.accuweather.com/forecasts/v1/hourly/12hour/"



        init {
            baseServerURL = "https://www.calendar-service.example/api/";
            serverURL = "http://203.0.113.10/api/";
            serverURL = "http://203.0.113.10/api/";
            baseServerURL = "https://www.calendar-service.example/api/";

            // Must run after baseServerURL is assigned, since each address is baseServerURL
            // followed by the endpoint name, e.g. baseServerURL + "checkVersion".
            getCalendarByDay = baseServerURL + "getCalendarByDay";
            getAgendasByMonth = baseServerURL + "getAgendasByMonth";
            getHolidaysByYear = baseServerURL + "getHolidaysByYear";
            checkVersion = baseServerURL + "checkVersion";
            getBusinessRules = baseServerURL + "getBusinessRules";
        }
    }

init {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val builder = OkHttpClient.Builder()
        // callTimeout caps the whole call, while read and write timeouts limit each socket
        // operation; all three are two minutes.
        builder.callTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout((2), TimeUnit.MINUTES)
        builder.writeTimeout(2, TimeUnit.MINUTES)
        // Interceptors run in the order added: an offline device fails before anything is logged,
        // and the logger sees each request before the Authorization header below is added.
        builder.addInterceptor(ConnectivityInterceptor())
        builder.addInterceptor(loggingInterceptor)

        // Adds the stored bearer token to every HTTPS request
        val headerInterceptor = Interceptor {
            val mRequest = it.request()
            // Plain HTTP requests, such as any relative path resolved against serverURL, go out
            // without the token.
            if (!mRequest.isHttps) {
                return@Interceptor it.proceed(mRequest)
            }
            // MyApp.mContext must be set or the !! throws; add appends, so an existing
            // Authorization header is kept alongside the new one.
            var header = mRequest.headers.newBuilder()
                .add("Authorization", "Bearer " + SharedPreferanceClass.getString(MyApp.mContext!!, SharedPreferanceClass.TOKEN))

                .build()

            // Replaces the request's headers with the original set plus Authorization.
            it.proceed(mRequest.newBuilder().headers(header).build())
        }
        builder.addInterceptor(headerInterceptor)

        val client = builder.build()

        // Every method in RestServices supplies an absolute address, by @Url or in its annotation,
        // so this base only resolves paths that are not absolute.
        val retrofit =
            Retrofit.Builder().baseUrl(serverURL).addConverterFactory(GsonConverterFactory.create())
                .client(client).build()

        restServices = retrofit.create(RestServices::class.java)
    }

    class ConnectivityInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Thrown before the request is sent; being an IOException, it reaches the caller as an
            // ordinary call failure.
            if (!BaseActivity.isNetworkAvailableWithoutError()) {
                throw NoConnectivityException()
            }
            val builder: Request.Builder = chain.request().newBuilder()
            return chain.proceed(builder.build())
        }
    }

    /**
     * An IOException subclass, so OkHttp and Retrofit report it like any other I/O failure, with a
     * fixed message.
     */
    class NoConnectivityException : IOException() {
        override val message: String
            get() = "No network available, please check your WiFi or Data connection"
    }
}
