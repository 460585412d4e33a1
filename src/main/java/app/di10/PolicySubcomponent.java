/*
 * Dagger subcomponent whose nested factory creates a member injector for PolicyFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.PolicyFragment;

@Subcomponent
public interface PolicySubcomponent extends AndroidInjector<PolicyFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PolicyFragment> { }
}
