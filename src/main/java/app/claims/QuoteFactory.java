/*
 * Supplies InsuranceViewModel objects from seven providers: an InsuranceConnectStatusLoader, an
 * AutoPolicyStatusFetcher, a UserIdFlow, an AnalyticsEventsTracker, an InsuranceInfoUrlFetcher, a
 * PolicyStatusFlowProvider and a Router. The constructor or create keeps the providers. get()
 * resolves each one in declaration order and passes the values to newInstance, which is a plain
 * call to the view model constructor. This class caches no view model, so each get() gives a
 * separate instance, whatever sharing the providers apply to their own values.
 */
package app.claims;

import analytics.AnalyticsEventsTracker;
import app.di.singleton.Router;
import app.insurance2.AutoPolicyStatusFetcher;
import app.insurance2.InsuranceConnectStatusLoader;
import app.insurance2.InsuranceInfoUrlFetcher;
import app.insurance2.PolicyStatusFlowProvider;
import app.insurance2.UserIdFlow;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuoteFactory implements Factory<InsuranceViewModel> {
  private final Provider<InsuranceConnectStatusLoader> provider1;

  private final Provider<AutoPolicyStatusFetcher> provider2;

  private final Provider<UserIdFlow> provider3;

  private final Provider<AnalyticsEventsTracker> provider4;

  private final Provider<InsuranceInfoUrlFetcher> provider5;

  private final Provider<PolicyStatusFlowProvider> provider6;

  private final Provider<Router> provider7;

  public QuoteFactory(Provider<InsuranceConnectStatusLoader> provider1,
      Provider<AutoPolicyStatusFetcher> provider2, Provider<UserIdFlow> provider3,
      Provider<AnalyticsEventsTracker> provider4, Provider<InsuranceInfoUrlFetcher> provider5,
      Provider<PolicyStatusFlowProvider> provider6, Provider<Router> provider7) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }

  public static QuoteFactory create(Provider<InsuranceConnectStatusLoader> loginStatus,
      Provider<AutoPolicyStatusFetcher> autoPolicyStatus, Provider<UserIdFlow> cachedUserIdUseCase,
      Provider<AnalyticsEventsTracker> analyticsEventsTracker,
      Provider<InsuranceInfoUrlFetcher> infoUrlFetcher, Provider<PolicyStatusFlowProvider> policyStatus,
      Provider<Router> router) {
    // All seven types differ, so a reordered argument list fails to compile instead of silently
    // swapping dependencies.
    return new QuoteFactory(loginStatus, autoPolicyStatus, cachedUserIdUseCase, analyticsEventsTracker, infoUrlFetcher, policyStatus, router);
  }

  public static InsuranceViewModel newInstance(InsuranceConnectStatusLoader loginStatus,
      AutoPolicyStatusFetcher autoPolicyStatus, UserIdFlow cachedUserIdUseCase,
      AnalyticsEventsTracker analyticsEventsTracker, InsuranceInfoUrlFetcher infoUrlFetcher,
      PolicyStatusFlowProvider policyStatus, Router router) {
    return new InsuranceViewModel(loginStatus, autoPolicyStatus, cachedUserIdUseCase, analyticsEventsTracker, infoUrlFetcher, policyStatus, router);
  }

  @Override
  public InsuranceViewModel get() {
    // Arguments are evaluated left to right, so provider1 runs first and provider7 last. A
    // throwing provider ends the call before any view model exists.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get());
  }
}
