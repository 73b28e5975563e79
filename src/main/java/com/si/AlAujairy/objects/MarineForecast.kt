/*
 * Five-day marine forecast read by Gson: keys DAY1 to DAY5 each map to a DaySeaDetails, and
 * FCAST_TYPE to a string; absent keys stay null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class MarineForecast (
    @SerializedName("DAY1")
    var day1SeaDetails: DaySeaDetails? = null,

    @SerializedName("DAY2")
    var day2SeaDetails: DaySeaDetails? = null,

    @SerializedName("DAY3")
    var day3SeaDetails: DaySeaDetails? = null,

    @SerializedName("DAY4")
    var day4SeaDetails: DaySeaDetails? = null,

    @SerializedName("DAY5")
    var day5SeaDetails: DaySeaDetails? = null,


    @SerializedName("FCAST_TYPE")
    var FCASTTYPE: String? = null
)
