/*
 * Supplies LoginViewModel instances to dependency injection from two stored providers, one for
 * InsuranceLoginFlowProvider and one for InsurancePolicyConnector. The constructor or the static
 * create keeps the providers. Each get() asks both for a current value and passes them, in the
 * same order, to newInstance, which calls the LoginViewModel constructor.
 */
package app.claims;

import app.insurance2.InsuranceLoginFlowProvider;
import app.insurance2.InsurancePolicyConnector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory; a new LoginViewModel comes back from every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimFactory implements Factory<LoginViewModel> {
  private final Provider<InsuranceLoginFlowProvider> provider1;

  private final Provider<InsurancePolicyConnector> provider2;

  public ClaimFactory(Provider<InsuranceLoginFlowProvider> provider1,
      Provider<InsurancePolicyConnector> provider2) {
    this.provider1 = provider1;
    this.provider2 = provider2;
  }

  public static ClaimFactory create(Provider<InsuranceLoginFlowProvider> loginUseCaseProvider,
      Provider<InsurancePolicyConnector> insurancePolicyConnector) {
    return new ClaimFactory(loginUseCaseProvider, insurancePolicyConnector);
  }

  public static LoginViewModel newInstance(InsuranceLoginFlowProvider loginUseCaseProvider,
      InsurancePolicyConnector insurancePolicyConnector) {
    return new LoginViewModel(loginUseCaseProvider, insurancePolicyConnector);
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates arguments left to right, so provider1 is queried before provider2. If either
    // get() throws, no view model is built and the exception reaches the caller.
    return newInstance(provider1.get(), provider2.get());
  }
}
