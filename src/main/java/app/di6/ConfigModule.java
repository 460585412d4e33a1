package app.di6;

import app.navigation.NavigationEventBus;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

/**
 * Module providing the navigator: the one NavigationEventBus that view models post to and activities read.
 */
@Module
public class ConfigModule {

    @Provides
    @Singleton
    NavigationEventBus provideConfig() {
        return new NavigationEventBus();
    }
}
