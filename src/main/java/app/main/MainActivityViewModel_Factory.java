/*
 * Dagger factory that builds a MainActivityViewModel from ten dependencies: connectivity, feature
 * flags, notifications, Firebase instance ID, analytics, crash reporting, users, settings and
 * logging. The constructor and create keep one Provider for each. Every get() call resolves all
 * ten providers and passes the values to newInstance, which calls the view model constructor
 * directly. Nothing is cached here, so each get() yields a new view model.
 */
package app.main;

import app.config.FeatureFlags;
import app.welvelio.WelveLioControl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager;
import com.cyrano.sense.main.MainActivityViewModel;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import logging.EventLogger;

import settings.UserSettingsRepository;

import user.UserRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Field names here do not track their types; this one holds the WelveLioControl provider. The
   * position of each value in the newInstance call decides which constructor parameter it fills.
   */
  private final Provider<WelveLioControl> repositoryProvider;

  private final Provider<ConnectivityMonitor> sensorProvider;

  private final Provider<FeatureFlags> settingsProvider;

  private final Provider<NotificationBackendManager> notificationManagerProvider;

  private final Provider<FirebaseInstanceId> instanceIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserSettingsRepository> sessionProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<EventLogger> appRepositoryProvider;

  /**
   * Each provider is stored without being called, so building the factory creates no dependencies.
   */
  public MainActivityViewModel_Factory(Provider<WelveLioControl> repositoryProvider,
      Provider<ConnectivityMonitor> sensorProvider, Provider<FeatureFlags> settingsProvider,
      Provider<NotificationBackendManager> notificationManagerProvider,
      Provider<FirebaseInstanceId> instanceIdProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserSettingsRepository> sessionProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<EventLogger> appRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sensorProvider = sensorProvider;
    this.settingsProvider = settingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Providers are resolved left to right in constructor order. A provider that throws stops
    // construction before the later ones are touched; otherwise newInstance receives exactly one
    // value from each.
    return newInstance(repositoryProvider.get(), sensorProvider.get(), settingsProvider.get(), notificationManagerProvider.get(), instanceIdProvider.get(), userRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get(), crashlyticsProvider.get(), appRepositoryProvider.get());
  }

  /**
   * Static entry point taking the same ten providers, in the same order, as the constructor. It
   * only wraps them and resolves nothing until get() is called.
   */
  public static MainActivityViewModel_Factory create(
      Provider<WelveLioControl> repositoryProvider,
      Provider<ConnectivityMonitor> sensorProvider, Provider<FeatureFlags> settingsProvider,
      Provider<NotificationBackendManager> notificationManagerProvider,
      Provider<FirebaseInstanceId> instanceIdProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<UserSettingsRepository> sessionProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<EventLogger> appRepositoryProvider) {
    return new MainActivityViewModel_Factory(repositoryProvider, sensorProvider, settingsProvider, notificationManagerProvider, instanceIdProvider, userRepositoryProvider, sessionProvider, analyticsProvider, crashlyticsProvider, appRepositoryProvider);
  }

  /**
   * Builds the view model without providers, for callers that already hold the dependencies.
   * Arguments are positional and map one-to-one onto the MainActivityViewModel constructor.
   */
  public static MainActivityViewModel newInstance(WelveLioControl repository,
      ConnectivityMonitor sensor, FeatureFlags settings,
      NotificationBackendManager notificationManager, FirebaseInstanceId instanceId,
      UserRepository userRepository, UserSettingsRepository session, FirebaseAnalytics analytics,
      FirebaseCrashlytics crashlytics, EventLogger appRepository) {
    return new MainActivityViewModel(repository, sensor, settings, notificationManager, instanceId, userRepository, session, analytics, crashlytics, appRepository);
  }
}
