/*
 * Dagger-Android subcomponent that injects members into a SuccessEmailVerificationFragment and is
 * created through its nested AndroidInjector factory.
 */
package app.di.modules;

import account.fragments.SuccessEmailVerificationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SheetSubcomponent extends AndroidInjector<SuccessEmailVerificationFragment> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<SuccessEmailVerificationFragment> {
    }
}
