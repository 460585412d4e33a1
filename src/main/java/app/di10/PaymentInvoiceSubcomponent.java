/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * PaymentInvoiceFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.PaymentInvoiceFragment;

@Subcomponent
public interface PaymentInvoiceSubcomponent extends AndroidInjector<PaymentInvoiceFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentInvoiceFragment> { }

}
