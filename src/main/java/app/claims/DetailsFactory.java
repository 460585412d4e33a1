/*
 * Produces InsuranceBillingViewModel objects from four providers: a GetBillOverviewUseCase, a
 * PolicyDocumentFetcher, a UserIdFlow and a ViewStateHandler. The constructor or create stores
 * them unchanged. get() resolves each one once per call and forwards the values to newInstance in
 * the order the view model's constructor declares them. No result is kept, so two get() calls give
 * two view models.
 */
package app.claims;

import app.insurance2.PolicyDocumentFetcher;
import app.insurance2.UserIdFlow;
import app.leaderboard.usecase.GetBillOverviewUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.viewstate.ViewStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsFactory implements Factory<InsuranceBillingViewModel> {
  private final Provider<GetBillOverviewUseCase> provider1;

  private final Provider<PolicyDocumentFetcher> provider2;

  private final Provider<UserIdFlow> provider3;

  private final Provider<ViewStateHandler> provider4;

  public DetailsFactory(Provider<GetBillOverviewUseCase> provider1,
      Provider<PolicyDocumentFetcher> provider2, Provider<UserIdFlow> provider3,
      Provider<ViewStateHandler> provider4) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  public static DetailsFactory create(Provider<GetBillOverviewUseCase> overviewUseCase,
      Provider<PolicyDocumentFetcher> policyDocumentUseCase,
      Provider<UserIdFlow> cachedUserIdUseCase, Provider<ViewStateHandler> viewStateHandler) {
    return new DetailsFactory(overviewUseCase, policyDocumentUseCase, cachedUserIdUseCase, viewStateHandler);
  }

  public static InsuranceBillingViewModel newInstance(GetBillOverviewUseCase overviewUseCase,
      PolicyDocumentFetcher policyDocumentUseCase, UserIdFlow cachedUserIdUseCase,
      ViewStateHandler viewStateHandler) {
    return new InsuranceBillingViewModel(overviewUseCase, policyDocumentUseCase, cachedUserIdUseCase, viewStateHandler);
  }

  @Override
  public InsuranceBillingViewModel get() {
    // Each provider is asked once per call, provider1 first and provider4 last. If a provider
    // returns a new object each time, every view model gets its own dependencies.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get());
  }
}
