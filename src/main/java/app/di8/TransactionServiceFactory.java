/*
 * Provides an InsuranceLoginUseCase by resolving an ApiService from the held provider and passing
 * it to DomainModule.provideInsuranceLoginUseCase. Nothing is cached here: every get() resolves
 * the ApiService again and calls the module. A null result makes the null check throw
 * NullPointerException instead of reaching an injection site.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceLoginUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TransactionServiceFactory implements Factory<InsuranceLoginUseCase> {
  private final Provider<ApiService> provider;

  public TransactionServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public InsuranceLoginUseCase get() {
    return provideTransactionService(provider.get());
  }

  public static TransactionServiceFactory create(Provider<ApiService> provider) {
    return new TransactionServiceFactory(provider);
  }

  public static InsuranceLoginUseCase provideTransactionService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideInsuranceLoginUseCase(apiService));
  }
}
