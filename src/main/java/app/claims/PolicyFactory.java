/*
 * Creates an AmountViewModel on each get() by resolving three providers, an
 * AnalyticsEventsTracker, a PayBalanceUseCase and a UserIdFlow, and passing their values to
 * newInstance in that order. create mirrors the constructor. newInstance builds the view model
 * directly from ready instances, so code that already holds them can bypass the providers.
 */
package app.claims;

import analytics.AnalyticsEventsTracker;
import app.insurance2.PayBalanceUseCase;
import app.insurance2.UserIdFlow;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolicyFactory implements Factory<AmountViewModel> {
  private final Provider<AnalyticsEventsTracker> provider1;

  private final Provider<PayBalanceUseCase> provider2;

  private final Provider<UserIdFlow> provider3;

  public PolicyFactory(Provider<AnalyticsEventsTracker> provider1,
      Provider<PayBalanceUseCase> provider2, Provider<UserIdFlow> provider3) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  public static PolicyFactory create(Provider<AnalyticsEventsTracker> analyticsEventsTracker,
      Provider<PayBalanceUseCase> payBalanceUseCase, Provider<UserIdFlow> cachedUserIdUseCase) {
    return new PolicyFactory(analyticsEventsTracker, payBalanceUseCase, cachedUserIdUseCase);
  }

  public static AmountViewModel newInstance(AnalyticsEventsTracker analyticsEventsTracker,
      PayBalanceUseCase payBalanceUseCase, UserIdFlow cachedUserIdUseCase) {
    return new AmountViewModel(analyticsEventsTracker, payBalanceUseCase, cachedUserIdUseCase);
  }

  @Override
  public AmountViewModel get() {
    // provider1 is resolved first. If any provider throws, the later ones are not called and no
    // AmountViewModel is made.
    return newInstance(provider1.get(), provider2.get(), provider3.get());
  }
}
