/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * ClaimPhotoGalleryFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimPhotoGalleryFragment;

@Subcomponent
public interface ClaimPhotoGallerySubcomponent extends AndroidInjector<ClaimPhotoGalleryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimPhotoGalleryFragment> { }

}
