package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key in its SerializedName, and a missing key leaves null.
 * Temperatures and humidity stay strings, so callers must parse them and handle null.
 */
data class DayObject(
    @SerializedName("DATE")
    var dATE: String? = null,

    @SerializedName("DAY")
    var dAY: String? = null,

    @SerializedName("DAY_FCAST")
    var dAYFCAST: String? = null,

    @SerializedName("MAX_HUM")
    var mAXHUM: String? = null,

    @SerializedName("MAX_TEMP_EXP")
    var mAXTEMPEXP: String? = null,

    @SerializedName("MAX_TEMP_REC")
    var mAXTEMPREC: String? = null,

    @SerializedName("MIN_TEMP_EXP")
    var mINTEMPEXP: String? = null,

    @SerializedName("MIN_TEMP_REC")
    var mINTEMPREC: String? = null,

    @SerializedName("NIGHT_FCAST")
    var nIGHTFCAST: String? = null,

    @SerializedName("WTHR_COND")
    var wTHRCOND: String? = null,

    @SerializedName("WTHR_ICON")
    var wTHRICON: String? = null
)
