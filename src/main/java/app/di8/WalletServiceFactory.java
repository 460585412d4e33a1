/*
 * Binds an InsuranceInfoUrlFetcher, created by DomainModule.provideInsuranceInfoUrlFetcher from
 * the ApiService that the held provider returns. create() and the constructor only store the
 * provider, so no ApiService is resolved until get() is first called. Every later get() resolves
 * it and calls the module again, with null rejected.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceInfoUrlFetcher;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WalletServiceFactory implements Factory<InsuranceInfoUrlFetcher> {
  private final Provider<ApiService> provider;

  public WalletServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public InsuranceInfoUrlFetcher get() {
    return provideWalletService(provider.get());
  }

  public static WalletServiceFactory create(Provider<ApiService> provider) {
    return new WalletServiceFactory(provider);
  }

  public static InsuranceInfoUrlFetcher provideWalletService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideInsuranceInfoUrlFetcher(apiService));
  }
}
