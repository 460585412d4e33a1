/*
 * Dagger subcomponent that injects a TripListFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.TripListFragment;

@Subcomponent
public interface SubcomponentEight extends AndroidInjector<app.di.trips.TripListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.TripListFragment> { }

}
