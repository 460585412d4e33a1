package app.di6;

import app.backpress.BackPressedDispatcher;
import dagger.Module;
import dagger.Provides;

/**
 * Module providing the back-press dispatcher for sections.
 */
@Module
public class SectionHelperModule {

    @Provides
    BackPressedDispatcher provideHelper() {
        return new BackPressedDispatcher();
    }

    /**
     * Exposes the same dispatcher instance under the analytics type.
     */
    @Provides
    analytics.BackPressedDispatcher bindHelper(BackPressedDispatcher dispatcher) {
        return dispatcher;
    }

}
