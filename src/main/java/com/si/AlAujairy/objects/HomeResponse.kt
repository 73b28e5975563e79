/*
 * Holds the home reply that Gson fills from JSON, grouping banners, calendar, forecasts, prayer,
 * mosque, holiday and temperature sections with the code, message and status.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any section missing from the JSON stays null
 * and callers must null-check each one.
 */
data class HomeResponse(
    var banners: List<Banner>? = null,
    var calendar: Calendar? = null,
    var code: Int? = null,
    @SerializedName("marine_forecast")
    var marineForecast: MarineForecast? = null,
    var message: String? = null,
    @SerializedName("nearest_mosque")
    var nearestMosque: NearestMosque? = null,
    @SerializedName("next_prayer_time")
    var nextPrayerTime: NextPrayerTime? = null,
    var status: Boolean? = null,
    @SerializedName("upcoming_holiday")
    var upcomingHoliday: UpcomingHoliday? = null,
    var weather: Weather? = null,
    @SerializedName("current_temp")
    var currentTemp: String? = null,
    @SerializedName("humadity_with_temp")
    var humadity_with_temp: List<HumadityTempObject>? = null
)
