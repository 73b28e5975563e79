/*
 * Holds a JSON response parsed with Gson: status fields, an is_more flag and a list of palm items,
 * where each item carries its month both as a nested object and as monthId.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class PalmsResponse(
    var code: Int,
    @SerializedName("is_more")
    var isMore: Boolean,
    var items: List<Item>,
    var message: String,
    var status: Boolean
) {
    data class Item(
        @SerializedName("created_at")
        var createdAt: String,
        var description: String,
        var id: Int,
        var image: String,
        var month: Month,
        @SerializedName("month_id")
        var monthId: Int,
        var name: String,
        var status: String
    ) {
        data class Month(
            @SerializedName("created_at")
            var createdAt: String,
            var id: Int,
            var name: String
        )
    }
}
