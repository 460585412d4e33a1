/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * UpdatePaymentFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.UpdatePaymentFragment;

@Subcomponent
public interface UpdatePaymentSubcomponent extends AndroidInjector<UpdatePaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdatePaymentFragment> { }

}
