/*
 * Supplies a LoginViewModel to Dagger, built from a FirebaseAuth plus a SessionManager, an
 * AnalyticsEventsTracker, a NavigationEventBus, an InsuranceConnectStatusFetcher and a
 * ConnectivityMonitor. The constructor or create() fills the six Provider fields once. Each get()
 * reads all six and passes the results, in constructor order, to proxyProvideAuthRepository, which
 * does the construction.
 */
package app.auth.ui;

import com.google.firebase.auth.FirebaseAuth;

import account.SessionManager;
import analytics.AnalyticsEventsTracker;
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
public final class AuthRepositoryFactory implements Factory<LoginViewModel> {
  /**
   * Supplies the FirebaseAuth handle, which comes first in every argument list here and in the
   * LoginViewModel constructor.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SessionManager> userProvider;

  private final Provider<AnalyticsEventsTracker> prefsProvider;

  private final Provider<NavigationEventBus> helperProvider;

  private final Provider<InsuranceConnectStatusFetcher> apiProvider;

  private final Provider<ConnectivityMonitor> tokenProvider;

  public AuthRepositoryFactory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SessionManager> userProvider, Provider<AnalyticsEventsTracker> prefsProvider,
      Provider<NavigationEventBus> helperProvider,
      Provider<InsuranceConnectStatusFetcher> apiProvider,
      Provider<ConnectivityMonitor> tokenProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.userProvider = userProvider;
    this.prefsProvider = prefsProvider;
    this.helperProvider = helperProvider;
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached, so each call yields a new LoginViewModel. The providers are read left to
    // right, which fixes the order in which each is asked for its value.
    return proxyProvideAuthRepository(firebaseAuthProvider.get(), userProvider.get(), prefsProvider.get(), helperProvider.get(), apiProvider.get(), tokenProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SessionManager> userProvider, Provider<AnalyticsEventsTracker> prefsProvider,
      Provider<NavigationEventBus> helperProvider,
      Provider<InsuranceConnectStatusFetcher> apiProvider,
      Provider<ConnectivityMonitor> tokenProvider) {
    return new AuthRepositoryFactory(firebaseAuthProvider, userProvider, prefsProvider, helperProvider, apiProvider, tokenProvider);
  }

  /**
   * Takes instances that are already resolved, so other generated code can build the view model
   * without going through a factory object.
   */
  public static LoginViewModel proxyProvideAuthRepository(FirebaseAuth firebaseAuthProvider,
      SessionManager userProvider, AnalyticsEventsTracker prefsProvider,
      NavigationEventBus helperProvider, InsuranceConnectStatusFetcher apiProvider,
      ConnectivityMonitor tokenProvider) {
    return new LoginViewModel(firebaseAuthProvider, userProvider, prefsProvider, helperProvider, apiProvider, tokenProvider);
  }
}
