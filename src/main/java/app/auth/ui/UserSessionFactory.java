/*
 * Produces a PasswordResetViewModel for Dagger from a SessionManager and a ConnectivityMonitor.
 * Both providers are held from construction. Every get() asks each provider for a value and passes
 * the two values to proxyProvideUserSession, which calls the constructor.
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
public final class UserSessionFactory implements Factory<PasswordResetViewModel> {
  private final Provider<SessionManager> userProvider;

  private final Provider<ConnectivityMonitor> tokenProvider;

  public UserSessionFactory(Provider<SessionManager> userProvider,
      Provider<ConnectivityMonitor> tokenProvider) {
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    // Unlike TokenSessionFactory, this factory passes the SessionManager first, which matches the
    // order of this view model's constructor.
    return proxyProvideUserSession(userProvider.get(), tokenProvider.get());
  }

  public static UserSessionFactory create(Provider<SessionManager> userProvider,
      Provider<ConnectivityMonitor> tokenProvider) {
    return new UserSessionFactory(userProvider, tokenProvider);
  }

  /**
   * Builds the view model from instances that are already resolved. Within this class, only get()
   * calls it.
   */
  public static PasswordResetViewModel proxyProvideUserSession(SessionManager userProvider,
      ConnectivityMonitor tokenProvider) {
    return new PasswordResetViewModel(userProvider, tokenProvider);
  }
}
