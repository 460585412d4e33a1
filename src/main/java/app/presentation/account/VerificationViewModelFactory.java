/*
 * Dagger factory that builds a VerificationViewModel from a SessionManager, a ConnectivityMonitor
 * held in the field navigator, and an AnalyticsEventsTracker.
 */
package app.presentation.account;

import account.SessionManager;

import analytics.AnalyticsEventsTracker;

import app.provider.Provider;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationViewModelFactory implements Factory<VerificationViewModel> {
  private final Provider<SessionManager> session;

  private final Provider<ConnectivityMonitor> navigator;

  private final Provider<AnalyticsEventsTracker> analytics;

  public VerificationViewModelFactory(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator,
      Provider<AnalyticsEventsTracker> analytics) {
    this.session = session;
    this.navigator = navigator;
    this.analytics = analytics;
  }

  /**
   * Each call reads all three providers and constructs a new VerificationViewModel. Its
   * constructor sends an analytics event, so every get() logs that event once.
   */
  @Override
  public VerificationViewModel get() {
    return newInstance(session.get(), navigator.get(), analytics.get());
  }

  /**
   * Only stores the providers; nothing is created until get is called.
   */
  public static VerificationViewModelFactory create(Provider<SessionManager> session,
      Provider<ConnectivityMonitor> navigator, Provider<AnalyticsEventsTracker> analytics) {
    return new VerificationViewModelFactory(session, navigator, analytics);
  }

  public static VerificationViewModel newInstance(SessionManager session,
      ConnectivityMonitor navigator, AnalyticsEventsTracker analytics) {
    return new VerificationViewModel(session, navigator, analytics);
  }
}
