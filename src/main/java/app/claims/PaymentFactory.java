/*
 * Builds InsurancePaymentViewModel objects from six providers: a PaymentUrlProvider, credit-card
 * and EFT update use cases, a CardTypeDetector, a ViewStateHandler and a UserIdFlow. The
 * constructor or create stores the providers. get() reads each one and passes the values straight
 * to newInstance, which calls the view model constructor. Nothing is retained between calls, so
 * every get() returns a distinct view model.
 */
package app.claims;

import app.insurance2.CreditCardUpdateUseCase;
import app.insurance2.EftUpdateUseCase;
import app.insurance2.PaymentUrlProvider;
import app.insurance2.UserIdFlow;
import javax.inject.Provider;
import app.result2.CardTypeDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.viewstate.ViewStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFactory implements Factory<InsurancePaymentViewModel> {
  private final Provider<PaymentUrlProvider> provider1;

  private final Provider<CreditCardUpdateUseCase> provider2;

  private final Provider<EftUpdateUseCase> provider3;

  private final Provider<CardTypeDetector> provider4;

  private final Provider<ViewStateHandler> provider5;

  private final Provider<UserIdFlow> provider6;

  public PaymentFactory(Provider<PaymentUrlProvider> provider1,
      Provider<CreditCardUpdateUseCase> provider2, Provider<EftUpdateUseCase> provider3,
      Provider<CardTypeDetector> provider4, Provider<ViewStateHandler> provider5,
      Provider<UserIdFlow> provider6) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
  }

  /**
   * Here viewStateHandler comes fifth and cachedUserIdUseCase sixth, while ServiceFactory and
   * VehicleFactory put UserIdFlow before ViewStateHandler. The order must match the constructor
   * and newInstance. Because the types differ, a misordered call is a compile error rather than a
   * silent swap.
   */
  public static PaymentFactory create(Provider<PaymentUrlProvider> paymentUrlProvider,
      Provider<CreditCardUpdateUseCase> creditCardUpdateUseCase,
      Provider<EftUpdateUseCase> eftUpdateUseCase, Provider<CardTypeDetector> cardTypeDetector,
      Provider<ViewStateHandler> viewStateHandler, Provider<UserIdFlow> cachedUserIdUseCase) {
    return new PaymentFactory(paymentUrlProvider, creditCardUpdateUseCase, eftUpdateUseCase, cardTypeDetector, viewStateHandler, cachedUserIdUseCase);
  }

  public static InsurancePaymentViewModel newInstance(PaymentUrlProvider paymentUrlProvider,
      CreditCardUpdateUseCase creditCardUpdateUseCase, EftUpdateUseCase eftUpdateUseCase,
      CardTypeDetector cardTypeDetector, ViewStateHandler viewStateHandler,
      UserIdFlow cachedUserIdUseCase) {
    return new InsurancePaymentViewModel(paymentUrlProvider, creditCardUpdateUseCase, eftUpdateUseCase, cardTypeDetector, viewStateHandler, cachedUserIdUseCase);
  }

  @Override
  public InsurancePaymentViewModel get() {
    // provider1 is resolved first and provider6 last. A throwing provider ends the call before the
    // view model is constructed.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
  }
}
