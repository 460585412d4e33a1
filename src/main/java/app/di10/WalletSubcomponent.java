/*
 * Dagger subcomponent whose nested factory creates a member injector for the rewards
 * WalletFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import rewards.WalletFragment;

@Subcomponent
public interface WalletSubcomponent extends AndroidInjector<WalletFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletFragment> { }
}
