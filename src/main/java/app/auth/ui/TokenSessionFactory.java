/*
 * Produces a RegisterViewModel for Dagger from a ConnectivityMonitor and a SessionManager. The two
 * Provider fields are stored at construction. get() reads both and forwards them to
 * proxyProvideTokenSession, which calls the constructor.
 */
package app.auth.ui;

import account.SessionManager;
import app.provider.Provider;
import connectivity.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenSessionFactory implements Factory<RegisterViewModel> {
  private final Provider<ConnectivityMonitor> tokenProvider;

  private final Provider<SessionManager> userProvider;

  public TokenSessionFactory(Provider<ConnectivityMonitor> tokenProvider,
      Provider<SessionManager> userProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The ConnectivityMonitor comes first, matching the RegisterViewModel constructor. No result
    // is kept between calls.
    return proxyProvideTokenSession(tokenProvider.get(), userProvider.get());
  }

  public static TokenSessionFactory create(Provider<ConnectivityMonitor> tokenProvider,
      Provider<SessionManager> userProvider) {
    return new TokenSessionFactory(tokenProvider, userProvider);
  }

  /**
   * Static entry point that takes resolved values, so callers can skip the factory instance.
   */
  public static RegisterViewModel proxyProvideTokenSession(ConnectivityMonitor tokenProvider,
      SessionManager userProvider) {
    return new RegisterViewModel(tokenProvider, userProvider);
  }
}
