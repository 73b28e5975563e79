/*
 * Routes a palms response to the view model.
 */
package com.si.AlAujairy.service.viewmodel

import com.si.AlAujairy.objects.PalmsResponse
import retrofit2.Response

internal class GetPalmsResponseHandler(
    private val response: Response<PalmsResponse>,
    private val model: MainViewModel
) {

    fun handle() = if (response.isSuccessful) {
        // The posted body can still be null, for example on a 204 response.
        model.getPalms.postValue(response.body())
    } else {
        model.onError(response.message())
    }
}
