/*
 * Holds one record of scheduling and calendar values as Gson fills it from JSON. Each annotated
 * property takes the value of the key named in its @SerializedName. The unannotated ones (id,
 * ojeiriat, sunrise) match keys spelled exactly like the property.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property. Because all
 * of them are var, changing one after the object is stored in a hash-based set or map changes its
 * hash.
 */
data class PrayerTimeItem (
    @SerializedName("asr_prayer")
    var asrPrayer: String,
    @SerializedName("duhur_prayer")
    var duhurPrayer: String,
    @SerializedName("fajr_prayer")
    var fajrPrayer: String,
    @SerializedName("georgian_date")
    var georgianDate: String,
    @SerializedName("happened_on_this_date")
    var happenedOnThisDate: String,
    @SerializedName("hijri_day")
    var hijriDay: Int,
    @SerializedName("hijri_month")
    var hijriMonth: String,
    @SerializedName("hijri_year")
    var hijriYear: Int,
    var id: Int,
    @SerializedName("ishaa_prayer")
    var ishaaPrayer: String,
    @SerializedName("maghrib_prayer")
    var maghribPrayer: String,
    @SerializedName("official_holiday")
    var officialHoliday: String,
    var ojeiriat: String,
    @SerializedName("prayer_idex")
    var prayerIdex: String,
    @SerializedName("sea_current")
    var seaCurrent: String,
    var sunrise: String,
    @SerializedName("view_duhur_prayer")
    var viewDuhurPrayer: String,
    @SerializedName("view_fajr_prayer")
    var viewFajrPrayer: String,
    @SerializedName("view_ishaa_prayer")
    var viewIshaaPrayer: String,
    @SerializedName("view_maghrib_prayer")
    var viewMaghribPrayer: String,
    @SerializedName("view_sunrise")
    var viewSunrise: String,
    @SerializedName("view_view_asr_prayer")
    var viewViewAsrPrayer: String
)
