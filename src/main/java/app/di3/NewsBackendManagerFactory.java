package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager;

import app.network.api.Session;
import app.network.client.RequestClient;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the NewsBackendManager from the module using the token helper, Session and RequestClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsBackendManagerFactory implements Factory<NewsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RequestClient> clientProvider;

  public NewsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NewsBackendManager get() {
    // Every get() resolves all three providers and calls the module again; any reuse depends on
    // how the provider is wrapped.
    return proxyProvideNewsBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static NewsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    return new NewsBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The Session is passed under the name api; the argument order must match
   * provideNewsBackendManager.
   */
  public static NewsBackendManager proxyProvideNewsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, Session api, RequestClient requestClient) {
    // Checks the module result for null so the failure surfaces at creation time.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsBackendManager(helper, api, requestClient));
  }
}
