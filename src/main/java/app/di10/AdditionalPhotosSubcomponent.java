/*
 * Dagger subcomponent whose nested factory creates an injector filling the injected members of
 * AdditionalPhotosFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.AdditionalPhotosFragment;

@Subcomponent
public interface AdditionalPhotosSubcomponent extends AndroidInjector<AdditionalPhotosFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdditionalPhotosFragment> { }

}
