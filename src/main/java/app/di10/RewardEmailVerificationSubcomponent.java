/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * RewardEmailVerificationFragment, using parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.factories2.RewardEmailVerificationFragment;

@Subcomponent
public interface RewardEmailVerificationSubcomponent extends AndroidInjector<RewardEmailVerificationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardEmailVerificationFragment> { }
}
