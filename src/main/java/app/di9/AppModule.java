package app.di9;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import app.glide.NightModeController;

import app.time.TimeFormatter;

/**
 * Both providers build a new object per call; any single-instance behaviour comes from the scope
 * on the generated factories.
 */
@Module
public class AppModule {


    // With @Provides, Dagger will always call these methods
    // to retrieve the corresponding dependency
    @Provides
    NightModeController provideNightModeController() {
        return new NightModeController();
    }

    @Provides
    TimeFormatter provideAppHelper(Context context) {
        return new TimeFormatter(context);
    }
}
