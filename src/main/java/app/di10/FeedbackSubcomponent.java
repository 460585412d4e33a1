/*
 * Dagger subcomponent whose factory builds a member injector for FeedbackFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.about.FeedbackFragment;

@Subcomponent
public interface FeedbackSubcomponent extends AndroidInjector<FeedbackFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackFragment> { }
}
