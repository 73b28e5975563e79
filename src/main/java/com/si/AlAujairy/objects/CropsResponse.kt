/*
 * Gson maps a crops reply onto these nested data classes: each crop Item holds a list of Month
 * links, and each link carries its crop and month ids plus a nested month record with the name.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class CropsResponse(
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
        var id: Int,
        var image: String,
        var months: List<Month>,
        var name: String,
        var status: String
    ) {
        data class Month(
            @SerializedName("created_at")
            var createdAt: String,
            @SerializedName("crop_id")
            var cropId: Int,
            var id: Int,
            var month: Month,
            @SerializedName("month_id")
            var monthId: Int
        ) {
            /**
             * Inside the enclosing Month this name shadows it, so the month field above holds this
             * record.
             */
            data class Month(
                @SerializedName("created_at")
                var createdAt: String,
                var id: Int,
                var name: String
            )
        }
    }
}
