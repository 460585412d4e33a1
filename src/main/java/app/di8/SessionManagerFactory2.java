/*
 * Binds InsuranceConnectStatusLoader in the graph, built by
 * DomainModule.provideInsuranceConnectStatusLoader from the ApiService supplied by the held
 * provider.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceConnectStatusLoader;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerFactory2 implements Factory<InsuranceConnectStatusLoader> {
  private final Provider<ApiService> provider;

  public SessionManagerFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public InsuranceConnectStatusLoader get() {
    return provideSessionManager(provider.get());
  }

  public static SessionManagerFactory2 create(Provider<ApiService> provider) {
    return new SessionManagerFactory2(provider);
  }

  /**
   * Static counterpart of get(). It either returns a non-null loader or throws
   * NullPointerException, and calling it twice calls the module twice.
   */
  public static InsuranceConnectStatusLoader provideSessionManager(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideInsuranceConnectStatusLoader(apiService));
  }
}
