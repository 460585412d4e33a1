/*
 * Dagger-Android subcomponent that injects members into a SendEmailVerificationFragment and is
 * created through its nested AndroidInjector factory.
 */
package app.di.modules;

import account.fragments.SendEmailVerificationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DialogSubcomponent extends AndroidInjector<SendEmailVerificationFragment> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<SendEmailVerificationFragment> {
    }
}
