/*
 * Dagger subcomponent whose nested factory creates a member injector for RewardsFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.RewardsFragment;

@Subcomponent
public interface RewardsSubcomponent extends AndroidInjector<RewardsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsFragment> { }
}
