/*
 * Gson fills these three nullable parts of a current weather reply, leaving absent keys null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CurrentWeatherResponse(
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("data_current")
    val dataCurrent: DataCurrent? = null,
    @SerializedName("units")
    val units: Units? = null
)
