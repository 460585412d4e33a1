package app.di6;

import app.navigation.Navigator;
import dagger.Module;
import dagger.Provides;

/**
 * Module providing the Navigator.
 */
@Module
public class ConfigModule {

    @Provides
    Navigator provideConfig() {
        return new Navigator();
    }
}
