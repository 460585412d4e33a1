/*
 * Dagger subcomponent whose nested factory yields a member injector for AmountDisplayFragment from
 * the payment UI.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.AmountDisplayFragment;

@Subcomponent
public interface AmountDisplaySubcomponent extends AndroidInjector<AmountDisplayFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmountDisplayFragment> { }
}
