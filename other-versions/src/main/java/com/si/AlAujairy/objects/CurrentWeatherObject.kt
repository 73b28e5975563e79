/*
 * Gson-mapped current-conditions observation: temperature, weather text and icon code, day and
 * precipitation flags, observation time as text and epoch number, plus two links.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Temperature has no default, so callers must always supply it; precipitationType is the only
 * nullable field.
 */
data class CurrentWeatherObject(
    @field:SerializedName("PrecipitationType")
    val precipitationType: String? = null,
    @field:SerializedName("Temperature")
    val temperature: Temperature,
    @field:SerializedName("HasPrecipitation")
    val hasPrecipitation: Boolean = false,
    @field:SerializedName("LocalObservationDateTime")
    val localObservationDateTime: String = "",
    @field:SerializedName("IsDayTime")
    val isDayTime: Boolean = false,
    @field:SerializedName("WeatherText")
    val weatherText: String = "",
    @field:SerializedName("EpochTime")
    val epochTime: Int = 0,
    @field:SerializedName("WeatherIcon")
    val weatherIcon: Int = 0,
    @field:SerializedName("Link")
    val link: String = "",
    @field:SerializedName("MobileLink")
    val mobileLink: String = "")
