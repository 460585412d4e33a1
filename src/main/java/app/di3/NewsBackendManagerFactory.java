/*
 * Exposes AppModule.provideNewsBackendManager as a Factory of NewsBackendManager. get() draws one
 * value from each of three providers (token helper, SenseApiService, BackendErrorTransformer) and
 * delegates to the static proxy, which calls the module and turns a null return into an exception.
 * The empty qualifier list means this binding answers unqualified NewsBackendManager requests.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the NewsBackendManager from the module using the token helper, SenseApiService and BackendErrorTransformer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsBackendManagerFactory implements Factory<NewsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  /**
   * Source of the SenseApiService; it is queried on each get() rather than once at construction.
   */
  private final Provider<SenseApiService> sessionProvider;

  private final Provider<BackendErrorTransformer> clientProvider;

  public NewsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsBackendManager get() {
    // The providers are read in argument order, helper, service, transformer, so a failure in an
    // earlier provider stops the later ones from being called.
    return proxyProvideNewsBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static NewsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    return new NewsBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The SenseApiService is passed under the name api; the argument order must match
   * provideNewsBackendManager.
   */
  public static NewsBackendManager proxyProvideNewsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api, BackendErrorTransformer requestClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsBackendManager(helper, api, requestClient));
  }
}
