/*
 * Builds InsuranceLoginViewModel objects from five providers: an InsuranceLoginUseCase, an
 * InsuranceInfoUrlFetcher, an InsuranceConnectStatusLoader, an AutoPolicyFlowProvider and an
 * InsurancePolicyConnector. The constructor or create stores the providers. get() asks each one
 * for a value once per call and hands the five values to newInstance, which passes them in the
 * same order to the view model constructor. Each call yields a new view model.
 * InsurancePolicyConnector is also a dependency of the LoginViewModel that ClaimFactory builds.
 */
package app.claims;

import app.insurance2.AutoPolicyFlowProvider;
import app.insurance2.InsuranceConnectStatusLoader;
import app.insurance2.InsuranceInfoUrlFetcher;
import app.insurance2.InsuranceLoginUseCase;
import app.insurance2.InsurancePolicyConnector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolicyholderFactory implements Factory<InsuranceLoginViewModel> {
  private final Provider<InsuranceLoginUseCase> provider1;

  private final Provider<InsuranceInfoUrlFetcher> provider2;

  private final Provider<InsuranceConnectStatusLoader> provider3;

  private final Provider<AutoPolicyFlowProvider> provider4;

  private final Provider<InsurancePolicyConnector> provider5;

  public PolicyholderFactory(Provider<InsuranceLoginUseCase> provider1,
      Provider<InsuranceInfoUrlFetcher> provider2, Provider<InsuranceConnectStatusLoader> provider3,
      Provider<AutoPolicyFlowProvider> provider4, Provider<InsurancePolicyConnector> provider5) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
  }

  /**
   * Values reach the fields and the view model by position only, not by parameter name. This order
   * must stay aligned with the constructor, newInstance and get().
   */
  public static PolicyholderFactory create(Provider<InsuranceLoginUseCase> insuranceLoginUseCase,
      Provider<InsuranceInfoUrlFetcher> insuranceInfoUrlFetcher,
      Provider<InsuranceConnectStatusLoader> insuranceLoginStatusLoader,
      Provider<AutoPolicyFlowProvider> policyDetailsUseCase,
      Provider<InsurancePolicyConnector> policyEventUseCase) {
    return new PolicyholderFactory(insuranceLoginUseCase, insuranceInfoUrlFetcher, insuranceLoginStatusLoader, policyDetailsUseCase, policyEventUseCase);
  }

  public static InsuranceLoginViewModel newInstance(InsuranceLoginUseCase insuranceLoginUseCase,
      InsuranceInfoUrlFetcher insuranceInfoUrlFetcher,
      InsuranceConnectStatusLoader insuranceLoginStatusLoader,
      AutoPolicyFlowProvider policyDetailsUseCase, InsurancePolicyConnector policyEventUseCase) {
    return new InsuranceLoginViewModel(insuranceLoginUseCase, insuranceInfoUrlFetcher, insuranceLoginStatusLoader, policyDetailsUseCase, policyEventUseCase);
  }

  @Override
  public InsuranceLoginViewModel get() {
    // Java evaluates these five calls left to right. An exception from one skips the rest and no
    // view model is returned.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
  }
}
