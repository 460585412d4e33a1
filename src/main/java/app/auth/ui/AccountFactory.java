/*
 * Builds a LoginViewModel2 for Dagger from a SessionManager, an InsuranceConnectStatusFetcher, a
 * NavigationEventBus and a ConnectivityMonitor. The factory keeps one Provider per dependency.
 * get() pulls a value from each provider and hands them to the static proxyProvideAccount, which
 * calls the view model constructor.
 */
package app.auth.ui;

import account.SessionManager;
import app.insurance2.InsuranceConnectStatusFetcher;
import app.navigation.NavigationEventBus;
import app.provider.Provider;
import connectivity.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountFactory implements Factory<LoginViewModel2> {
  private final Provider<SessionManager> userProvider;

  private final Provider<InsuranceConnectStatusFetcher> apiProvider;

  private final Provider<NavigationEventBus> helperProvider;

  private final Provider<ConnectivityMonitor> tokenProvider;

  public AccountFactory(Provider<SessionManager> userProvider,
      Provider<InsuranceConnectStatusFetcher> apiProvider,
      Provider<NavigationEventBus> helperProvider, Provider<ConnectivityMonitor> tokenProvider) {
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public LoginViewModel2 get() {
    // Every provider is asked again on each call and nothing is cached, so each call builds a new
    // LoginViewModel2 from whatever the providers return at that moment. The argument order must
    // match the constructor.
    return proxyProvideAccount(userProvider.get(), apiProvider.get(), helperProvider.get(), tokenProvider.get());
  }

  public static AccountFactory create(Provider<SessionManager> userProvider,
      Provider<InsuranceConnectStatusFetcher> apiProvider,
      Provider<NavigationEventBus> helperProvider, Provider<ConnectivityMonitor> tokenProvider) {
    return new AccountFactory(userProvider, apiProvider, helperProvider, tokenProvider);
  }

  /**
   * Static, so other generated code can build the view model from values it has already resolved,
   * without a factory instance.
   */
  public static LoginViewModel2 proxyProvideAccount(SessionManager userProvider,
      InsuranceConnectStatusFetcher apiProvider, NavigationEventBus helperProvider,
      ConnectivityMonitor tokenProvider) {
    return new LoginViewModel2(userProvider, apiProvider, helperProvider, tokenProvider);
  }
}
