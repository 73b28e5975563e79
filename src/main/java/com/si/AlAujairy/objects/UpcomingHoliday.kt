/*
 * Holds one upcoming holiday read from JSON, with its georgian_date string and its Hijri day,
 * month string and year.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson matches it to the JSON key id by property name.
 */
data class UpcomingHoliday(
    @SerializedName("georgian_date")
    var georgianDate: String? = null,

    @SerializedName("hijri_day")
    var hijriDay: Int? = null,

    @SerializedName("hijri_month")
    var hijriMonth: String? = null,

    @SerializedName("hijri_year")
    var hijriYear: Int? = null,

    var id: Int? = null,

    @SerializedName("official_holiday")
    var officialHoliday: String? = null
)
