/*
 * Dagger subcomponent whose factory builds a member injector for FnolOverviewFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.FnolOverviewFragment;

@Subcomponent
public interface FnolOverviewSubcomponent extends AndroidInjector<FnolOverviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FnolOverviewFragment> { }

}
