package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Properties can be renamed freely. Only the SerializedName key must match the JSON, and absent
 * keys stay null.
 */
data class DaySeaDetails(
    @SerializedName("DATE")
    var dATE: String? = null,

    @SerializedName("DAY")
    var dAY: String? = null,

    @SerializedName("SEACURRENT")
    var sEACURRENT: String? = null,

    @SerializedName("SEASTATE_DAY")
    var sEASTATEDAY: String? = null,

    @SerializedName("SEASTATE_NIGHT")
    var sEASTATENIGHT: String? = null,

    @SerializedName("WAVE_HEIGHT_DAY")
    var wAVEHEIGHTDAY: String? = null,

    @SerializedName("WAVE_HEIGHT_NIGHT")
    var wAVEHEIGHTNIGHT: String? = null
)
