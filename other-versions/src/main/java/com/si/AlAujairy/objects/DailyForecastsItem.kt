/*
 * Describes one forecast day as Gson maps it from JSON, binding each capitalized key to a property
 * and nesting objects for temperature, sun, moon, day and night.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Only the two lists are nullable; Gson matches the annotation strings, not property names, so
 * renaming a property keeps parsing intact.
 */
data class DailyForecastsItem(

	@field:SerializedName("Temperature")
	val temperature: Temperature1,

	@field:SerializedName("Night")
	val night: Night,

	@field:SerializedName("EpochDate")
	val epochDate: Int = 0,

	@field:SerializedName("Moon")
	val moon: Moon,

	@field:SerializedName("DegreeDaySummary")
	val degreeDaySummary: DegreeDaySummary,

	@field:SerializedName("AirAndPollen")
	val airAndPollen: List<AirAndPollenItem>?,

	@field:SerializedName("HoursOfSun")
	val hoursOfSun: Double = 0.0,

	@field:SerializedName("Sun")
	val sun: Sun,

	@field:SerializedName("Sources")
	val sources: List<String>?,

	@field:SerializedName("Date")
	val date: String = "",

	@field:SerializedName("RealFeelTemperature")
	val realFeelTemperature: RealFeelTemperature,

	@field:SerializedName("Day")
	val day: Day,

	@field:SerializedName("Link")
	val link: String = "",

	@field:SerializedName("MobileLink")
	val mobileLink: String = ""
)
