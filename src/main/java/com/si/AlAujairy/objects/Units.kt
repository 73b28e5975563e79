/*
 * Holds string unit labels for temperature, wind speed and time; any key missing from the JSON
 * leaves its field null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Units (
    @SerializedName("temperature")
    val temperature: String? = null,
    @SerializedName("windspeed")
    val windspeed: String? = null,
    @SerializedName("time")
    val time: String? = null
)
