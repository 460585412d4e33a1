/*
 * Adapts provideMonthlyStatsBackendManager on AppModule to the Factory contract. The constructor
 * keeps the module and three providers; each get() resolves the token helper, the SenseApiService
 * and the BackendErrorTransformer, then passes them through the static proxy, which forwards them
 * to the module and throws on a null result. The Singleton scope named in the annotation is not
 * enforced here, because get() builds anew through the module on every call.
 */
package app.di3;

import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;
import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManager;

import app.network.api.SenseApiService;
import app.state2.BackendErrorTransformer;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the MonthlyStatsBackendManager from the module using the token helper, SenseApiService and
 * BackendErrorTransformer.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsBackendManagerFactory implements Factory<MonthlyStatsBackendManager> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  private final Provider<SenseApiService> sessionProvider;

  /**
   * Supplies the BackendErrorTransformer that the module receives as its third argument, named
   * requestClient in the proxy.
   */
  private final Provider<BackendErrorTransformer> clientProvider;

  public MonthlyStatsBackendManagerFactory(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MonthlyStatsBackendManager get() {
    // Every call resolves all three providers afresh before asking the module, so whatever those
    // providers return at that moment is what the manager is built with.
    return proxyProvideMonthlyStatsBackendManager(module, helperProvider.get(), sessionProvider.get(), clientProvider.get());
  }

  public static MonthlyStatsBackendManagerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider,
      Provider<BackendErrorTransformer> clientProvider) {
    // A plain constructor call; no provider is invoked here, so wiring order among factories does
    // not matter until get() is first called.
    return new MonthlyStatsBackendManagerFactory(module, helperProvider, sessionProvider, clientProvider);
  }

  /**
   * The SenseApiService parameter is named api; the arguments must keep the order helper, session, client
   * to match the module method.
   */
  public static MonthlyStatsBackendManager proxyProvideMonthlyStatsBackendManager(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService api, BackendErrorTransformer requestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonthlyStatsBackendManager(helper, api, requestClient));
  }
}
