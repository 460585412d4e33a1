/*
 * Bridges AppModule.provideNotificationsCenterBackendManager to the Factory interface. The
 * constructor and create() only capture the module and three providers; get() resolves the token
 * helper, the SenseApiService and the BackendErrorTransformer in that order and forwards them
 * through the static proxy. That proxy calls the module and throws a NullPointerException if the
 * result is null, so no null manager leaves this class. No result is cached here, so each get()
 * builds through the module again.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the NotificationsCenterBackendManager from the module using the token helper, SenseApiService and
 * BackendErrorTransformer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationsCenterBackendManagerFactory implements Factory<NotificationsCenterBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> sessionProvider;

  /**
   * Supplies the BackendErrorTransformer, which the proxy receives under the name requestClient.
   */
  private final Provider<BackendErrorTransformer> clientProvider;

  public NotificationsCenterBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationsCenterBackendManager get() {
    // All three providers are asked for a value on every call, so this path always goes through
    // them, unlike the static proxy, which takes ready values.
    return proxyProvideNotificationsCenterBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static NotificationsCenterBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    // Only wraps the arguments in a new factory; no dependency is touched until get().
    return new NotificationsCenterBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; the SenseApiService parameter is
   * named api.
   */
  public static NotificationsCenterBackendManager proxyProvideNotificationsCenterBackendManager(
      AppModule instance, AuthorizationTokenHelper helper, SenseApiService api,
      BackendErrorTransformer requestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsCenterBackendManager(helper, api, requestClient));
  }
}
