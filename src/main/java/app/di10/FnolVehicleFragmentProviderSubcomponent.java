/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolVehicleFragmentProvider.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.FnolVehicleFragmentProvider;

@Subcomponent
public interface FnolVehicleFragmentProviderSubcomponent extends AndroidInjector<FnolVehicleFragmentProvider> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolVehicleFragmentProvider> { }
}
