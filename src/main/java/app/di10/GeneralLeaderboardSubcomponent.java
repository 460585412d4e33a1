/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * GeneralLeaderboardFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.GeneralLeaderboardFragment;

@Subcomponent
public interface GeneralLeaderboardSubcomponent extends AndroidInjector<GeneralLeaderboardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralLeaderboardFragment> {}
}
