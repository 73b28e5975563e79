/*
 * Request body carrying only a country code, serialized by Gson under country_code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class BusinessRuleRequestObject(
    @SerializedName("country_code")
    var countryCode: String
)
