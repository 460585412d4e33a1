/*
 * Dagger subcomponent whose factory builds a member injector for RewardsListFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.RewardsListFragment;

@Subcomponent
public interface RewardsListSubcomponent extends AndroidInjector<RewardsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsListFragment> { }

}
