/*
 * Gson fills a dew point reading from JSON: its value, unit label and unit-type code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class DewPoint(

	@field:SerializedName("Unit")
	var unit: String,

	@field:SerializedName("UnitType")
	var unitType: Int,

	@field:SerializedName("Value")
	var value: Double
)
