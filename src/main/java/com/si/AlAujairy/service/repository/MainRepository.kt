/*
 * Exposes the app's remote calls as suspend functions, each passing its arguments straight to the
 * injected RestServices and returning the retrofit Response as received. The only state is that
 * one reference, and no call depends on another, so callers may use them in any order from any
 * coroutine. Nothing here catches exceptions or reads status codes, so callers must check the
 * Response and handle failures themselves.
 */
package com.si.AlAujairy.service.repository

import com.si.AlAujairy.objects.AnnouncementListResponse
import com.si.AlAujairy.objects.AstronomyResponse
import com.si.AlAujairy.objects.CalendarResponse
import com.si.AlAujairy.objects.CheckVersionObject
import com.si.AlAujairy.objects.ContactUsResponse
import com.si.AlAujairy.objects.CrcularsResponse
import com.si.AlAujairy.objects.CropsResponse
import com.si.AlAujairy.objects.HolidaysResponse
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.objects.LanguageResponse
import com.si.AlAujairy.objects.MosqueDistResponse
import com.si.AlAujairy.objects.NotificationResponse
import com.si.AlAujairy.objects.PalmsResponse
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.objects.SettingResponse
import com.si.AlAujairy.objects.UpdateFcmTokenResponse
import com.si.AlAujairy.service.network.RestServices
import retrofit2.Response

// Thin wrapper that forwards each call to the REST service
class MainRepository(private val restServices: RestServices) {
    /**
     * Latitude and longitude are nullable strings forwarded as they are, with no default filled in
     * here.
     */
    suspend fun getHomePage(date: String, latitude: String?, longitude: String?): Response<HomeResponse> =
        restServices.getHomePage(date, latitude, longitude)


    /**
     * Same signature as getHomePage but routed to a separate service method, so the two are not
     * interchangeable.
     */
    suspend fun getHomePageTwo(date: String, latitude: String?, longitude: String?): Response<HomeResponse> =
        restServices.getHomePageTwo(date, latitude, longitude)

    /**
     * When searchStr is omitted it defaults to an empty string, but an explicit null is forwarded
     * as null, so callers get two distinct cases.
     */
    suspend fun getCrops(currentPage: Int?,searchStr:String?=""): Response<CropsResponse> =
        restServices.getCrops(currentPage,searchStr)

    suspend fun getPalms(currentPage: Int?,searchStr:String?=""): Response<PalmsResponse> =
        restServices.getPalms(currentPage,searchStr)

    suspend fun getSetting(): Response<SettingResponse> = restServices.getSetting()

    suspend fun getCrculars(): Response<CrcularsResponse> = restServices.getCrculars()

    /**
     * Coordinates are Double? here, unlike the String? coordinates the home page calls take.
     */
    suspend fun getMosques(latitude: Double?,longitude:Double?): Response<MosqueDistResponse> =
        restServices.getMosques(latitude,longitude)

    suspend fun getHolidays(): Response<HolidaysResponse> = restServices.getHolidays()

    suspend fun getCalendar(date: String?): Response<CalendarResponse> = restServices.getCalendar(date)

    /**
     * All four form fields are required non-null strings and are forwarded as given.
     */
    suspend fun getContactUs(name:String,email:String,contact:String,message:String): Response<ContactUsResponse> =
        restServices.getContactUs(name,email,contact,message)

    suspend fun getAstronomy(): Response<AstronomyResponse> = restServices.getAstronomy()

    suspend fun getPrayerTimes(date: String?): Response<PrayerTimeResponse> = restServices.getPrayerTimes(date)

    /**
     * deviceId defaults to null in this and the two token calls below when the caller leaves it
     * out.
     */
    suspend fun updateMyLanguage(fcmToken:String,deviceType:String,lang:String, deviceId:String? = null): Response<LanguageResponse> = restServices.updateMyLanguage(fcmToken,deviceType,lang,deviceId)
    /**
     * deviceType is an Int here but a String in the token and notification calls.
     */
    suspend fun checkAppStatus(version:String, deviceType: Int): Response<CheckVersionObject> = restServices.checkAppStatus(version, deviceType)
    suspend fun storeAndUpdateFcmToken(fcmToken:String, deviceType:String, lang:String, deviceId:String?=null): Response<UpdateFcmTokenResponse>  = restServices.storeAndUpdateFcmToken(fcmToken,deviceType,lang,deviceId)
    suspend fun updateNotificationStatus(fcmToken:String,deviceType:String,notificationStatus:Int, deviceId:String?=null): Response<NotificationResponse>  = restServices.updateNotificationStatus(fcmToken,deviceType,notificationStatus,deviceId)
    suspend fun getAnnouncements( announcement:Int): Response<AnnouncementListResponse>  = restServices.getAnnouncements(announcement)

}
