/*
 * Sends a notification-status update response to the view model, posting its body on success or
 * reporting its status message on failure.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.NotificationResponse
import retrofit2.Response

internal class UpdateNotificationStatusResponseHandler(
    private val response: Response<NotificationResponse>,
    private val model: MainViewModel
) {
    fun handle() = if (response.isSuccessful) {
        model.updateNotificationStatus.postValue(response.body())
    } else {
        model.onError(response.message())
    }

}
