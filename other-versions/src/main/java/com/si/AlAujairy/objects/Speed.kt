package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Value is a Double, like Rain and Snow, so fractional speeds parse.
 */
data class Speed(
    @SerializedName("UnitType")
    val unitType: Int = 0,
    @SerializedName("Value")
    val value: Double = 0.0,
    @SerializedName("Unit")
    val unit: String = ""
)
