// Stand-in for com.google.android.gms.location.LocationSettingsRequest (play-services-location): the
// location settings check needs Google Play services, which this host lacks. Holds the requests to check.
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList())
    }
}
