/*
 * Contract for trip storage. It covers Completable writes for trip start, end, telemetry and
 * events, a paged source of trips and an observable trip detail by id. It also has a synchronous
 * clear and a synchronous save of one trip detail.
 */
package app.repository2;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import app.data.trip.Trip2;
import app.data.trip.TripDetail;

import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents;

import io.reactivex.Completable;

import java.util.List;

public interface TripRepository {
    Completable endTrip(int tripId);

    Completable saveTripTelemetry(int tripId, TripTelemetryAndEvents tripWithEvents);

    Completable startTrip(int tripId);

    Completable saveTripEvents(List<Trip2> list, boolean clear);

    DataSource.Factory<Integer, Trip2> getTripEventsFactory();

    void clearTripData();

    LiveData<TripDetail> getTripDetail(int tripId);

    void saveTripDetail(TripDetail tripDetail);

}
