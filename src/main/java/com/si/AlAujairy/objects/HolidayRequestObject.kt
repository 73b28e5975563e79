/*
 * Carries the year and country code as strings, under the keys year and country_code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class HolidayRequestObject(@SerializedName("year")var year: String,@SerializedName("country_code")var country_code: String
  )
