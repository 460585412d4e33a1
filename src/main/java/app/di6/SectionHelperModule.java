package app.di6;

import app.backpress.BackPressedDispatcher;
import com.cyrano.sense.dependencyinjection.utils.ForSection;
import com.cyrano.sense.dependencyinjection.utils.SectionScope;
import dagger.Module;
import dagger.Provides;

/**
 * Module providing the back-press dispatcher for sections.
 */
@Module
public class SectionHelperModule {

    /**
     * One dispatcher a section: its root dispatches the back presses of its tab to the screens of
     * that tab only.
     */
    @Provides
    @SectionScope
    @ForSection
    BackPressedDispatcher provideHelper() {
        return new BackPressedDispatcher();
    }

    /**
     * Exposes the same dispatcher instance under the analytics type.
     */
    @Provides
    @ForSection
    analytics.BackPressedDispatcher bindHelper(@ForSection BackPressedDispatcher dispatcher) {
        return dispatcher;
    }

}
