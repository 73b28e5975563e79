/*
 * Holds one day's weather forecast entry as Gson reads it from JSON, each JSON key bound by
 * @SerializedName to a property named without its underscores.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON stays
 * null, and numeric-looking values stay text that callers must parse.
 */
data class DayObject(
    @SerializedName("DATE")
    var DATE: String? = null,

    @SerializedName("DAY")
    var DAY: String? = null,

    @SerializedName("DAY_FCAST")
    var DAYFCAST: String? = null,

    @SerializedName("MAX_HUM")
    var MAXHUM: String? = null,

    @SerializedName("MAX_TEMP_EXP")
    var MAXTEMPEXP: String? = null,

    @SerializedName("MAX_TEMP_REC")
    var MAXTEMPREC: String? = null,

    @SerializedName("MIN_TEMP_EXP")
    var MINTEMPEXP: String? = null,

    @SerializedName("MIN_TEMP_REC")
    var MINTEMPREC: String? = null,

    @SerializedName("NIGHT_FCAST")
    var NIGHTFCAST: String? = null,

    @SerializedName("WTHR_COND")
    var WTHRCOND: String? = null,

    @SerializedName("WTHR_ICON")
    var WTHRICON: String? = null
)
