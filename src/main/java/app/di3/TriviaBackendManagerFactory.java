/*
 * Supplies a TriviaBackendManager by resolving the token helper, the SenseApiService and the
 * BackendErrorTransformer from providers and passing them to
 * AppModule.provideTriviaBackendManager. Creating the factory only keeps references, so provider
 * resolution waits until get. Every get resolves each provider and builds a new manager. The
 * static proxy method offers the same build from values a caller already has.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is recorded but not enforced here; each get builds a new manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriviaBackendManagerFactory implements Factory<TriviaBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> backendApiProvider;

  private final Provider<BackendErrorTransformer> serviceProvider;

  public TriviaBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.backendApiProvider = backendApiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TriviaBackendManager get() {
    // Arguments follow provideTriviaBackendManager's order: helper, API, then transformer.
    return proxyProvideTriviaBackendManager(module, helperProvider.get(), backendApiProvider.get(), serviceProvider.get());
  }

  public static TriviaBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    return new TriviaBackendManagerFactory(module, helperProvider, backendApiProvider, serviceProvider);
  }

  public static TriviaBackendManager proxyProvideTriviaBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService backendApi,
      BackendErrorTransformer service) {
    // If the module returns null, NullPointerException is thrown here rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideTriviaBackendManager(helper, backendApi, service));
  }
}
