/*
 * Dagger subcomponent that injects a TripDetailFragment; its Factory creates that injector from
 * the fragment instance that is being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.TripDetailFragment;

@Subcomponent
public interface SubcomponentSeven extends AndroidInjector<app.di.trips.TripDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.TripDetailFragment> { }

}
