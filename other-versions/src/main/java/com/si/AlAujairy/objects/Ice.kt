/*
 * Gson maps the UnitType, Value and Unit keys here, and any absent key keeps its default.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Ice(
    @SerializedName("UnitType")
    val unitType: Int = 0,
    @SerializedName("Value")
    val value: Double = 0.0,
    @SerializedName("Unit")
    val unit: String = ""
)
