/*
 * Models a server reply about nearby mosques, with Gson's SerializedName mapping snake_case JSON
 * keys onto the properties. The reply carries an optional list of MosqueItem entries and an
 * optional nearest one, and each item nests its MosqueArea.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class MosqueDistResponse(
    var code: Int,
    @SerializedName("is_more") var isMore: Boolean,
    var message: String,
    var mosques: List<MosqueItem>? = null,
    @SerializedName("nearest_mosque") var nearestMosque: MosqueItem? = null,
    var status: Boolean
) {

    /**
     * Distance, latitude and longitude arrive as strings, so they must be parsed before any
     * arithmetic; isDefault is an integer flag, not a Boolean.
     */
    data class MosqueItem(
        var area: MosqueArea,
        @SerializedName("area_id") var areaId: Int,
        @SerializedName("created_at") var createdAt: String,
        @SerializedName("distance") var distance: String,
        var id: Int,
        @SerializedName("is_default") var isDefault: Int,
        @SerializedName("latitude") var latitude: String,
        @SerializedName("longitude") var longitude: String,
        @SerializedName("name") var name: String,
        @SerializedName("status") var status: String
    )

    data class MosqueArea(
        @SerializedName("created_at") var createdAt: String,
        @SerializedName("id") var id: Int,
        @SerializedName("name") var name: String,
        @SerializedName("status") var status: String
    )
}
