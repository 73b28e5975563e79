/*
 * Gson-mapped cooling reading: an integer value, its unit label and a numeric unit type.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Cooling(
    @field:SerializedName("UnitType")
    val unitType: Int = 0,
    @field:SerializedName("Value")
    val value: Int = 0,
    @field:SerializedName("Unit")
    val unit: String = "")
