/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolCarPhotosFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.FnolCarPhotosFragment;

@Subcomponent
public interface FnolCarPhotosSubcomponent extends AndroidInjector<FnolCarPhotosFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolCarPhotosFragment> { }

}
