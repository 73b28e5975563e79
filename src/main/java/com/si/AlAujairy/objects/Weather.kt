/*
 * Holds a five-day forecast read by Gson, with one DayObject per DAY1 to DAY5 key and a
 * forecast-type string.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * FCASTTYPE is read from the FCAST_TYPE key, and any day whose key is absent stays null.
 */
data class Weather(
    @SerializedName("DAY1")
    var DAY1: DayObject? = null,

    @SerializedName("DAY2")
    var DAY2: DayObject? = null,

    @SerializedName("DAY3")
    var DAY3: DayObject? = null,

    @SerializedName("DAY4")
    var DAY4: DayObject? = null,

    @SerializedName("DAY5")
    var DAY5: DayObject? = null,

    @SerializedName("FCAST_TYPE")
    var FCASTTYPE: String? = null
)
