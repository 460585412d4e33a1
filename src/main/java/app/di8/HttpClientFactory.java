/*
 * Turns an HttpClient into an ApiClient. get() reads the client, a ConnectivityMonitor and an
 * error-mapping function from the stored providers and passes them, in that order, to
 * AppComponentModule.AppProvidersImpl.createApiClient. Nothing is cached here, so each get()
 * builds a new ApiClient.
 */
package app.di8;

import app.network.ApiClient;
import app.provider.Provider;

import com.cyrano.core.data.network.HttpError;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function1;

@DaggerGenerated
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.AppHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class HttpClientFactory implements Factory<ApiClient> {
  private final Provider<HttpClient> clientProvider;

  /**
   * Named configProvider, but it supplies the ConnectivityMonitor, which is passed on as the
   * config argument.
   */
  private final Provider<ConnectivityMonitor> configProvider;

  /**
   * A Kotlin function from HttpError to Exception; createApiClient receives it as errorMapper.
   */
  private final Provider<Function1<HttpError, Exception>> errorMapperProvider;

  public HttpClientFactory(Provider<HttpClient> clientProvider,
      Provider<ConnectivityMonitor> configProvider,
      Provider<Function1<HttpError, Exception>> errorMapperProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ApiClient get() {
    // There are three provider reads per call. A failure in any of them propagates before
    // createApiClient runs.
    return provideInstance(clientProvider.get(), configProvider.get(), errorMapperProvider.get());
  }

  public static ApiClient provideInstance(HttpClient client,
      ConnectivityMonitor config,
      Function1<HttpError, Exception> errorMapper) {
    // Throws NullPointerException if createApiClient returns null.
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.createApiClient(client, config, errorMapper));
  }

  public static HttpClientFactory create(Provider<HttpClient> clientProvider,
      Provider<ConnectivityMonitor> configProvider,
      Provider<Function1<HttpError, Exception>> errorMapperProvider) {
    return new HttpClientFactory(clientProvider, configProvider, errorMapperProvider);
  }
}
