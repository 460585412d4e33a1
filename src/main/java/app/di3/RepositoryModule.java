/*
 * Builds one SenseRepositoryImpl over the database and also exposes that object as BadgeStore,
 * TripRepository and UserSettingsRepository.
 */
package app.di3;

import com.cyrano.sense.datarepository.local.CyranoDatabase;

import dagger.Provides;

import app.repository2.BadgeStore;
import app.repository2.SenseRepository;
import app.repository2.SenseRepositoryImpl;
import app.repository2.TripRepository;
import app.repository2.UserSettingsRepository;

@dagger.Module
public class RepositoryModule {

    @Provides
    SenseRepository provideDatabaseRepository(CyranoDatabase database) {
        return new SenseRepositoryImpl(database);
    }

    /**
     * Returns its argument unchanged, as do the two methods below, so the badge, trip and settings
     * views share whatever SenseRepository the graph supplies.
     */
    @Provides
    BadgeStore provideRepository(SenseRepository senseRepository) {
        return senseRepository;
    }

    @Provides
    TripRepository provideRemoteRepository(SenseRepository senseRepository) {
        return senseRepository;
    }

    @Provides
    UserSettingsRepository provideSyncRepository(SenseRepository senseRepository) {
        return senseRepository;
    }
}
