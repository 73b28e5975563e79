/*
 * Sends a language update response to the view model: its body to updateMyLanguage on success,
 * else the status message to onError.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.LanguageResponse
import retrofit2.Response

internal class UpdateMyLanguageResponseHandler(
    private val response: Response<LanguageResponse>,
    private val model: MainViewModel
) {

    fun handle() = if (response.isSuccessful) {
        model.updateMyLanguage.postValue(response.body())
    } else {
        model.onError(response.message())
    }
}
