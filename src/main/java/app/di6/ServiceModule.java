package app.di6;

import android.content.Context;

import app.permission.DataStore;
import app.welvelio.WelveLioControl;
import app.welvelio.WelveLioController;
import dagger.Module;
import dagger.Provides;
import settings.PreferencesStore;
import user.UserRepository;

@Module
public class ServiceModule {

    /**
     * Not scoped here, so every injection builds a new WelveLioController unless the binding
     * is scoped elsewhere.
     */
    @Provides
    WelveLioControl createService(Context context, UserRepository userRepository,
                                       PreferencesStore preferencesStore, DataStore dataStore) {
        return new WelveLioController(context, userRepository, preferencesStore, dataStore);
    }
}
