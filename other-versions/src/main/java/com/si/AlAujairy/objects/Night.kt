/*
 * Holds one night-period forecast for Gson parsing: probabilities, hour counts, phrases and an
 * icon code, plus nested Wind1, Snow, TotalLiquid, Ice, Rain and WindGust objects.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Scalar fields default to zero, false or an empty string, but the six nested objects have no
 * defaults, so any direct constructor call must pass all of them, and as non-null types Kotlin
 * callers cannot leave them null.
 */
data class Night (

    @field:SerializedName("RainProbability") val rainProbability : Int = 0,
    @field:SerializedName("Wind") val wind : Wind1,
    @field:SerializedName("SnowProbability") val snowProbability : Int = 0,
    @field:SerializedName("Snow") val snow : Snow,
    @field:SerializedName("TotalLiquid") val totalLiquid : TotalLiquid,
    @field:SerializedName("ShortPhrase") val shortPhrase : String = "",
    @field:SerializedName("Ice") val ice : Ice,
    @field:SerializedName("HoursOfRain") val hoursOfRain : Int = 0,
    @field:SerializedName("HoursOfIce") val hoursOfIce : Int = 0,
    @field:SerializedName("Rain") val rain : Rain,
    @field:SerializedName("PrecipitationProbability") val precipitationProbability : Int = 0,
    @field:SerializedName("HasPrecipitation") val hasPrecipitation : Boolean= false,
    @field:SerializedName("ThunderstormProbability") val thunderstormProbability : Int = 0,
    @field:SerializedName("IceProbability") val iceProbability : Int = 0,
    @field:SerializedName("IconPhrase") val iconPhrase : String = "",
    @field:SerializedName("CloudCover") val cloudCover : Int = 0,
    @field:SerializedName("LongPhrase") val longPhrase : String = "",
    @field:SerializedName("Icon") val icon : Int = 0,
    @field:SerializedName("WindGust") val windGust : WindGust,
    @field:SerializedName("HoursOfSnow") val hoursOfSnow : Int = 0,
    @field:SerializedName("HoursOfPrecipitation") val hoursOfPrecipitation : Int = 0
)
