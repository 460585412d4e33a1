package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager;

import app.network.api.Session;
import app.network.client.RequestClient;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the RewardsBackendManager from the module using the token helper, Session and
 * RequestClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardsBackendManagerFactory implements Factory<RewardsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RequestClient> clientProvider;

  public RewardsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RewardsBackendManager get() {
    // The providers are resolved in argument order (helper, session, client), and each get() makes
    // a new module call.
    return proxyProvideRewardsBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static RewardsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    return new RewardsBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The Session is named api here; the three-argument order must match
   * provideRewardsBackendManager.
   */
  public static RewardsBackendManager proxyProvideRewardsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, Session api, RequestClient requestClient) {
    // A null from the module method is turned into an exception at creation time.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsBackendManager(helper, api, requestClient));
  }
}
