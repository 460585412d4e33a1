package app.di6;

import account.SessionManager;
import analytics.AnalyticsEventsTracker;
import app.cache.AppCache;
import app.chat.ChatRepository;
import app.dashboard.DashboardRepository;
import app.listing.TripsRepository;
import app.monthlystats.MonthlyStatsRepository;
import app.network.ApiSession;
import app.notifications.NotificationsCenter;
import app.settings.PreferencesStore;
import app.welvelio.WelveLioControl;
import app.user.UserRepository;
import app.userdata.UserDataRepository;
import badges.BadgesManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cyrano.sense.datarepository.local.CyranoDatabase;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.EventLogger;
import preferences.RewardsNotificationStore;

/**
 * Dagger factory for SessionManager; the Singleton scope metadata means the component is expected
 * to cache one instance rather than call get() repeatedly.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModuleFactory implements Factory<SessionManager> {
  /**
   * The module instance whose provideAppFacade does the actual construction.
   */
  private final CoreModule module;

  private final be.a<FirebaseAuth> authProvider;

  private final be.a<WelveLioControl> welveLioControlProvider;

  private final be.a<UserBackendManager> userBackendManagerProvider;

  private final be.a<UserRepository> userRepositoryProvider;

  private final be.a<BadgesManager> badgesManagerProvider;

  private final be.a<TripsRepository> tripsRepositoryProvider;

  private final be.a<DashboardRepository> dashboardRepositoryProvider;

  private final be.a<UserDataRepository> userDataRepositoryProvider;

  private final be.a<NotificationsCenter> notificationsCenterProvider;

  private final be.a<MonthlyStatsRepository> monthlyStatsRepositoryProvider;

  private final be.a<PreferencesStore> preferencesStoreProvider;

  private final be.a<RewardsNotificationStore> rewardsNotificationStoreProvider;

  private final be.a<AppCache> appCacheProvider;

  private final be.a<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  private final be.a<EventLogger> eventLoggerProvider;

  private final be.a<FirebaseAnalytics> analyticsProvider;

  private final be.a<FirebaseCrashlytics> crashlyticsProvider;

  private final be.a<ApiSession> apiSessionProvider;

  private final be.a<ChatRepository> chatRepositoryProvider;

  private final be.a<CyranoDatabase> databaseProvider;

  /**
   * Providers are stored, not resolved, so no dependency is built until get() runs.
   */
  public CoreModuleFactory(CoreModule module, be.a<FirebaseAuth> authProvider,
      be.a<WelveLioControl> welveLioControlProvider,
      be.a<UserBackendManager> userBackendManagerProvider,
      be.a<UserRepository> userRepositoryProvider, be.a<BadgesManager> badgesManagerProvider,
      be.a<TripsRepository> tripsRepositoryProvider,
      be.a<DashboardRepository> dashboardRepositoryProvider,
      be.a<UserDataRepository> userDataRepositoryProvider,
      be.a<NotificationsCenter> notificationsCenterProvider,
      be.a<MonthlyStatsRepository> monthlyStatsRepositoryProvider,
      be.a<PreferencesStore> preferencesStoreProvider,
      be.a<RewardsNotificationStore> rewardsNotificationStoreProvider,
      be.a<AppCache> appCacheProvider,
      be.a<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      be.a<EventLogger> eventLoggerProvider, be.a<FirebaseAnalytics> analyticsProvider,
      be.a<FirebaseCrashlytics> crashlyticsProvider, be.a<ApiSession> apiSessionProvider,
      be.a<ChatRepository> chatRepositoryProvider, be.a<CyranoDatabase> databaseProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.welveLioControlProvider = welveLioControlProvider;
    this.userBackendManagerProvider = userBackendManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.notificationsCenterProvider = notificationsCenterProvider;
    this.monthlyStatsRepositoryProvider = monthlyStatsRepositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.rewardsNotificationStoreProvider = rewardsNotificationStoreProvider;
    this.appCacheProvider = appCacheProvider;
    this.analyticsEventsTrackerProvider = analyticsEventsTrackerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.apiSessionProvider = apiSessionProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Resolves all twenty providers in the module method's parameter order, then delegates; every
   * call to get() resolves each provider again.
   */
  @Override
  public SessionManager get() {
    return provideAppFacade(module, authProvider.get(), welveLioControlProvider.get(), userBackendManagerProvider.get(), userRepositoryProvider.get(), badgesManagerProvider.get(), tripsRepositoryProvider.get(), dashboardRepositoryProvider.get(), userDataRepositoryProvider.get(), notificationsCenterProvider.get(), monthlyStatsRepositoryProvider.get(), preferencesStoreProvider.get(), rewardsNotificationStoreProvider.get(), appCacheProvider.get(), analyticsEventsTrackerProvider.get(), eventLoggerProvider.get(), analyticsProvider.get(), crashlyticsProvider.get(), apiSessionProvider.get(), chatRepositoryProvider.get(), databaseProvider.get());
  }

  /**
   * Static entry point used by the generated component; it only wraps the providers in a new
   * factory.
   */
  public static CoreModuleFactory create(CoreModule module, be.a<FirebaseAuth> authProvider,
      be.a<WelveLioControl> welveLioControlProvider,
      be.a<UserBackendManager> userBackendManagerProvider,
      be.a<UserRepository> userRepositoryProvider, be.a<BadgesManager> badgesManagerProvider,
      be.a<TripsRepository> tripsRepositoryProvider,
      be.a<DashboardRepository> dashboardRepositoryProvider,
      be.a<UserDataRepository> userDataRepositoryProvider,
      be.a<NotificationsCenter> notificationsCenterProvider,
      be.a<MonthlyStatsRepository> monthlyStatsRepositoryProvider,
      be.a<PreferencesStore> preferencesStoreProvider,
      be.a<RewardsNotificationStore> rewardsNotificationStoreProvider,
      be.a<AppCache> appCacheProvider,
      be.a<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      be.a<EventLogger> eventLoggerProvider,
      be.a<FirebaseAnalytics> analyticsProvider,
      be.a<FirebaseCrashlytics> crashlyticsProvider,
      be.a<ApiSession> apiSessionProvider, be.a<ChatRepository> chatRepositoryProvider,
      be.a<CyranoDatabase> databaseProvider) {
    return new CoreModuleFactory(module, authProvider, welveLioControlProvider, userBackendManagerProvider, userRepositoryProvider, badgesManagerProvider, tripsRepositoryProvider, dashboardRepositoryProvider, userDataRepositoryProvider, notificationsCenterProvider, monthlyStatsRepositoryProvider, preferencesStoreProvider, rewardsNotificationStoreProvider, appCacheProvider, analyticsEventsTrackerProvider, eventLoggerProvider, analyticsProvider, crashlyticsProvider, apiSessionProvider, chatRepositoryProvider, databaseProvider);
  }

  /**
   * Static form of the provision so the component can call it without a factory instance.
   */
  public static SessionManager provideAppFacade(CoreModule instance,
      FirebaseAuth firebaseAuth, WelveLioControl transactionDetectionController,
      UserBackendManager userBackendManager, UserRepository userRepository,
      BadgesManager badgesManager, TripsRepository tripsRepository,
      DashboardRepository dashboardRepository, UserDataRepository dataRepository,
      NotificationsCenter notificationsCenter, MonthlyStatsRepository monthlyStatsRepository,
      PreferencesStore preferencesStore, RewardsNotificationStore newsRepository,
      AppCache appCache, AnalyticsEventsTracker analyticsEventsTracker, EventLogger promtsManager,
      FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics, ApiSession apiSession,
      ChatRepository chatRepository, CyranoDatabase cyranoDatabase) {
    // Throws if the module returns null, since a @Provides method may not yield null for a
    // non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppFacade(firebaseAuth, transactionDetectionController, userBackendManager, userRepository, badgesManager, tripsRepository, dashboardRepository, dataRepository, notificationsCenter, monthlyStatsRepository, preferencesStore, newsRepository, appCache, analyticsEventsTracker, promtsManager, analytics, crashlytics, apiSession, chatRepository, cyranoDatabase));
  }
}
