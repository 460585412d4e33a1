/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * GroupLeaderboardFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.GroupLeaderboardFragment;

@Subcomponent
public interface GroupLeaderboardSubcomponent extends AndroidInjector<GroupLeaderboardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupLeaderboardFragment> {
    }
}
