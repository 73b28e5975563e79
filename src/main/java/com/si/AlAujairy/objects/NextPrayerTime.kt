/*
 * Holds one record of prayer and calendar data read from JSON, where each @SerializedName string
 * names the JSON key its property is filled from. The JSON keys live in the annotations, so a
 * Kotlin property can be renamed without changing the parsed input, but the annotation strings
 * must match the incoming keys exactly.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves its
 * property null. `id` has no annotation and is matched by its own name. Hijri day and year are
 * Int, so a non-numeric value under those keys makes Gson's parse fail, while all other values
 * stay plain strings.
 */
data class NextPrayerTime(

    @SerializedName("asr_prayer")
    var asrPrayer: String? = null,

    @SerializedName("duhur_prayer")
    var duhurPrayer: String? = null,

    @SerializedName("fajr_prayer")
    var fajrPrayer: String? = null,

    @SerializedName("georgian_date")
    var georgianDate: String? = null,

    @SerializedName("happened_on_this_date")
    var happenedOnThisDate: String? = null,

    @SerializedName("hijri_day")
    var hijriDay: Int? = null,

    @SerializedName("hijri_month")
    var hijriMonth: String? = null,

    @SerializedName("hijri_year")
    var hijriYear: Int? = null,

    var id: Int? = null,

    @SerializedName("ishaa_prayer")
    var ishaaPrayer: String? = null,

    @SerializedName("maghrib_prayer")
    var maghribPrayer: String? = null,

    @SerializedName("official_holiday")
    var officialHoliday: String? = null,

    @SerializedName("ojeiriat")
    var ojeiriat: String? = null,

    @SerializedName("prayer_idex")
    var prayerIdex: String? = null,

    @SerializedName("sea_current")
    var seaCurrent: String? = null,

    @SerializedName("sunrise")
    var sunrise: String? = null,

    @SerializedName("view_duhur_prayer")
    var viewDuhurPrayer: String? = null,

    @SerializedName("view_fajr_prayer")
    var viewFajrPrayer: String? = null,

    @SerializedName("view_ishaa_prayer")
    var viewIshaaPrayer: String? = null,

    @SerializedName("view_maghrib_prayer")
    var viewMaghribPrayer: String? = null,

    @SerializedName("view_sunrise")
    var viewSunrise: String? = null,

    @SerializedName("view_view_asr_prayer")
    var viewViewAsrPrayer: String? = null
)
