// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): the fused
// location provider needs Google Play services, which this host lacks. Holds what the app's
// LocationRequest.Builder calls set.
package com.google.android.gms.location

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
    val maxUpdateDelayMillis: Long,
    val isWaitForAccurateLocation: Boolean
) {
    /**
     * This stub accepts any priority and any interval without checks, while the library's Builder
     * throws IllegalArgumentException for a negative interval.
     */
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis
        private var maxUpdateDelayMillis = 0L
        private var waitForAccurateLocation = false

        fun setWaitForAccurateLocation(waitForAccurateLocation: Boolean): Builder =
            apply { this.waitForAccurateLocation = waitForAccurateLocation }

        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long): Builder =
            apply { this.minUpdateIntervalMillis = minUpdateIntervalMillis }

        fun setMaxUpdateDelayMillis(maxUpdateDelayMillis: Long): Builder =
            apply { this.maxUpdateDelayMillis = maxUpdateDelayMillis }

        fun build(): LocationRequest = LocationRequest(
            priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, waitForAccurateLocation
        )
    }
}
