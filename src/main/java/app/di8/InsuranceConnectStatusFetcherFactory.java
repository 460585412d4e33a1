/*
 * Creates an InsuranceConnectStatusFetcher from an ApiService through
 * DomainModule.INSTANCE.provideInsuranceConnectStatusFetcher. The provider is consulted on every
 * get(). The static proxy applies the non-null check, and both provision paths in this factory go
 * through it.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceConnectStatusFetcher;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsuranceConnectStatusFetcherFactory implements Factory<InsuranceConnectStatusFetcher> {
  private final Provider<ApiService> dependencyProvider;

  // Keeps only the provider reference; no ApiService is fetched until get() runs.
  public InsuranceConnectStatusFetcherFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public InsuranceConnectStatusFetcher get() {
    return proxyProvideInsuranceConnectStatusFetcher(dependencyProvider.get());
  }

  public static InsuranceConnectStatusFetcherFactory create(
      Provider<ApiService> dependencyProvider) {
    return new InsuranceConnectStatusFetcherFactory(dependencyProvider);
  }

  public static InsuranceConnectStatusFetcher proxyProvideInsuranceConnectStatusFetcher(
      ApiService dependency) {
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideInsuranceConnectStatusFetcher(dependency));
  }
}
