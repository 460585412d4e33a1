/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolPropertyFragmentFactory.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolPropertyFragmentFactory;

@Subcomponent
public interface FnolPropertyFragmentFactorySubcomponent extends AndroidInjector<FnolPropertyFragmentFactory> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolPropertyFragmentFactory> { }

}
