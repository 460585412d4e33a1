/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolDescriptionFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolDescriptionFragment;

@Subcomponent
public interface FnolDescriptionSubcomponent extends AndroidInjector<FnolDescriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolDescriptionFragment> { }

}
