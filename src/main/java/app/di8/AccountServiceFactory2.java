/*
 * Supplies InsurancePolicyConnector instances by resolving an ApiService from the held provider
 * and handing it to DomainModule. The Singleton scope in the annotation is recorded as metadata
 * only. get() keeps no cached result and calls the module again each time.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsurancePolicyConnector;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountServiceFactory2 implements Factory<InsurancePolicyConnector> {
  private final Provider<ApiService> provider;

  public AccountServiceFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public InsurancePolicyConnector get() {
    return provideAccountService(provider.get());
  }

  public static AccountServiceFactory2 create(Provider<ApiService> provider) {
    return new AccountServiceFactory2(provider);
  }

  public static InsurancePolicyConnector provideAccountService(ApiService apiService) {
    // Throws NullPointerException if the module method returns null, so no null connector is ever
    // injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideInsurancePolicyConnector(apiService));
  }
}
