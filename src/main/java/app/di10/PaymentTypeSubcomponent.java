/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * PaymentTypeFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.PaymentTypeFragment;

@Subcomponent
public interface PaymentTypeSubcomponent extends AndroidInjector<PaymentTypeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentTypeFragment> {
    }
}
