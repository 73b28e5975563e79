/*
 * Sets up a second Retrofit proxy of the same RestServices interface, with the same timeouts,
 * connectivity check and debug-only body logging as RestClient. It differs in the Accept-Language
 * step. That step takes the language from Constant.isEnglishWidget as the flag stands and never
 * reloads it from preferences, so the header follows whatever value the flag holds when the
 * request runs. The companion repeats some keys, but the RestServices annotations read
 * RestClient's constants, so changing values here alters no request.
 */
package com.si.AlAujairy.service.network

import android.content.pm.ApplicationInfo
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.ui.activity.BaseActivity
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestClientNew {

    companion object {
        const val BASE_URL = "https://app-backend.example/api/"
        var GCM_TOKEN = "GCM_TOKEN"

        const val device_type = "device_type"
        const val fcmToken = "fcmToken"
        const val lang = "lang"
        const val date = "date"
        const val latitude = "latitude"
        const val longitude = "longitude"
        const val notification_status = "notification_status"
        const val name = "name"
        const val email = "email"
        const val mobile = "mobile"
        const val message = "message"
    }

    /**
     * Left unassigned if any step in init throws, since the catch only prints the error.
     */
    lateinit var restServices: RestServices

    class NoConnectivityException : IOException() {
        override val message: String?
            get() = "No network available, please check your WiFi or Data Connection"
    }

    class ConnectivityInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Fails with NoConnectivityException before the logging and header steps run, so
            // offline calls end without waiting on the two-minute timeouts.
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
            builder.callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)

            builder.addInterceptor(ConnectivityInterceptor())
            builder.addInterceptor(interceptor)

            // Runs last of the three interceptors, so its header is added after the logger has
            // already printed the request.
            builder.addInterceptor { chain ->
                val originalRequest: Request = chain.request()

                // Send the widget language as Accept-Language
                val localeRequest: String = if (Constant.isEnglishWidget) {
                    "en"
                } else {
                    "ar"
                }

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
