/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * ClaimPhotoOverviewFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimPhotoOverviewFragment;

@Subcomponent
public interface ClaimPhotoOverviewSubcomponent extends AndroidInjector<ClaimPhotoOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimPhotoOverviewFragment> { }

}
