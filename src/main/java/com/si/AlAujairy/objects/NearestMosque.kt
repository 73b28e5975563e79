/*
 * Holds one mosque record whose fields are all nullable and default to null, so it can be built
 * empty or from JSON lacking any key.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class NearestMosque(
    var area: Area? = null,
    @SerializedName("area_id") var areaId: Int? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var distance: String? = null,
    var id: Int? = null,
    @SerializedName("is_default") var isDefault: Int? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var name: String? = null,
    var status: String? = null
)
