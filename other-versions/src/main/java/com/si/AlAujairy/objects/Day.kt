/*
 * Holds the daytime part of a forecast day: probabilities, hour counts, cloud cover, icon code and
 * text phrases, each bound by Gson to its JSON key.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Day(

	@field:SerializedName("RainProbability")
	val rainProbability: Int = 0,

	@field:SerializedName("SnowProbability")
	val snowProbability: Int = 0,

	@field:SerializedName("ShortPhrase")
	val shortPhrase: String = "",

	@field:SerializedName("HoursOfRain")
	val hoursOfRain: Int = 0,

	@field:SerializedName("HoursOfIce")
	val hoursOfIce: Int = 0,

	@field:SerializedName("PrecipitationProbability")
	val precipitationProbability: Int = 0,

	@field:SerializedName("HasPrecipitation")
	val hasPrecipitation: Boolean = false,

	@field:SerializedName("ThunderstormProbability")
	val thunderstormProbability: Int = 0,

	@field:SerializedName("IceProbability")
	val iceProbability: Int = 0,

	@field:SerializedName("IconPhrase")
	val iconPhrase: String = "",

	@field:SerializedName("CloudCover")
	val cloudCover: Int = 0,

	@field:SerializedName("LongPhrase")
	val longPhrase: String = "",

	@field:SerializedName("Icon")
	val icon: Int = 0,

	@field:SerializedName("HoursOfSnow")
	val hoursOfSnow: Int = 0,

	@field:SerializedName("HoursOfPrecipitation")
	val hoursOfPrecipitation: Int = 0
)
