/*
 * Wraps the check-version payload found under the JSON key data and inherits from CommonObject.
 */
package com.valvalio.toffaha.mobileapp.model.checkversion

import com.google.gson.annotations.SerializedName
import com.si.AlAujairy.objects.CommonObject

data class CheckVersionResponse (
    @SerializedName("data")
    val data: CheckVersionResponseData
) : CommonObject()
