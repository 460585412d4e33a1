package app.di6;

import app.view.focus.FocusTracker;
import app.view.focus.FocusTrackerImpl;
import dagger.Module;
import dagger.Provides;

/**
 * Module for the section focus tracker.
 */
@Module
public class SectionModule {

    @Provides
    FocusTrackerImpl provideSectionState() {
        return new FocusTrackerImpl();
    }

    /**
     * Exposes the same instance under the FocusTracker interface.
     */
    @Provides
    FocusTracker bindSection(FocusTrackerImpl focusTracker) {
        return focusTracker;
    }
}
