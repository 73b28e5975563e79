/*
 * Gson maps a heating figure as an integer value with its unit label and unit-type code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Heating(

	@field:SerializedName("UnitType")
	val unitType: Int = 0,

	@field:SerializedName("Value")
	val value: Int = 0,

	@field:SerializedName("Unit")
	val unit: String = ""
)
