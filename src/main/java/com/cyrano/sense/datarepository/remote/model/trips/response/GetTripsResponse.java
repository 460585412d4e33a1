/*
 * Carries the list of trips that Gson maps from a response body, next to the fields inherited from
 * the base response.
 */
package com.cyrano.sense.datarepository.remote.model.trips.response;

import com.google.gson.annotations.SerializedName;
import com.cyrano.sense.datarepository.remote.model.BaseResponse;
import com.cyrano.sense.datarepository.remote.model.trips.TripGet;

import java.util.List;

public class GetTripsResponse extends BaseResponse {

    /**
     * Filled from the JSON key "trips"; without that key the getter returns null, not an empty
     * list.
     */
    @SerializedName("trips")
    private List<TripGet> trips = null;

    public List<TripGet> getTrips() {
        return trips;
    }

    public void setTrips(List<TripGet> trips) {
        this.trips = trips;
    }

}
