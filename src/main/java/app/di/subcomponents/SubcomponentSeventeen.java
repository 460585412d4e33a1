package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.RewardsContentFragment;

/**
 * Same target as SubcomponentSix; binding both into one map would clash on the key.
 */
@Subcomponent
public interface SubcomponentSeventeen extends AndroidInjector<RewardsContentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardsContentFragment> { }

}
