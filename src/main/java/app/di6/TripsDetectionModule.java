package app.di6;

import android.content.Context;

import app.detection.WelveLioConfig;
import app.detection.WelveLioManager;
import app.listing.TripsRepository;
import app.permission.DataStore;
import settings.PreferencesStore;
import user.UserRepository;
import app.userdata.UserDataRepository;
import analytics.AnalyticsEventsTracker;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;
import com.cyrano.sense.managers.tripsdetection.WelveLioManagerImpl;
import dagger.Module;
import dagger.Provides;
import logging.EventLogger;

/**
 * Module building the trip detection manager.
 */
@Module
public class TripsDetectionModule {

    /**
     * Parameter order differs from the constructor's: the backend manager goes before the data
     * repository there, so keep the call's argument order in step with the constructor, not with
     * this list.
     */
    @Provides
    WelveLioManager provideTripsDetection(
            Context context,
            PreferencesStore preferencesStore,
            UserRepository userRepository,
            UserDataRepository dataRepository,
            UserBackendManager userBackendManager,
            AnalyticsEventsTracker tabIndexFactory,
            TripsRepository tripsList,
            EventLogger promtsManager,
            DataStore dataStore
    ) {
        // A new WelveLioConfig is created per call rather than injected.
        return new WelveLioManagerImpl(context, preferencesStore, new WelveLioConfig(), userRepository, userBackendManager, dataRepository, tabIndexFactory, tripsList, promtsManager, dataStore);

    }
}
