/*
 * Holds one day's sea conditions entry as Gson reads it from JSON, each key bound by
 * @SerializedName to a property named without underscores.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives this class a no-argument constructor; absent
 * keys stay null, and wave values remain strings.
 */
data class DaySeaDetails(
    @SerializedName("DATE")
    var DATE: String? = null,

    @SerializedName("DAY")
    var DAY: String? = null,

    @SerializedName("SEACURRENT")
    var SEACURRENT: String? = null,

    @SerializedName("SEASTATE_DAY")
    var SEASTATEDAY: String? = null,

    @SerializedName("SEASTATE_NIGHT")
    var SEASTATENIGHT: String? = null,

    @SerializedName("WAVE_HEIGHT_DAY")
    var WAVEHEIGHTDAY: String? = null,

    @SerializedName("WAVE_HEIGHT_NIGHT")
    var WAVEHEIGHTNIGHT: String? = null
)
