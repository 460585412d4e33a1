/*
 * Each call builds a new TripPassengerUpdaterImpl from the injected user and trips repositories
 * and a TripServiceFactory that it creates itself rather than receiving by injection.
 */
package app.di6;

import app.listing.TripsRepository;
import app.trip.TripPassengerUpdater;
import app.trip.TripPassengerUpdaterImpl;
import app.trip.TripServiceFactory;
import user.UserRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class DataSourceModule {

    @Provides
    TripPassengerUpdater provideDataSource(UserRepository userRepository, TripsRepository tripsRepository) {
       return new TripPassengerUpdaterImpl(userRepository, new TripServiceFactory(), tripsRepository);
    }
}
