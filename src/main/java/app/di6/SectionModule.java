/*
 * Creates one FocusTracker2 per section scope and exposes that same object as FocusTracker, so
 * code in a section asking for either type gets one tracker.
 */
package app.di6;

import app.view.focus.FocusTracker;
import app.view.focus.FocusTracker2;
import com.cyrano.sense.dependencyinjection.utils.SectionScope;
import dagger.Module;
import dagger.Provides;

@Module
public class SectionModule {

    @Provides
    @SectionScope
    FocusTracker2 provideSectionState() {
        return new FocusTracker2();
    }

    @Provides
    FocusTracker bindSection(FocusTracker2 focusTracker) {
        return focusTracker;
    }
}
