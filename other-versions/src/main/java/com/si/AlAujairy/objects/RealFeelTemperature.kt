/*
 * Gson reads the Minimum and Maximum JSON objects into this pair.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class RealFeelTemperature(
    @SerializedName("Minimum")
    val minimum: Minimum,
    @SerializedName("Maximum")
    val maximum: Maximum
)
