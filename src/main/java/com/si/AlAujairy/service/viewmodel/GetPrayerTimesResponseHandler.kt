/*
 * Delivers a prayer-times response to the view model by posting its body or reporting its status
 * message.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.PrayerTimeResponse
import retrofit2.Response

internal class GetPrayerTimesResponseHandler(
    private val response: Response<PrayerTimeResponse>,
    private val model: MainViewModel
) {

    /**
     * Success means a status code from 200 to 299.
     */
    fun handle() = if (response.isSuccessful) {
        model.getPrayerTimes.postValue(response.body())
    } else {
        model.onError(response.message())
    }
}
