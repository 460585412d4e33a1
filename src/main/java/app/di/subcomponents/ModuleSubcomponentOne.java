/*
 * Dagger subcomponent that injects a DashboardFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dashboard3.DashboardFragment;

@Subcomponent
public interface ModuleSubcomponentOne extends AndroidInjector<DashboardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardFragment> { }

}
