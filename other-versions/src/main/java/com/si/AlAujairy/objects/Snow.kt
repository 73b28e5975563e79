package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Value is an Int, so a fractional JSON number fails to parse.
 */
data class Snow(
    @SerializedName("UnitType")
    val unitType: Int = 0,
    @SerializedName("Value")
    val value: Int = 0,
    @SerializedName("Unit")
    val unit: String = ""
)
