/*
 * Gson maps a compass direction; because every field has a default, keys missing from the JSON
 * stay empty or zero.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Direction(

	@field:SerializedName("English")
	val english: String = "",

	@field:SerializedName("Degrees")
	val degrees: Int = 0,

	@field:SerializedName("Localized")
	val localized: String = ""
)
