/*
 * Dagger subcomponent that injects the FnolDateTimeFragment from the dratetec package, through its
 * nested factory.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolDateTimeFragment;

@Subcomponent
public interface FnolDateTimeSubcomponent extends AndroidInjector<FnolDateTimeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolDateTimeFragment> { }

}
