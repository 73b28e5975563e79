/*
 * Response wrapper adding the calendar payload, parsed into CalendarData, to CommonObject's status
 * and message.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CalendarResponseObject(
    @SerializedName("calendar")
    var calendar: CalendarData
) : CommonObject()
