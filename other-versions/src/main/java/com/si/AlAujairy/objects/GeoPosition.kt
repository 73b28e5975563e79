/*
 * Gson maps a geographic position: latitude, longitude and a nested Elevation that gives the
 * height in two unit systems.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class GeoPosition(

	@field:SerializedName("Elevation")
	var elevation: Elevation,

	@field:SerializedName("Latitude")
	var latitude: Double,

	@field:SerializedName("Longitude")
	var longitude: Double
)
