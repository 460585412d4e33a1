/*
 * Builds a PolicyDocumentFetcher by taking an ApiService from the injected provider and passing it
 * to DomainModule; get() pulls the dependency and defers to the static provide(), which callers
 * already holding an ApiService can use directly.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PolicyDocumentFetcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiClientFactory implements Factory<PolicyDocumentFetcher> {
  private final Provider<ApiService> provider;

  public ApiClientFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public PolicyDocumentFetcher get() {
    // The provider is queried on every call, and no result is cached in this factory.
    return provide(provider.get());
  }

  public static ApiClientFactory create(Provider<ApiService> provider) {
    return new ApiClientFactory(provider);
  }

  public static PolicyDocumentFetcher provide(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyDocumentFetcher(apiService));
  }
}
