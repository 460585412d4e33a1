/*
 * Builds an ApiClient by pulling a DataSource and a SessionTokenProvider from their providers and
 * handing both to AppComponentModule.AppProvidersImpl.provideClient. The factory keeps only the
 * two providers, so every get() asks them again and calls the module anew. A null result is
 * rejected rather than returned.
 */
package app.di8;

import app.api.ApiClient;
import app.deeplink.SessionTokenProvider;
import app.provider.Provider;
import app.source.DataSource;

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
public final class ApiClientFactory implements Factory<ApiClient> {
  private final Provider<DataSource> sourceProvider;

  private final Provider<SessionTokenProvider> otherProvider;

  public ApiClientFactory(Provider<DataSource> sourceProvider,
      Provider<SessionTokenProvider> otherProvider) {
    this.sourceProvider = sourceProvider;
    this.otherProvider = otherProvider;
  }

  @Override
  public ApiClient get() {
    // Java evaluates arguments left to right, so the DataSource is obtained before the
    // SessionTokenProvider, and a throwing source provider stops the second from being called.
    return proxyProvideClient(sourceProvider.get(), otherProvider.get());
  }

  public static ApiClientFactory create(Provider<DataSource> sourceProvider,
      Provider<SessionTokenProvider> otherProvider) {
    return new ApiClientFactory(sourceProvider, otherProvider);
  }

  public static ApiClient proxyProvideClient(DataSource source, SessionTokenProvider other) {
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideClient(source, other));
  }
}
