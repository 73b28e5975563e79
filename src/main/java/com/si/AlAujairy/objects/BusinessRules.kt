/*
 * Integer flags parsed from the business_rules object; each defaults to 0, so a key absent from
 * the JSON yields 0.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so the quotes flag is filled only when the key arrives
 * exactly as quotes_Of_the_day_flag.
 */
data class BusinessRules(
    @SerializedName("agenda_flag")
    var agendaFlag: Int = 0,

    @SerializedName("compass_flag")
    var compassFlag: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("popup_flag")
    var popupFlag: Int = 0,

    @SerializedName("prayer_timing_flag")
    var prayerTimingFlag: Int = 0,

    @SerializedName("quotes_Of_the_day_flag")
    var quotesOfTheDayFlag: Int = 0,

    @SerializedName("tide_flag")
    var tideFlag: Int = 0,

    @SerializedName("weather_flag")
    var weatherFlag: Int = 0
)
