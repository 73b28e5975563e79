/*
 * Holds one history entry, read by Gson: its month, day, the text for that day and a country code.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class HistoriesData(@SerializedName("id")var id:Int,@SerializedName("month")var month:Int,@SerializedName("day")var day:Int,
@SerializedName("happen_that_day")var happen_that_day:String,@SerializedName("country_code")var country_code:String)
