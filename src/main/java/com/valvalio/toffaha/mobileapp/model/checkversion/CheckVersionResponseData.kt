/*
 * Holds the check-version reply: dialog message and ok and cancel labels in Arabic and English, a
 * link, and flags for update availability, ok-only dialogs and stopping orders.
 */
package com.valvalio.toffaha.mobileapp.model.checkversion

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so Gson leaves
 * absent keys at empty text or false.
 */
data class CheckVersionResponseData(
    @SerializedName("message_ar")
    val messageAr: String = "",
    @SerializedName("cancel_ar")
    val cancelAr: String = "",
    @SerializedName("ok_en")
    val okEn: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("message_en")
    val messageEn: String = "",
    @SerializedName("cancel_en")
    val cancelEn: String = "",
    @SerializedName("ok_ar")
    val okAr: String = "",
    @SerializedName("only_ok")
    val onlyOk: Boolean = false,
    @SerializedName("update_available")
    val updateAvailable: Boolean = false,
    @SerializedName("stop_order_msg_en")
    val stopOrderMsgEn: String = "",
    @SerializedName("stop_order_msg_ar")
    val stopOrderMsgAr: String = "",
    @SerializedName("stop_order")
    val stopOrder: Boolean = false
)
