/*
 * Builds the app's WelveLioManager from a Context, the preferences store, user, settings and trips
 * repositories, the user backend manager, analytics tracking, event logging and a permission
 * DataStore.
 */
package app.di6;

import android.content.Context;

import detection.DeviceServiceFactory;
import com.cyrano.sense.managers.tripsdetection.WelveLioManager;
import app.listing.TripsRepository;
import app.permission.DataStore;
import settings.PreferencesStore;
import user.UserRepository;
import app.repository2.UserSettingsRepository;
import analytics.AnalyticsEventsTracker;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import logging.EventLogger;

@Module
public class TripsDetectionModule {

    /**
     * Singleton scope lets the component build the manager once. The constructor takes its
     * arguments in a different order than this method: the new DeviceServiceFactory goes third,
     * and userBackendManager precedes dataRepository. Keep that order when adding or moving a
     * dependency.
     */
    @Provides
    @Singleton
    WelveLioManager provideTripsDetection(
            Context context,
            PreferencesStore preferencesStore,
            UserRepository userRepository,
            UserSettingsRepository dataRepository,
            UserBackendManager userBackendManager,
            AnalyticsEventsTracker tabIndexFactory,
            TripsRepository tripsList,
            EventLogger promtsManager,
            DataStore dataStore
    ) {
        // A new DeviceServiceFactory is created per call rather than injected.
        return new WelveLioManager(context, preferencesStore, new DeviceServiceFactory(), userRepository, userBackendManager, dataRepository, tabIndexFactory, tripsList, promtsManager, dataStore);

    }
}
