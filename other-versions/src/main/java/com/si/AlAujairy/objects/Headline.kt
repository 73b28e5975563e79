/*
 * Gson maps a weather headline: its text, category, severity, desktop and mobile links, and the
 * effective and end times.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Headline(

	@field:SerializedName("Category")
	val category: String = "",

	@field:SerializedName("EndEpochDate")
	val endEpochDate: Int = 0,

	@field:SerializedName("EffectiveEpochDate")
	val effectiveEpochDate: Int = 0,

	@field:SerializedName("Severity")
	val severity: Int = 0,

	@field:SerializedName("Text")
	val text: String = "",

	@field:SerializedName("EndDate")
	val endDate: String = "",

	@field:SerializedName("Link")
	val link: String = "",

	@field:SerializedName("EffectiveDate")
	val effectiveDate: String = "",

	@field:SerializedName("MobileLink")
	val mobileLink: String = ""
)
