/*
 * Dagger subcomponent whose factory creates a member injector for AutoClaimFragment, using only
 * the parent's bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.AutoClaimFragment;

@Subcomponent
public interface AutoClaimSubcomponent extends AndroidInjector<AutoClaimFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoClaimFragment> { }

}
