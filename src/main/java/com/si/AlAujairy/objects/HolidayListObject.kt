/*
 * Gson target for the holidays array; it stays null when the key is absent.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class HolidayListObject(
    @SerializedName("holidays")  var holidays: List<HolidayItem>? = null
) : CommonObject()
