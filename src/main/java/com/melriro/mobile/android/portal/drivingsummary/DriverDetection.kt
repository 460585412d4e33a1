/*
 * Turns a driver-detection map into trip counts and a training status. The counts default to 0 and
 * the status to null rather than failing.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.portal.serializer.DriverPassengerDetectionStatusTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty

class DriverDetection(map: Map<String, Any>) {
    enum class Status {
        IN_TRAINING,
        TRAINED
    }

    @SerializerProperty("numberOfDriverTrips")
    var numberOfDriverTrips: Int?
        private set
    @SerializerProperty("minimumNumberOfDriverTrips")
    var minimumNumberOfDriverTrips: Int?
        private set
    @SerializerProperty(transformer = DriverPassengerDetectionStatusTransformer::class, value = "status")
    var status: Status?
        private set

    init {
        numberOfDriverTrips = 0
        minimumNumberOfDriverTrips = 0

        // status is null when the transformer returns anything other than a Status value.
        val transformer = DriverPassengerDetectionStatusTransformer().transformFromJSON(map["status"])
        status = transformer as? Status

        // The elvis fallbacks replace the zeros set above when the key is missing or not an Int.
        numberOfDriverTrips = map["numberOfDriverTrips"] as? Int ?: 0
        minimumNumberOfDriverTrips = map["minimumNumberOfDriverTrips"] as? Int ?: 0
    }
}
