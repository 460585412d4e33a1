/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * AutoInsurancePoliciesFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.AutoInsurancePoliciesFragment;

@Subcomponent
public interface AutoInsurancePoliciesSubcomponent extends AndroidInjector<AutoInsurancePoliciesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoInsurancePoliciesFragment> { }

}
