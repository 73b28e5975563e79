/*
 * Passes an FCM token store-and-update response to the view model, posting the body on success and
 * the status message on failure.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.UpdateFcmTokenResponse
import retrofit2.Response

internal class StoreAndUpdateFcmTokenResponseHandler(
    private val response: Response<UpdateFcmTokenResponse>,
    private val model: MainViewModel
) {

    fun handle() = if (response.isSuccessful) {
        model.storeAndUpdateFcmToken.postValue(response.body())
    } else {
        model.onError(response.message())
    }
}
