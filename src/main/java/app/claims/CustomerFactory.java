/*
 * Creates a CashbackHistoryViewModel on each get() by taking the current value of the
 * CashbackHistoryUseCase provider and of the ViewStateHandler provider and passing both to
 * newInstance. create is a static counterpart to the constructor. newInstance lets code that
 * already holds both objects build the view model without providers.
 */
package app.claims;

import app.insurance2.CashbackHistoryUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.viewstate.ViewStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFactory implements Factory<CashbackHistoryViewModel> {
  private final Provider<CashbackHistoryUseCase> provider1;

  private final Provider<ViewStateHandler> provider2;

  public CustomerFactory(Provider<CashbackHistoryUseCase> provider1,
      Provider<ViewStateHandler> provider2) {
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static CustomerFactory create(Provider<CashbackHistoryUseCase> cashbackHistoryUseCase,
      Provider<ViewStateHandler> viewStateHandler) {
    return new CustomerFactory(cashbackHistoryUseCase, viewStateHandler);
  }

  public static CashbackHistoryViewModel newInstance(CashbackHistoryUseCase cashbackHistoryUseCase,
      ViewStateHandler viewStateHandler) {
    return new CashbackHistoryViewModel(cashbackHistoryUseCase, viewStateHandler);
  }

  @Override
  public CashbackHistoryViewModel get() {
    return newInstance(provider1.get(), provider2.get());
  }
}
