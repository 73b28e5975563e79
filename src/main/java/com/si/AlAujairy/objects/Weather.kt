package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Forecast days arrive as five separate keys, not a list; any missing day stays null.
 */
data class Weather(
    @SerializedName("DAY1")
    var dAY1: DayObject? = null,

    @SerializedName("DAY2")
    var dAY2: DayObject? = null,

    @SerializedName("DAY3")
    var dAY3: DayObject? = null,

    @SerializedName("DAY4")
    var dAY4: DayObject? = null,

    @SerializedName("DAY5")
    var dAY5: DayObject? = null,

    @SerializedName("FCAST_TYPE")
    var fCASTTYPE: String? = null
)
