/*
 * Supplies a TripsBackendManager by resolving the token helper, the SenseApiService and the
 * BackendErrorTransformer from three providers and passing them to
 * AppModule.provideTripsBackendManager. The constructor and create store references only, so no
 * provider runs until get. Each get resolves all three again and builds a new manager. The static
 * proxy method does the same build for a caller that already holds the three values.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get does not reuse a manager between calls.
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
public final class TripsBackendManagerFactory implements Factory<TripsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> backendApiProvider;

  private final Provider<BackendErrorTransformer> serviceProvider;

  public TripsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.backendApiProvider = backendApiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TripsBackendManager get() {
    // Providers are resolved in the order the module method expects: helper, API, transformer.
    return proxyProvideTripsBackendManager(module, helperProvider.get(), backendApiProvider.get(), serviceProvider.get());
  }

  public static TripsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> backendApiProvider,
      Provider<BackendErrorTransformer> serviceProvider) {
    return new TripsBackendManagerFactory(module, helperProvider, backendApiProvider, serviceProvider);
  }

  public static TripsBackendManager proxyProvideTripsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService backendApi,
      BackendErrorTransformer service) {
    // A null result from provideTripsBackendManager raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTripsBackendManager(helper, backendApi, service));
  }
}
