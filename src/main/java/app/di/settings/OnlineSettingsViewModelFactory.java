package app.di.settings;

import app.user.UserRepository;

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
   * Each provider is resolved lazily on every get(), so dependencies are fetched only when a view
   * model is built.
   */
  private final be.a<UserRepository> profileRepositoryProvider;

  private final be.a<ConnectivityMonitor> connectivityManagerProvider;

  private final be.a<SnackbarViewModel> snackbarViewModelProvider;

  private final be.a<AnalyticsEventsTracker> analyticsTrackerProvider;

  private final be.a<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider;

  private final be.a<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider;

  public OnlineSettingsViewModelFactory(
      be.a<UserRepository> profileRepositoryProvider,
      be.a<ConnectivityMonitor> connectivityManagerProvider,
      be.a<SnackbarViewModel> snackbarViewModelProvider,
      be.a<AnalyticsEventsTracker> analyticsTrackerProvider,
      be.a<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider,
      be.a<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.snackbarViewModelProvider = snackbarViewModelProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.getUserNotificationSettingsUseCaseProvider = getUserNotificationSettingsUseCaseProvider;
    this.updateUserNotificationSettingsUseCaseProvider = updateUserNotificationSettingsUseCaseProvider;
  }

  @Override
  public OnlineSettingsViewModel get() {
    // Providers are resolved in constructor-argument order, and each call yields a new view model.
    // Any provider that throws aborts construction before the view model exists.
    return newInstance(profileRepositoryProvider.get(), connectivityManagerProvider.get(), snackbarViewModelProvider.get(), analyticsTrackerProvider.get(), getUserNotificationSettingsUseCaseProvider.get(), updateUserNotificationSettingsUseCaseProvider.get());
  }

  /**
   * This is equivalent to the constructor, and it keeps provider order identical to newInstance's
   * parameters.
   */
  public static OnlineSettingsViewModelFactory create(
      be.a<UserRepository> profileRepositoryProvider,
      be.a<ConnectivityMonitor> connectivityManagerProvider,
      be.a<SnackbarViewModel> snackbarViewModelProvider,
      be.a<AnalyticsEventsTracker> analyticsTrackerProvider,
      be.a<NotificationSettingsFetcher> getUserNotificationSettingsUseCaseProvider,
      be.a<NotificationSettingsUpdater> updateUserNotificationSettingsUseCaseProvider) {
    return new OnlineSettingsViewModelFactory(profileRepositoryProvider, connectivityManagerProvider, snackbarViewModelProvider, analyticsTrackerProvider, getUserNotificationSettingsUseCaseProvider, updateUserNotificationSettingsUseCaseProvider);
  }

  /**
   * The argument order must match the OnlineSettingsViewModel constructor. The two settings
   * use-case parameters must stay in fetcher, then updater order.
   */
  public static OnlineSettingsViewModel newInstance(UserRepository profileRepository,
      ConnectivityMonitor connectivityManager, SnackbarViewModel snackbarViewModel,
      AnalyticsEventsTracker analyticsTracker,
      NotificationSettingsFetcher getUserNotificationSettingsUseCase,
      NotificationSettingsUpdater updateUserNotificationSettingsUseCase) {
    return new OnlineSettingsViewModel(profileRepository, connectivityManager, snackbarViewModel, analyticsTracker, getUserNotificationSettingsUseCase, updateUserNotificationSettingsUseCase);
  }
}
