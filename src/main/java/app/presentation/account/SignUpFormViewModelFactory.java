package app.presentation.account;

import account.SessionManager;

import app.logout.LogoutViewModel;
import app.provider.Provider;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpFormViewModelFactory implements Factory<ReauthViewModel> {
  private final Provider<SessionManager> session;

  private final Provider<ConnectivityMonitor> navigator;

  private final Provider<LogoutViewModel> validator;

  public SignUpFormViewModelFactory(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator, Provider<LogoutViewModel> validator) {
    this.session = session;
    this.navigator = navigator;
    this.validator = validator;
  }

  @Override
  public ReauthViewModel get() {
    // Argument order must match the ReauthViewModel constructor.
    return newInstance(session.get(), navigator.get(), validator.get());
  }

  public static SignUpFormViewModelFactory create(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator, Provider<LogoutViewModel> validator) {
    return new SignUpFormViewModelFactory(session, navigator, validator);
  }

  public static ReauthViewModel newInstance(SessionManager session,
      ConnectivityMonitor navigator, LogoutViewModel validator) {
    return new ReauthViewModel(session, navigator, validator);
  }
}
