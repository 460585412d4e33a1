/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolDamagePhotoFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.FnolDamagePhotoFragment;

@Subcomponent
public interface FnolDamagePhotoSubcomponent extends AndroidInjector<FnolDamagePhotoFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolDamagePhotoFragment> { }

}
