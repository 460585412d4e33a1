/*
 * Builds CodeVerificationFragmentViewModel instances from six providers: a verification backend
 * manager, a user repository, a rewards source, a connectivity monitor, a UiStateModel and an
 * analytics tracker. The constructor stores the providers. get() asks each one for a value in the
 * view model's parameter order, and newInstance calls the constructor with those values. create
 * wraps the constructor for callers that want a static factory method. A new view model is built
 * on each get() call.
 */
package app.verification.factory;

import javax.inject.Provider;

import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager;
import com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import connectivity.ConnectivityMonitor;

import user.UserRepository;
import app.rewards2.RewardsSource;
import uistate.UiStateModel;
import analytics.AnalyticsEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeVerificationViewModelFactory implements Factory<CodeVerificationFragmentViewModel> {
  /**
   * All six provider fields are final and assigned only in the constructor, so a factory instance
   * always draws from the same providers.
   */
  private final Provider<VerificationBackendManager> verificationBackendManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RewardsSource> rewardsSourceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * A UiStateModel is injected as a plain dependency, so each get() also requests a new one
   * from its own provider rather than from a ViewModel store.
   */
  private final Provider<UiStateModel> logoutViewModelProvider;

  private final Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  public CodeVerificationViewModelFactory(
      Provider<VerificationBackendManager> verificationBackendManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UiStateModel> logoutViewModelProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider) {
    this.verificationBackendManagerProvider = verificationBackendManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rewardsSourceProvider = rewardsSourceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.logoutViewModelProvider = logoutViewModelProvider;
    this.analyticsEventsTrackerProvider = analyticsEventsTrackerProvider;
  }

  @Override
  public CodeVerificationFragmentViewModel get() {
    // Calls the providers in this order: verification manager, user repository, rewards source,
    // connectivity monitor, UI state, analytics. The fifth value fills the constructor parameter
    // named logoutViewModel.
    return newInstance(verificationBackendManagerProvider.get(), userRepositoryProvider.get(), rewardsSourceProvider.get(), connectivityMonitorProvider.get(), logoutViewModelProvider.get(), analyticsEventsTrackerProvider.get());
  }

  public static CodeVerificationViewModelFactory create(
      Provider<VerificationBackendManager> verificationBackendManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UiStateModel> logoutViewModelProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider) {
    return new CodeVerificationViewModelFactory(verificationBackendManagerProvider, userRepositoryProvider, rewardsSourceProvider, connectivityMonitorProvider, logoutViewModelProvider, analyticsEventsTrackerProvider);
  }

  /**
   * Parameters map one to one onto the CodeVerificationFragmentViewModel constructor; no argument
   * is checked or altered here.
   */
  public static CodeVerificationFragmentViewModel newInstance(
      VerificationBackendManager verificationBackendManager, UserRepository userRepository,
      RewardsSource rewardsSource, ConnectivityMonitor connectivityMonitor,
      UiStateModel logoutViewModel, AnalyticsEventsTracker analyticsEventsTracker) {
    return new CodeVerificationFragmentViewModel(verificationBackendManager, userRepository, rewardsSource, connectivityMonitor, logoutViewModel, analyticsEventsTracker);
  }
}
