/*
 * Dagger subcomponent whose factory builds a member injector for the claim photo package's
 * ClaimImageFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimImageFragment;

@Subcomponent
public interface PhotoClaimImageSubcomponent extends AndroidInjector<ClaimImageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimImageFragment> { }
}
