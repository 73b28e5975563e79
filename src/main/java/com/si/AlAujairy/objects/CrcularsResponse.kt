/*
 * Wraps a list of Item rows with a code, message, status and an is_more flag.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CrcularsResponse(
    var code: Int,
    @SerializedName("is_more")
    var isMore: Boolean,
    var items: List<Item>,
    var message: String,
    var status: Boolean
) {
    /**
     * Each row keeps created_at and status as raw strings.
     */
    data class Item(
        @SerializedName("created_at")
        var createdAt: String,
        var id: Int,
        var image: String,
        var status: String
    )
}
