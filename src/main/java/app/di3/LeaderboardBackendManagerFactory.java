/*
 * Turns the module's provideLeaderboardBackendManager into a Factory. get() pulls an
 * AuthorizationTokenHelper, a SenseApiService and a BackendErrorTransformer from the three stored
 * providers and hands them, with the module, to the static proxy, which calls the module and
 * rejects a null result. The constructor and create() only store references, so nothing is
 * resolved until get() runs, and nothing here caches the manager.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the LeaderboardBackendManager from the module using the token helper, SenseApiService and
 * BackendErrorTransformer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardBackendManagerFactory implements Factory<LeaderboardBackendManager> {
  /**
   * The module whose provide method does the actual construction; the same instance is used on
   * every get() call.
   */
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  /**
   * This provider supplies the SenseApiService that becomes the module method's second argument.
   */
  private final Provider<SenseApiService> sessionProvider;

  private final Provider<BackendErrorTransformer> clientProvider;

  public LeaderboardBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LeaderboardBackendManager get() {
    // Java evaluates arguments left to right, so the helper is resolved first, then the service,
    // then the error transformer; if any provider throws, the module is never reached.
    return proxyProvideLeaderboardBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static LeaderboardBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    return new LeaderboardBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The SenseApiService argument is named api here, but it is the same SenseApiService taken from sessionProvider.
   */
  public static LeaderboardBackendManager proxyProvideLeaderboardBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api, BackendErrorTransformer requestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardBackendManager(helper, api, requestClient));
  }
}
