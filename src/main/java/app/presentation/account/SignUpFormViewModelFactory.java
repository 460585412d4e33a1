/*
 * Dagger factory that builds a ReauthViewModel from a SessionManager, a ConnectivityMonitor and a
 * UiStateModel, held in the fields session, navigator and validator respectively.
 */
package app.presentation.account;

import account.SessionManager;

import app.provider.Provider;

import connectivity.ConnectivityMonitor;
import uistate.UiStateModel;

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

  private final Provider<UiStateModel> validator;

  public SignUpFormViewModelFactory(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator, Provider<UiStateModel> validator) {
    this.session = session;
    this.navigator = navigator;
    this.validator = validator;
  }

  /**
   * Asks each of the three providers again on every call and returns a new view model.
   */
  @Override
  public ReauthViewModel get() {
    return newInstance(session.get(), navigator.get(), validator.get());
  }

  public static SignUpFormViewModelFactory create(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator, Provider<UiStateModel> validator) {
    return new SignUpFormViewModelFactory(session, navigator, validator);
  }

  /**
   * Passes the arguments to the ReauthViewModel constructor in this order.
   */
  public static ReauthViewModel newInstance(SessionManager session,
      ConnectivityMonitor navigator, UiStateModel validator) {
    return new ReauthViewModel(session, navigator, validator);
  }
}
