package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager;

import app.network.api.Session;
import app.network.client.RequestClient;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the LeaderboardBackendManager from the module using the token helper, Session and
 * RequestClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardBackendManagerFactory implements Factory<LeaderboardBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RequestClient> clientProvider;

  public LeaderboardBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LeaderboardBackendManager get() {
    // Resolves the providers in argument order (helper, session, client) and creates a new module
    // call on every get().
    return proxyProvideLeaderboardBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static LeaderboardBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<Session> sessionProvider,
      Provider<RequestClient> clientProvider) {
    return new LeaderboardBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The Session argument is named api here, but it is the same Session taken from sessionProvider.
   */
  public static LeaderboardBackendManager proxyProvideLeaderboardBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, Session api, RequestClient requestClient) {
    // A null return from provideLeaderboardBackendManager is turned into an exception instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardBackendManager(helper, api, requestClient));
  }
}
