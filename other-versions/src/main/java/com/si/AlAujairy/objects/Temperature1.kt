/*
 * Gson reads the Minimum and Maximum objects, the same shape as RealFeelTemperature.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Temperature1(
    @SerializedName("Minimum")
    val minimum: Minimum,
    @SerializedName("Maximum")
    val maximum: Maximum
)
