/*
 * Gson maps one elevation, given as both Imperial and Metric objects.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Elevation(

	@field:SerializedName("Imperial")
	var imperial: Imperial,

	@field:SerializedName("Metric")
	var metric: Metric
)
