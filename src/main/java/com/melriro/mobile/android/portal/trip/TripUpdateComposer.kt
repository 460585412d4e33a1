/*
 * Builds the request URL parts for updating one trip: the path names the trip by its ID, and the
 * query carries only the fields that were supplied.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.URLComposer
import com.melriro.mobile.android.portal.serializer.TransportModeTransformer
import com.melriro.mobile.android.portal.serializer.TripPurposeTransformer

class TripUpdateComposer(
    val tripID: String,
    val transportMode: TransportMode?,
    val purpose: Trip.Purpose?
) : URLComposer {
    /**
     * Both values are turned into JSON before the null checks run. The when then picks the query
     * shape: with only purpose set the result is "purpose=<json>", and with neither set the query
     * is null.
     */
    override val query: String?
        get() =  TransportModeTransformer().transformToJSON(transportMode).let {transportModeJSON ->
            TripPurposeTransformer().transformToJSON(purpose).let {purposeJSON ->
                when {
                    transportMode != null && purpose != null -> "transportMode=$transportModeJSON&purpose=$purposeJSON"
                    transportMode != null -> "transportMode=$transportModeJSON"
                    purpose != null -> "purpose=$purposeJSON"
                    else -> null
                }
            }

        }
    /**
     * The userID argument is ignored, so the path depends only on tripID.
     */
    override fun createPath(userID: String) = "trips/$tripID"
}
