/*
 * Connects a MainRepository to screens that observe LiveData. Each public request method starts a
 * coroutine on the IO dispatcher and makes one repository call. It then switches to the main
 * dispatcher and posts the response body to the LiveData field for that request. All failures take
 * one path: a non-successful response passes its message to onError, and any exception thrown in
 * the coroutine reaches onError through exceptionHandler; either way the text ends up in
 * errorMessage. No request depends on another having run first, and concurrent requests are not
 * coordinated, so results arrive in whatever order the repository finishes them.
 */
package com.si.AlAujairy.service.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.si.AlAujairy.service.repository.MainRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val repository: MainRepository) : ViewModel() {
    /**
     * Every request method reports failures here, so an observer can't tell from this field alone
     * which request failed. The posted message can be null when the exception or response carried
     * no text.
     */
    val errorMessage = MutableLiveData<String>()
    val getContactUs = MutableLiveData<ContactUsResponse>()
    val getHomePage = MutableLiveData<HomeResponse>()
    /**
     * Kept apart from getHomePage so that getHomePageTwo results never replace the value that
     * getHomePage observers hold.
     */
    val getHomePageTwo = MutableLiveData<HomeResponse>()
    val getCrops = MutableLiveData<CropsResponse>()
    val getPalms = MutableLiveData<PalmsResponse>()
    val getCrculars = MutableLiveData<CrcularsResponse>()
    val getAstronomy = MutableLiveData<AstronomyResponse>()
    val getHolidays = MutableLiveData<HolidaysResponse>()
    val getPrayerTimes = MutableLiveData<PrayerTimeResponse>()
    val getSetting = MutableLiveData<SettingResponse>()
    val getMosques = MutableLiveData<MosqueDistResponse>()
    val getCalendar = MutableLiveData<CalendarResponse>()
    val storeAndUpdateFcmToken = MutableLiveData<UpdateFcmTokenResponse>()
    val updateMyLanguage = MutableLiveData<LanguageResponse>()
    val updateNotificationStatus = MutableLiveData<NotificationResponse>()
    /**
     * This field and announcementListResponse are not named after the methods that fill them:
     * checkAppStatus fills this one and getAnnouncements fills the other.
     */
    val checkVersionObject = MutableLiveData<CheckVersionObject>()
    val announcementListResponse = MutableLiveData<AnnouncementListResponse>()

    /**
     * Every request method reassigns this, so it only refers to the most recently launched
     * coroutine. For example, after getCrops and then getPalms, job?.cancel() stops only the palms
     * request, and the crops coroutine keeps running.
     */
    var job: Job? = null
    /**
     * Added to the context of every launch. If the repository call or the main-dispatcher block
     * throws, that coroutine ends and its localizedMessage (possibly null) goes to onError instead
     * of propagating further.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError(throwable.localizedMessage)
    }

    /**
     * Every request method below follows this pattern. A new CoroutineScope is built for each call
     * and is not bound to this ViewModel's lifecycle. The coroutine runs until the repository call
     * returns or job is cancelled.
     */
    fun getHomePage(date: String, latitude: String?, longitude: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getHomePage(date, latitude, longitude)
            // Even on the main dispatcher, postValue queues delivery for a later main-loop pass.
            // If two values are posted before that pass, observers receive only the last one.
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    // A successful response can still have a null body, and observers then receive
                    // null.
                    getHomePage.postValue(result.body())
                } else {
                    // For a non-successful response, only the message text is forwarded and the
                    // body is not read.
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Same flow and arguments as getHomePage, but it calls repository.getHomePageTwo and fills its
     * own LiveData.
     */
    fun getHomePageTwo(date: String, latitude: String?, longitude: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getHomePageTwo(date, latitude, longitude)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getHomePageTwo.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Both arguments are forwarded unchanged, so the caller chooses the page. Each result replaces
     * the previous value of getCrops rather than adding to it.
     */
    fun getCrops(currentPage: Int?, searchStr: String? = "") {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getCrops(currentPage, searchStr)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getCrops.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Same paging behaviour as getCrops, using repository.getPalms and the getPalms LiveData.
     */
    fun getPalms(currentPage: Int?, searchStr: String? = "") {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getPalms(currentPage, searchStr)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getPalms.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Takes no arguments, so repeated calls issue the same request and each result replaces the
     * last.
     */
    fun getSetting() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getSetting()
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getSetting.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    fun getCrculars() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getCrculars()
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getCrculars.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * The coordinates are nullable and are passed to the repository without any check here.
     */
    fun getMosques(latitude: Double?, longitude: Double?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getMosques(latitude, longitude)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getMosques.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    fun getHolidays() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getHolidays()
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getHolidays.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * A null date is forwarded as-is, and the repository decides what it means.
     */
    fun getCalendar(date: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getCalendar(date)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getCalendar.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Sends four caller-supplied strings through repository.getContactUs. The reply is posted to
     * getContactUs like any other result.
     */
    fun getContactUs(name: String, email: String, contact: String, message: String) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getContactUs(name, email, contact, message)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getContactUs.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    fun getAstronomy() {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getAstronomy()
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getAstronomy.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Like getCalendar, a nullable date goes straight to the repository, and the reply fills
     * getPrayerTimes.
     */
    fun getPrayerTimes(date: String?) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getPrayerTimes(date)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    getPrayerTimes.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * This method and storeAndUpdateFcmToken take the same four values. deviceId is null whenever
     * the caller leaves it out.
     */
    fun updateMyLanguage(
        fcmToken: String,
        deviceType: String,
        lang: String,
        deviceId: String? = null
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.updateMyLanguage(fcmToken, deviceType, lang, deviceId)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    updateMyLanguage.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Uses the same argument set as updateMyLanguage but a different repository call. Its result
     * goes to storeAndUpdateFcmToken.
     */
    fun storeAndUpdateFcmToken(
        fcmToken: String,
        deviceType: String,
        lang: String,
        deviceId: String? = null
    ) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.storeAndUpdateFcmToken(fcmToken, deviceType, lang, deviceId)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    storeAndUpdateFcmToken.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * deviceType is an Int here, whereas the token and notification methods take it as a String.
     * Callers must pass the numeric form.
     */
    fun checkAppStatus(version: String, deviceType: Int) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.checkAppStatus(version, deviceType)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    checkVersionObject.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    fun updateNotificationStatus(
        fcmToken: String,
        deviceType: String,
        notificationStatus: Int,
        deviceId: String? = null
    ) {
        // notificationStatus is forwarded as an Int alongside the token, device type and optional
        // deviceId, in that order.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.updateNotificationStatus(
                fcmToken,
                deviceType,
                notificationStatus,
                deviceId
            )
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    updateNotificationStatus.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * The integer is the only argument the repository receives. The resulting list is posted to
     * announcementListResponse.
     */
    fun getAnnouncements(announcement: Int) {
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val result = repository.getAnnouncements(announcement)
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    announcementListResponse.postValue(result.body())
                } else {
                    onError(result.message())
                }
            }
        }
    }

    /**
     * Public, so callers can push their own messages. Because it uses postValue, it can be called
     * from any thread, including the one where exceptionHandler receives an exception.
     */
    fun onError(message: String?) {
        errorMessage.postValue(message)
    }

}
