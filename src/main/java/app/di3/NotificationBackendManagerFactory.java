/*
 * Wraps AppModule.provideNotificationBackendManager as a Factory with only two dependencies, an
 * AuthorizationTokenHelper and a SenseApiService. get() resolves both providers, the helper first,
 * and passes them with the module to the static proxy, which calls the module and throws if it
 * returns null. No state is kept besides the module and the two providers, and each get()
 * constructs through the module again.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager;

import app.network.api.SenseApiService;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the NotificationBackendManager; unlike the sibling managers, it takes no BackendErrorTransformer,
 * only the helper and SenseApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationBackendManagerFactory implements Factory<NotificationBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  /**
   * Supplies the SenseApiService passed as the module method's second and last argument.
   */
  private final Provider<SenseApiService> sessionProvider;

  public NotificationBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotificationBackendManager get() {
    // Resolving the helper before the service follows Java's left-to-right argument evaluation; a
    // throw from either provider means the module is not called.
    return proxyProvideNotificationBackendManager(module, helperProvider.get(), sessionProvider.get());
  }

  public static NotificationBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider) {
    return new NotificationBackendManagerFactory(module, helperProvider, sessionProvider);
  }

  /**
   * The SenseApiService arrives as api; the two-argument shape has to match
   * provideNotificationBackendManager.
   */
  public static NotificationBackendManager proxyProvideNotificationBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationBackendManager(helper, api));
  }
}
