/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * InviteGroupLeaderboardFragment, using parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.InviteGroupLeaderboardFragment;

@Subcomponent
public interface InviteGroupLeaderboardSubcomponent extends AndroidInjector<InviteGroupLeaderboardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteGroupLeaderboardFragment> {
    }
}
