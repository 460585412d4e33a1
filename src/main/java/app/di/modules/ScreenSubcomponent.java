/*
 * Dagger-Android subcomponent that injects members into a PendingEmailVerificationFragment and is
 * created through its nested AndroidInjector factory.
 */
package app.di.modules;

import account.fragments.PendingEmailVerificationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ScreenSubcomponent extends AndroidInjector<PendingEmailVerificationFragment> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<PendingEmailVerificationFragment> {
    }
}
