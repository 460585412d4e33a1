/*
 * Supplies a PolicyDocumentsFlow built by DomainModule from an ApiService; get() resolves the
 * stored provider and hands the service to the static provide(), which callers can also invoke
 * directly.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PolicyDocumentsFlow;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClaimsApiFactory implements Factory<PolicyDocumentsFlow> {
  private final Provider<ApiService> provider;

  public ClaimsApiFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public PolicyDocumentsFlow get() {
    // Each call queries the provider afresh.
    return provide(provider.get());
  }

  public static ClaimsApiFactory create(Provider<ApiService> provider) {
    return new ClaimsApiFactory(provider);
  }

  public static PolicyDocumentsFlow provide(ApiService apiService) {
    // A null from providePolicyDocumentsFlow makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyDocumentsFlow(apiService));
  }
}
