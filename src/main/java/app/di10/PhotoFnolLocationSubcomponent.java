/*
 * Dagger subcomponent that injects the FnolLocationFragment from the claim photo package, through
 * its factory.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.FnolLocationFragment;

@Subcomponent
public interface PhotoFnolLocationSubcomponent extends AndroidInjector<FnolLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolLocationFragment> { }

}
