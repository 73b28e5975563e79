/*
 * Forecast location and model-run metadata parsed by Gson from snake_case keys: coordinates,
 * height, name, timezone abbreviation, UTC offset, model run times and generation time.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val defaulting to null, so a missing key leaves null and no
 * property is reassignable from Kotlin.
 */
data class Metadata(
    @SerializedName("modelrun_utc"                ) val modelrunUtc               : String? = null,
    @SerializedName("modelrun_updatetime_utc"     ) val modelrunUpdatetimeUtc     : String?  = null,
    @SerializedName("latitude"                    ) val latitude                  : Double?  = null,
    @SerializedName("name"                        ) val name                      : String?  = null,
    @SerializedName("utc_timeoffset"              ) val utcTimeoffset             : Double?  = null,
    @SerializedName("generation_time_ms"          ) val generationTimeMs          : Double?  = null,
    @SerializedName("timezone_abbrevation"        ) val timezoneAbbrevation       : String?  = null,
    @SerializedName("height"                      ) val height                    : Int?     = null,
    @SerializedName("longitude"                   ) val longitude                 : Double?  = null
)
