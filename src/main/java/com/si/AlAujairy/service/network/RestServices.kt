/*
 * Declares the backend API as a Retrofit interface whose paths and parameter names come from
 * RestClient's companion constants; RestClient and RestClientNew each turn it into a live proxy.
 * Suspend methods return Response, so HTTP error statuses arrive as unsuccessful responses, while
 * network failures, NoConnectivityException included, are thrown to the coroutine. Methods that
 * return Call send nothing until the caller runs execute or enqueue. GET methods pass values as
 * query parameters and POST methods send form fields.
 */
package com.si.AlAujairy.service.network

import com.si.AlAujairy.objects.AnnouncementListResponse
import com.si.AlAujairy.objects.AstronomyResponse
import com.si.AlAujairy.objects.CalendarResponse
import com.si.AlAujairy.objects.CheckVersionObject
import com.si.AlAujairy.objects.ContactUsResponse
import com.si.AlAujairy.objects.CrcularsResponse
import com.si.AlAujairy.objects.CropsResponse
import com.si.AlAujairy.objects.CurrentWeatherResponse
import com.si.AlAujairy.objects.HolidaysResponse
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.objects.LanguageResponse
import com.si.AlAujairy.objects.MosqueDistResponse
import com.si.AlAujairy.objects.NotificationResponse
import com.si.AlAujairy.objects.PalmsResponse
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.objects.UpdateFcmTokenResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RestServices {

    /**
     * Retrofit drops a query parameter whose value is null, so a null date sends the path with no
     * date at all.
     */
    @GET(RestClient.get_calendar)
    @Headers("Content-Type:application/json")
    suspend fun getCalendar(@Query(RestClient.date) date: String?): Response<CalendarResponse>

    /**
     * Shares its path with getHomeDataWidgetOne; the two differ only in being suspend or returning
     * a Call. Null coordinates are left out, so the server then receives only the date.
     */
    @GET(RestClient.get_homepage)
    @Headers("Content-Type:application/json")
    suspend fun getHomePage(
        @Query(RestClient.date) date: String,
        @Query(RestClient.latitude) latitude: String? = null,
        @Query(RestClient.longitude) longitude: String? = null
    ): Response<HomeResponse>

    @GET(RestClient.get_homepage)
    @Headers("Content-Type:application/json")
    fun getHomeDataWidgetOne(
        @Query(RestClient.date) date: String,
        @Query(RestClient.latitude) latitude: String? = null,
        @Query(RestClient.longitude) longitude: String? = null
    ): Call<HomeResponse>

    @GET(RestClient.get_homepageTwo)
    @Headers("Content-Type:application/json")
    suspend fun getHomePageTwo(
        @Query(RestClient.date) date: String,
        @Query(RestClient.latitude) latitude: String? = null,
        @Query(RestClient.longitude) longitude: String? = null
    ): Response<HomeResponse>

    @GET(RestClient.get_homepageWidget)
    @Headers("Content-Type:application/json")
    fun getHomeDataWidget(
        @Query(RestClient.date) date: String,
        @Query(RestClient.latitude) latitude: String? = null,
        @Query(RestClient.longitude) longitude: String? = null
    ): Call<HomeResponse>

    /**
     * Doubles are written with toString, so 24.5 is sent as latitude=24.5; this method has no
     * Content-Type header, unlike its neighbours.
     */
    @GET(RestClient.get_mosques)
    suspend fun getMosques(
        @Query(RestClient.latitude) latitude: Double?,
        @Query(RestClient.longitude) longitude: Double?
    ): Response<MosqueDistResponse>

    @GET(RestClient.get_prayer_times)
    @Headers("Content-Type:application/json")
    suspend fun getPrayerTimes(@Query(RestClient.date) date: String?): Response<PrayerTimeResponse>

    @GET(RestClient.get_prayer_times)
    @Headers("Content-Type:application/json")
    fun getPrayerTimesNew(@Query(RestClient.date) date: String): Call<PrayerTimeResponse>

    /**
     * With both defaults, getCrops() requests the bare path with no query string, while
     * getCrops(2) sends page=2 only.
     */
    @GET(RestClient.get_crops)
    @Headers("Content-Type:application/json")
    suspend fun getCrops(@Query(RestClient.page) page: Int? = null, @Query(RestClient.search) search: String? = null): Response<CropsResponse>

    @GET(RestClient.get_palms)
    @Headers("Content-Type:application/json")
    suspend fun getPalms(@Query(RestClient.page) page: Int? = null, @Query(RestClient.search) search: String? = null): Response<PalmsResponse>

    @GET(RestClient.get_crculars)
    @Headers("Content-Type:application/json")
    suspend fun getCrculars(): Response<CrcularsResponse>

    @GET(RestClient.get_setting)
    @Headers("Content-Type:application/json")
    suspend fun getSetting(): Response<SettingResponse>

    @GET(RestClient.get_astronomy)
    @Headers("Content-Type:application/json")
    suspend fun getAstronomy(): Response<AstronomyResponse>

    @GET(RestClient.get_holidays)
    @Headers("Content-Type:application/json")
    suspend fun getHolidays(): Response<HolidaysResponse>

    /**
     * The path is an absolute URL, so Retrofit ignores the base URL and sends this call to that
     * host, still through the same interceptors, connectivity check and Accept-Language header
     * included.
     */
    @GET(RestClient.current_weather)
    @Headers("Content-Type:application/json")
    fun getCurrentWeather(
        @Query(RestClient.apikey) apikey: String,
        @Query(RestClient.lat) lat: Double?,
        @Query(RestClient.lon) lon: Double?,
        @Query(RestClient.asl) asl: Int?,
        @Query(RestClient.format) format: String
    ): Call<CurrentWeatherResponse>

    /**
     * A null device_id field is left out of the form body, so only three fields are sent when the
     * default is kept.
     */
    @FormUrlEncoded
    @POST(RestClient.store_and_update_fcm_token)
    suspend fun storeAndUpdateFcmToken(
        @Field(RestClient.fcmToken) fcmToken: String,
        @Field(RestClient.device_type) deviceType: String,
        @Field(RestClient.lang) language: String,
        @Field(RestClient.device_id) device_id: String? = null,
    ): Response<UpdateFcmTokenResponse>

    @FormUrlEncoded
    @POST(RestClient.update_my_language)
    suspend fun updateMyLanguage(
        @Field(RestClient.fcmToken) fcmToken: String,
        @Field(RestClient.device_type) device_type: String,
        @Field(RestClient.lang) lang: String,
        @Field(RestClient.device_id) device_id: String? = null,
    ): Response<LanguageResponse>

    /**
     * notification_status is sent as decimal text, so 1 becomes notification_status=1.
     */
    @FormUrlEncoded
    @POST(RestClient.update_notification_status)
    suspend fun updateNotificationStatus(
        @Field(RestClient.fcmToken) fcmToken: String,
        @Field(RestClient.device_type) deviceType: String,
        @Field(RestClient.notification_status) notification_status: Int,
        @Field(RestClient.device_id) device_id: String? = null,
    ): Response<NotificationResponse>

    /**
     * A null announcement leaves no field in the form body, so the POST goes out with an empty
     * body.
     */
    @FormUrlEncoded
    @POST(RestClient.getAnnouncements)
    suspend fun getAnnouncements(
        @Field(RestClient.announcement) announcement: Int?
    ): Response<AnnouncementListResponse>

    /**
     * The mobile field is filled from the contact parameter; all four parameters are non-null, so
     * each field is always in the body.
     */
    @FormUrlEncoded
    @POST(RestClient.contactus)
    suspend fun getContactUs(
        @Field(RestClient.name) name: String,
        @Field(RestClient.email) email: String,
        @Field(RestClient.mobile) contact: String,
        @Field(RestClient.message) message: String
    ): Response<ContactUsResponse>

    /**
     * device_type is an Int here, while the token and language calls send it as a String.
     */
    @FormUrlEncoded
    @POST(RestClient.check_app_status)
    suspend fun checkAppStatus(
        @Field(RestClient.version) version: String,
        @Field(RestClient.device_type) device_type: Int

    ): Response<CheckVersionObject>
}
