/*
 * Wraps the default SharedPreferences of the given Context in a SharedPreferencesStore. Each call
 * builds a new store object, though every one reads the same default preferences.
 */
package app.di6;

import android.content.Context;
import android.preference.PreferenceManager;

import settings.PreferencesStore;
import settings.SharedPreferencesStore;
import dagger.Module;
import dagger.Provides;

@Module
public class PreferencesModule {

    @Provides
    PreferencesStore providePreferences(Context app) {
        return new SharedPreferencesStore(app, PreferenceManager.getDefaultSharedPreferences(app));
    }
}
