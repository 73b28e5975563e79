/*
 * Hands a settings response to the view model: the body goes to getSetting, a failed status goes
 * to onError.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.SettingResponse
import retrofit2.Response

internal class GetSettingResponseHandler(
    private val response: Response<SettingResponse>,
    private val model: MainViewModel
) {
    fun handle() = if (response.isSuccessful) {
        model.getSetting.postValue(response.body())
    } else {
        model.onError(response.message())
    }

}
