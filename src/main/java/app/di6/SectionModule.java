package app.di6;

import app.view.focus.FocusTracker;
import app.view.focus.FocusTracker2;
import dagger.Module;
import dagger.Provides;

/**
 * Module for the section focus tracker.
 */
@Module
public class SectionModule {

    @Provides
    FocusTracker2 provideSectionState() {
        return new FocusTracker2();
    }

    /**
     * Exposes the same instance under the FocusTracker interface.
     */
    @Provides
    FocusTracker bindSection(FocusTracker2 focusTracker) {
        return focusTracker;
    }
}
