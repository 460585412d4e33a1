/*
 * Dagger subcomponent that injects a TripShareFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.TripShareFragment;

@Subcomponent
public interface SubcomponentNine extends AndroidInjector<app.di.trips.TripShareFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.TripShareFragment> { }

}
