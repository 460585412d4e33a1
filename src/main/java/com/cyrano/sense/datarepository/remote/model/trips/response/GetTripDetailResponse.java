/*
 * Holds the single trip detail object that Gson reads from a response body, next to the fields of
 * the base response class.
 */
package com.cyrano.sense.datarepository.remote.model.trips.response;

import com.google.gson.annotations.SerializedName;
import com.cyrano.sense.datarepository.remote.model.BaseResponse;
import com.cyrano.sense.datarepository.remote.model.trips.TripDetailGet;

public class GetTripDetailResponse extends BaseResponse {

    /**
     * Gson fills this from the JSON key "trip"; it stays null when that key is absent.
     */
    @SerializedName("trip")
    private TripDetailGet trip;

    public TripDetailGet getTripDetail() {
        return trip;
    }

    public void setTripDetail(TripDetailGet trip) {
        this.trip = trip;
    }
}
