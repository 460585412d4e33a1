/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * CashbackHistoryFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.payment.ui.CashbackHistoryFragment;

@Subcomponent
public interface CashbackHistorySubcomponent extends AndroidInjector<CashbackHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashbackHistoryFragment> { }

}
