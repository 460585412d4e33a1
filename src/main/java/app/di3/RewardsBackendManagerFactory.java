/*
 * Makes AppModule.provideRewardsBackendManager available as a Factory of RewardsBackendManager.
 * Each get() asks the three providers for a token helper, a SenseApiService and a
 * BackendErrorTransformer, then calls the static proxy, which invokes the module with them and
 * refuses a null result by throwing. Holding only the module and the providers, the class keeps no
 * other state and builds a new manager through the module on each get().
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the RewardsBackendManager from the module using the token helper, SenseApiService and
 * BackendErrorTransformer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardsBackendManagerFactory implements Factory<RewardsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  /**
   * Provider of the SenseApiService, which is the module method's second argument.
   */
  private final Provider<SenseApiService> sessionProvider;

  private final Provider<BackendErrorTransformer> clientProvider;

  public RewardsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RewardsBackendManager get() {
    // Arguments are evaluated left to right, so the helper provider runs before the service and
    // transformer providers; an exception from any of them leaves the module uncalled.
    return proxyProvideRewardsBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static RewardsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    return new RewardsBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The SenseApiService is named api here; the three-argument order must match
   * provideRewardsBackendManager.
   */
  public static RewardsBackendManager proxyProvideRewardsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api, BackendErrorTransformer requestClient) {
    // A null return from provideRewardsBackendManager becomes a NullPointerException here rather
    // than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsBackendManager(helper, api, requestClient));
  }
}
