/*
 * Dagger subcomponent that injects the FnolDateTimeFragment from the claim photo package, through
 * its factory.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.FnolDateTimeFragment;

@Subcomponent
public interface PhotoFnolDateTimeSubcomponent extends AndroidInjector<FnolDateTimeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolDateTimeFragment> { }

}
