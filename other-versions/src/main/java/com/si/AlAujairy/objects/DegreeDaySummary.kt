/*
 * Pairs the cooling and heating degree-day values for one forecast day.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class DegreeDaySummary(

	@field:SerializedName("Cooling")
	val cooling: Cooling,

	@field:SerializedName("Heating")
	val heating: Heating
)
