/*
 * Supplies a BadgesBackendManager by resolving a token helper, the SenseApiService and a
 * BackendErrorTransformer from three providers and handing them to
 * AppModule.provideBadgesBackendManager. Building the factory through create or the constructor
 * only stores references, so providers that are not yet usable are not touched until get. Each get
 * resolves all three providers and builds a new manager. The static proxy method does the same
 * build from values already resolved.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get itself never caches and builds anew on each call.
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
public final class BadgesBackendManagerFactory implements Factory<BadgesBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> backendApiProvider;

  private final Provider<BackendErrorTransformer> serviceProvider;

  public BadgesBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.backendApiProvider = backendApiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BadgesBackendManager get() {
    // Providers are resolved in the module method's parameter order: helper, API, transformer.
    return proxyProvideBadgesBackendManager(module, helperProvider.get(), backendApiProvider.get(), serviceProvider.get());
  }

  public static BadgesBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    return new BadgesBackendManagerFactory(module, helperProvider, backendApiProvider, serviceProvider);
  }

  public static BadgesBackendManager proxyProvideBadgesBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService backendApi,
      BackendErrorTransformer service) {
    // A null result from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgesBackendManager(helper, backendApi, service));
  }
}
