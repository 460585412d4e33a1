/*
 * Dagger subcomponent whose factory builds a member injector for ClaimPhotoFragment, using only
 * the parent's bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimPhotoFragment;

@Subcomponent
public interface ClaimPhotoSubcomponent extends AndroidInjector<ClaimPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimPhotoFragment> { }

}
