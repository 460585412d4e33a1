/*
 * Dagger subcomponent that injects a RewardsFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.RewardsFragment;

@Subcomponent
public interface SubcomponentSeventeen extends AndroidInjector<RewardsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsFragment> { }

}
