/*
 * Request body sending a month string and a country code under the keys month and country_code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class AgendaRequestObject(
    @SerializedName("month")
    var month: String,

    @SerializedName("country_code")
    var country_code: String
)
