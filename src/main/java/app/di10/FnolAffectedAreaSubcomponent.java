/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * FnolAffectedAreaFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolAffectedAreaFragment;

@Subcomponent
public interface FnolAffectedAreaSubcomponent extends AndroidInjector<FnolAffectedAreaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolAffectedAreaFragment> { }

}
