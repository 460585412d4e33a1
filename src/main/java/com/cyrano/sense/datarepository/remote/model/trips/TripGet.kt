/*
 * Holds one trip as received from the remote trips data, readable by both Gson and
 * kotlinx.serialization, and compares trips field by field. The two libraries expect different
 * JSON keys for the start and end times: Gson uses "startDateTime" and "endDateTime", while
 * kotlinx.serialization uses "tripStartDateTime" and "tripEndDateTime".
 */
package com.cyrano.sense.datarepository.remote.model.trips

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Objects

/**
 * For kotlinx.serialization, only isPassengerFlag may be absent from the input, where it becomes
 * null; every other field is required.
 */
@Serializable
class TripGet(
    @SerializedName("tripId")
    var tripId: Int,
    @SerializedName("summaryId")
    var summaryId: String,
    @SerializedName("endLatitude")
    var endLatitude: Double,
    @SerializedName("endLongitude")
    var endLongitude: Double,
    @SerializedName("score")
    var score: Int,
    @SerializedName("navigated")
    var navigated: Boolean,
    @SerializedName("distracted")
    var distracted: Boolean,
    @SerializedName("startDateTime")
    @SerialName("tripStartDateTime")
    var startDateTime: String,
    @SerializedName("endDateTime")
    @SerialName("tripEndDateTime")
    var endDateTime: String,
    @SerializedName("lastModified")
    var lastModified: String,
    @SerializedName("passengerFlag")
    var isPassengerFlag: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TripGet::class.java != other.javaClass) return false
        other as TripGet
        return tripId == other.tripId &&
            summaryId == other.summaryId &&
            other.endLatitude.compareTo(endLatitude) == 0 &&
            other.endLongitude.compareTo(endLongitude) == 0 &&
            score == other.score &&
            navigated == other.navigated &&
            distracted == other.distracted &&
            startDateTime == other.startDateTime &&
            endDateTime == other.endDateTime &&
            lastModified == other.lastModified &&
            isPassengerFlag == other.isPassengerFlag
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal trips get equal hashes; because all
        // fields are var, changing one alters the hash.
        return Objects.hash(
            tripId, summaryId, endLatitude, endLongitude, score, navigated, distracted, startDateTime,
            endDateTime, lastModified, isPassengerFlag
        )
    }
}
