/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * RewardsHistoryFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.RewardsHistoryFragment;

@Subcomponent
public interface RewardsHistorySubcomponent extends AndroidInjector<RewardsHistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsHistoryFragment> { }

}
