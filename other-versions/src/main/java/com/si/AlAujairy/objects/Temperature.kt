/*
 * Gson reads one temperature in both its Metric and Imperial forms.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Temperature(
    @SerializedName("Metric")
    val metric: Metric,
    @SerializedName("Imperial")
    val imperial: Imperial
)
