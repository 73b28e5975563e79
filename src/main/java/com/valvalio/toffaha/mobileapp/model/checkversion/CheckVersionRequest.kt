/*
 * Gson-serialized request body whose alert_number and country_code fields both default to empty
 * strings.
 */
package com.valvalio.toffaha.mobileapp.model.checkversion

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("alert_number")
    val alert_number: String = "",
    @SerializedName("country_code")
    val country_code: String = ""
)
