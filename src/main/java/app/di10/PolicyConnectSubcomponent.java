/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * PolicyConnectFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.PolicyConnectFragment;

@Subcomponent
public interface PolicyConnectSubcomponent extends AndroidInjector<PolicyConnectFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PolicyConnectFragment> { }

}
