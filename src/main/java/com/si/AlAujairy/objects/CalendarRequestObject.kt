/*
 * Request body sending a country code and a date string under country_code and date.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CalendarRequestObject(
    @SerializedName("country_code")
    var countryCode: String,

    @SerializedName("date")
    var date: String
)
