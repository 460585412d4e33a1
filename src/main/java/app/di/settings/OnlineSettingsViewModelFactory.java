/*
 * Builds an OnlineSettingsViewModel for Dagger from six dependencies, each held as a Provider.
 * Nothing is resolved when the factory is built; get() asks every provider for an instance and
 * hands the six results to newInstance. That static method is the only place the view model's
 * constructor is called. Both get() and the static create are therefore paths into newInstance,
 * and each call to get() builds a new view model.
 */
package app.di.settings;

import data.settings2.UserRepository;

import javax.inject.Provider;

import analytics.AnalyticsEventsTracker;

import app.viewmodel.SnackbarViewModel;

import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import data.settings.NotificationSettingsFetcher;
import data.settings.NotificationSettingsUpdater;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlineSettingsViewModelFactory implements Factory<OnlineSettingsViewModel> {
  /**
   * Providers are stored rather than instances, so the repository and the other dependencies are
   * resolved on every get() call. None of them is fetched when the factory is created.
   */
  private final Provider<UserRepository> profileRepositoryProvider;

  private final Provider<ConnectivityMonitor> connectivityManagerProvider;

  private final Provider<SnackbarViewModel> snackbarViewModelProvider;

  private final Provider<AnalyticsEventsTracker> analyticsTrackerProvider;

  private final Provider<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider;

  private final Provider<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider;

  /**
   * Stores the six providers exactly as passed, with no null checks. A null provider only fails
   * later, when get() calls it.
   */
  public OnlineSettingsViewModelFactory(
      Provider<UserRepository> profileRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityManagerProvider,
      Provider<SnackbarViewModel> snackbarViewModelProvider,
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider,
      Provider<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider,
      Provider<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.snackbarViewModelProvider = snackbarViewModelProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getUserNotificationSettingsUseCaseProvider = getUserNotificationSettingsUseCaseProvider;
    this.updateUserNotificationSettingsUseCaseProvider = updateUserNotificationSettingsUseCaseProvider;
  }

  @Override
  public OnlineSettingsViewModel get() {
    // Calls the providers left to right in parameter order, then builds the view model. Whether
    // two get() calls share a dependency depends on each provider's own scoping, not on this
    // factory.
    return newInstance(profileRepositoryProvider.get(), connectivityManagerProvider.get(), snackbarViewModelProvider.get(), analyticsTrackerProvider.get(), getUserNotificationSettingsUseCaseProvider.get(), updateUserNotificationSettingsUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It keeps callers independent of how
   * the factory is instantiated.
   */
  public static OnlineSettingsViewModelFactory create(
      Provider<UserRepository> profileRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityManagerProvider,
      Provider<SnackbarViewModel> snackbarViewModelProvider,
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider,
      Provider<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider,
      Provider<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider) {
    return new OnlineSettingsViewModelFactory(profileRepositoryProvider, connectivityManagerProvider, snackbarViewModelProvider, analyticsTrackerProvider, getUserNotificationSettingsUseCaseProvider, updateUserNotificationSettingsUseCaseProvider);
  }

  /**
   * The argument order here must match OnlineSettingsViewModel's constructor. If two same-typed
   * parameters were ever added and swapped, the code would compile but wire them wrongly.
   */
  public static OnlineSettingsViewModel newInstance(UserRepository profileRepository,
      ConnectivityMonitor connectivityManager, SnackbarViewModel snackbarViewModel,
      AnalyticsEventsTracker analyticsTracker,
      NotificationSettingsFetcher getUserNotificationSettingsUseCase,
      NotificationSettingsUpdater updateUserNotificationSettingsUseCase) {
    return new OnlineSettingsViewModel(profileRepository, connectivityManager, snackbarViewModel, analyticsTracker, getUserNotificationSettingsUseCase, updateUserNotificationSettingsUseCase);
  }
}
