/*
 * Holds a rain amount that Gson reads from the UnitType, Value and Unit JSON keys.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Rain(
    @SerializedName("UnitType")
    val unitType: Int = 0,
    @SerializedName("Value")
    val value: Double = 0.0,
    @SerializedName("Unit")
    val unit: String = ""
)
