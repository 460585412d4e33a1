/*
 * Dagger subcomponent that injects a CropImageFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import account.fragments.CropImageFragment;

@Subcomponent
public interface SubcomponentSixteen extends AndroidInjector<CropImageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropImageFragment> { }

}
