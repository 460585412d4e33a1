package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.LeaderboardLandingFragment;

/**
 * Supplies the injector that fills the five fields set by the landing members injector.
 */
@Subcomponent
public interface LeaderboardLandingSubcomponent extends AndroidInjector<LeaderboardLandingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaderboardLandingFragment> { }

}
