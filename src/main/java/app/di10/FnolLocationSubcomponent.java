/*
 * Dagger subcomponent that injects the FnolLocationFragment from the dratetec package, through its
 * factory.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolLocationFragment;

@Subcomponent
public interface FnolLocationSubcomponent extends AndroidInjector<FnolLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolLocationFragment> { }

}
