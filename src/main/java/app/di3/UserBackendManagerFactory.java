/*
 * Adapts AppModule.provideUserBackendManager to a Factory that needs four dependencies: an
 * AuthorizationTokenHelper, a SenseApiService, a BackendErrorTransformer and a UserMapper. get()
 * resolves them from the stored providers in that order and passes them to the static proxy, which
 * calls the module and throws if it returns null. The constructor and create() only store
 * references, and nothing caches the manager, so each get() constructs through the module again.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import app.mapper.UserMapper;
import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the UserBackendManager, the only manager here that also needs UserMapper alongside
 * the helper, SenseApiService and client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserBackendManagerFactory implements Factory<UserBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> sessionProvider;

  private final Provider<BackendErrorTransformer> clientProvider;

  /**
   * Supplies the UserMapper, passed to the module as the fourth argument, named userPreferences in
   * the proxy.
   */
  private final Provider<UserMapper> preferencesProvider;

  public UserBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider, Provider<UserMapper> preferencesProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserBackendManager get() {
    // The four providers are read left to right, so the helper is resolved first and the mapper
    // last; a throw from an earlier provider skips the later ones and the module.
    return proxyProvideUserBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get(), preferencesProvider.get());
  }

  public static UserBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider, Provider<UserMapper> preferencesProvider) {
    return new UserBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider, preferencesProvider);
  }

  /**
   * The argument order helper, api (the SenseApiService), requestClient, userPreferences must stay aligned
   * with provideUserBackendManager.
   */
  public static UserBackendManager proxyProvideUserBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api, BackendErrorTransformer requestClient,
      UserMapper userPreferences) {
    // checkNotNullFromProvides raises a NullPointerException when provideUserBackendManager
    // returns null, so get() always yields a manager or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBackendManager(helper, api, requestClient, userPreferences));
  }
}
