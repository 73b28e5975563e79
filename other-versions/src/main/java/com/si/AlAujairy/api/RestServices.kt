/*
 * Declares the calls RestClient turns into a service: five JSON POST calls to the calendar service
 * and five GET calls to AccuWeather. Each POST takes a request object as the body and the full
 * endpoint address as @Url, normally one of the RestClient companion strings. Each POST also takes
 * three headers whose names come from RestClient constants. The GET calls carry absolute addresses
 * in their annotations, so the Retrofit base URL plays no part, and they pass the AccuWeather key
 * as the apikey query parameter. Each method returns a Call that the caller runs with execute or
 * enqueue.
 */
package com.si.AlAujairy.api

import com.valvalio.toffaha.mobileapp.model.checkversion.CheckVersionRequest
import com.valvalio.toffaha.mobileapp.model.checkversion.CheckVersionResponse
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.objects.AccuWeatherObject
import com.si.AlAujairy.objects.AgendaListObject
import com.si.AlAujairy.objects.AgendaRequestObject
import com.si.AlAujairy.objects.BusinessRuleRequestObject
import com.si.AlAujairy.objects.BusinessRuleResponse
import com.si.AlAujairy.objects.CalendarRequestObject
import com.si.AlAujairy.objects.CalendarResponseObject
import com.si.AlAujairy.objects.CurrentWeatherObject
import com.si.AlAujairy.objects.DailyForecastObjectItem
import com.si.AlAujairy.objects.HolidayListObject
import com.si.AlAujairy.objects.HolidayRequestObject
import com.si.AlAujairy.objects.LocationInfoObject
import com.si.AlAujairy.objects.WeatherForecastObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestServices {


    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST
    fun getCalendarByDay(
            @Body jsonObject: CalendarRequestObject, @Url url: String?, @Header(RestClient.deviceId) deviceId: String, @Header(RestClient.deviceType) deviceType: String, @Header(
                    RestClient.apiToken
            ) apiToken: String
    ): Call<CalendarResponseObject?>

    /**
     * A null apiToken makes Retrofit leave that header out, so the request goes without it.
     */
    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST
    fun getAgendasByMonth(
            @Body jsonObject: AgendaRequestObject, @Url url: String?, @Header(RestClient.deviceId) deviceId: String, @Header(RestClient.deviceType) deviceType: String, @Header(
                    RestClient.apiToken
            ) apiToken: String?
    ): Call<AgendaListObject?>

    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST
    fun getHolidaysByYear(
            @Body jsonObject: HolidayRequestObject, @Url url: String?, @Header(RestClient.deviceId) deviceId: String, @Header(RestClient.deviceType) deviceType: String, @Header(
                    RestClient.apiToken
            ) apiToken: String?
    ): Call<HolidayListObject?>

    /**
     * The response types are nullable because Retrofit gives a null body for non-success statuses,
     * so callers must check it.
     */
    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST
    fun checkVersion(
            @Body jsonObject: CheckVersionRequest, @Url url: String?, @Header(RestClient.deviceId) deviceId: String, @Header(RestClient.deviceType) deviceType: String, @Header(
                    RestClient.apiToken
            ) apiToken: String?
    ): Call<CheckVersionResponse?>

    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST
    fun getBusinessRules(
            @Body jsonObject: BusinessRuleRequestObject, @Url url: String?, @Header(RestClient.deviceId) deviceId: String, @Header(RestClient.deviceType) deviceType: String, @Header(
                    RestClient.apiToken
            ) apiToken: String?
    ): Call<BusinessRuleResponse?>



    /**
     * Retrofit URL-encodes locationKey into {key} and leaves out a null language parameter
     * entirely.
     */
    @GET("https://dataservice.accuweather.com/currentconditions/v1/{key}")
    fun getCurrentWeatherData(
        @Path("key") locationKey: String,
        @Query("language") language: String?,
        @Query("apikey") apikey: String?
    ): Call<List<CurrentWeatherObject>>

    /**
     * The query text is URL-encoded into q, so spaces or non-Latin input need no escaping by the
     * caller.
     */
    @GET("https://dataservice.accuweather.com/locations/v1/cities/autocomplete")
    fun getWeatherData(
        @Query("q") query: String,
        @Query("apikey") apikey: String
    ): Call<List<AccuWeatherObject>>



    /**
     * The Boolean metric is sent as the text "true" or "false".
     */
    @GET("https://dataservice.accuweather.com/forecasts/v1/daily/5day/{key}")
    fun getForecastWeatherData(
        @Path("key") locationKey: String,
        @Query("language") language: String?,
        @Query("apikey") apikey: String,
        @Query("metric") metric: Boolean
    ): Call<WeatherForecastObject>

    /**  weather functions  */


    @GET("https://dataservice.accuweather.com/forecasts/v1/hourly/12hour/{key}")
    fun getWeather12HourlyForecast(
            @Path("key") key: String?, @Query("apikey") apikey: String?, @Query("details") details: String? = "true", @Query("metric") metric: String? = "true"
    ): Call<List<DailyForecastObjectItem>>

    /**
     * apiKey has a default and comes first, so a caller relying on it must pass location as a
     * named argument, e.g. getLocationData(location = q).
     */
    @GET("https://dataservice.accuweather.com/locations/v1/cities/geoposition/search")
    fun getLocationData(
            @Query("apikey") apiKey: String? = MyApp.accuWeatherKey, @Query("q") location: String?
    ): Call<LocationInfoObject>

}
