/*
 * Holds values read from JSON through Gson, with each snake_case key mapped by @SerializedName to
 * a camelCase property. Every property is nullable and defaults to null, so callers must handle
 * absent keys, including the three Boolean flags.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CheckVersionObject(
    @SerializedName("app_link")
    val appLink: String? = null,
    @SerializedName("cancel_button_text")
    val cancelButtonText: String?= null,
    @SerializedName("current_version")
    val currentVersion: String?= null,
    @SerializedName("ok_button_text")
    val okButtonText: String?= null,
    @SerializedName("message")
    val message: String?= null,
    @SerializedName("update_available")
    val updateAvailable: Boolean?= null,
    @SerializedName("force_update")
    val forceUpdate: Boolean ?= null,
    @SerializedName("status")
    val status: Boolean ?= null
)
