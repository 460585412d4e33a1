/*
 * Dagger subcomponent that injects a TripsContentFragment; its Factory creates that injector from
 * the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.TripsContentFragment;

@Subcomponent
public interface LeaderboardLandingSubcomponent extends AndroidInjector<TripsContentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TripsContentFragment> { }

}
