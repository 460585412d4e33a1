/*
 * Supplies the SessionManager bound in CoreModule. The constructor or create stores the module and
 * twenty providers; get resolves every provider and hands the results to the static
 * provideAppFacade, which calls CoreModule.provideAppFacade and throws NullPointerException if it
 * returns null. Provider fields, constructor and create parameters, the get call and the
 * provideAppFacade parameters all follow the module method's parameter order. Adding a dependency
 * therefore means extending each of those lists at the same position. The class keeps no
 * SessionManager, so single-instance behavior under the Singleton scope metadata is left to the
 * component holding the factory.
 */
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
import settings.PreferencesStore;
import app.welvelio.WelveLioControl;
import user.UserRepository;
import settings.UserSettingsRepository;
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
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreModuleFactory implements Factory<SessionManager> {
  private final CoreModule module;

  /**
   * FirebaseAuth is both the first argument the module receives and the first the repository
   * constructor takes.
   */
  private final Provider<FirebaseAuth> authProvider;

  /**
   * The module names this dependency transactionDetectionController.
   */
  private final Provider<WelveLioControl> welveLioControlProvider;

  private final Provider<UserBackendManager> userBackendManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * This is settings.UserSettingsRepository, a different type from the
   * app.repository2.UserSettingsRepository that TripsDetectionFactory injects; the import decides
   * which binding is requested.
   */
  private final Provider<UserSettingsRepository> userDataRepositoryProvider;

  private final Provider<NotificationsCenter> notificationsCenterProvider;

  private final Provider<MonthlyStatsRepository> monthlyStatsRepositoryProvider;

  /**
   * In the repository constructor the preferences store comes right after the UriParser that
   * CoreModule creates, not after the monthly stats repository as it does here.
   */
  private final Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * Named newsRepository in the module.
   */
  private final Provider<RewardsNotificationStore> rewardsNotificationStoreProvider;

  private final Provider<AppCache> appCacheProvider;

  private final Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  /**
   * Named promtsManager in the module.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<ApiSession> apiSessionProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * The whole database is requested although the module keeps only its tripDetailDao, so the
   * database must be buildable before the SessionManager is.
   */
  private final Provider<CyranoDatabase> databaseProvider;

  /**
   * Only stores the providers without calling any of them, so constructing the factory builds no
   * dependency.
   */
  public CoreModuleFactory(CoreModule module, Provider<FirebaseAuth> authProvider,
      Provider<WelveLioControl> welveLioControlProvider,
      Provider<UserBackendManager> userBackendManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<BadgesManager> badgesManagerProvider,
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<UserSettingsRepository> userDataRepositoryProvider,
      Provider<NotificationsCenter> notificationsCenterProvider,
      Provider<MonthlyStatsRepository> monthlyStatsRepositoryProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<RewardsNotificationStore> rewardsNotificationStoreProvider,
      Provider<AppCache> appCacheProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<ApiSession> apiSessionProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<CyranoDatabase> databaseProvider) {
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

  @Override
  public SessionManager get() {
    // All twenty providers are resolved, in field order, before the module runs. A provider that
    // throws stops the build before any SessionManager exists. Because nothing is cached here, a
    // second get resolves everything again and builds another repository.
    return provideAppFacade(module, authProvider.get(), welveLioControlProvider.get(), userBackendManagerProvider.get(), userRepositoryProvider.get(), badgesManagerProvider.get(), tripsRepositoryProvider.get(), dashboardRepositoryProvider.get(), userDataRepositoryProvider.get(), notificationsCenterProvider.get(), monthlyStatsRepositoryProvider.get(), preferencesStoreProvider.get(), rewardsNotificationStoreProvider.get(), appCacheProvider.get(), analyticsEventsTrackerProvider.get(), eventLoggerProvider.get(), analyticsProvider.get(), crashlyticsProvider.get(), apiSessionProvider.get(), chatRepositoryProvider.get(), databaseProvider.get());
  }

  /**
   * Builds a factory exactly as the constructor does, from the same providers in the same order.
   */
  public static CoreModuleFactory create(CoreModule module, Provider<FirebaseAuth> authProvider,
      Provider<WelveLioControl> welveLioControlProvider,
      Provider<UserBackendManager> userBackendManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<BadgesManager> badgesManagerProvider,
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<UserSettingsRepository> userDataRepositoryProvider,
      Provider<NotificationsCenter> notificationsCenterProvider,
      Provider<MonthlyStatsRepository> monthlyStatsRepositoryProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<RewardsNotificationStore> rewardsNotificationStoreProvider,
      Provider<AppCache> appCacheProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<ApiSession> apiSessionProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<CyranoDatabase> databaseProvider) {
    return new CoreModuleFactory(module, authProvider, welveLioControlProvider, userBackendManagerProvider, userRepositoryProvider, badgesManagerProvider, tripsRepositoryProvider, dashboardRepositoryProvider, userDataRepositoryProvider, notificationsCenterProvider, monthlyStatsRepositoryProvider, preferencesStoreProvider, rewardsNotificationStoreProvider, appCacheProvider, analyticsEventsTrackerProvider, eventLoggerProvider, analyticsProvider, crashlyticsProvider, apiSessionProvider, chatRepositoryProvider, databaseProvider);
  }

  /**
   * Usable without a factory instance when every dependency is already in hand. Its parameter
   * names mirror CoreModule's, including transactionDetectionController for the WelveLioControl
   * and promtsManager for the EventLogger.
   */
  public static SessionManager provideAppFacade(CoreModule instance,
      FirebaseAuth firebaseAuth, WelveLioControl transactionDetectionController,
      UserBackendManager userBackendManager, UserRepository userRepository,
      BadgesManager badgesManager, TripsRepository tripsRepository,
      DashboardRepository dashboardRepository, UserSettingsRepository dataRepository,
      NotificationsCenter notificationsCenter, MonthlyStatsRepository monthlyStatsRepository,
      PreferencesStore preferencesStore, RewardsNotificationStore newsRepository,
      AppCache appCache, AnalyticsEventsTracker analyticsEventsTracker, EventLogger promtsManager,
      FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics, ApiSession apiSession,
      ChatRepository chatRepository, CyranoDatabase cyranoDatabase) {
    // checkNotNullFromProvides returns the repository unchanged when it is non-null and otherwise
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppFacade(firebaseAuth, transactionDetectionController, userBackendManager, userRepository, badgesManager, tripsRepository, dashboardRepository, dataRepository, notificationsCenter, monthlyStatsRepository, preferencesStore, newsRepository, appCache, analyticsEventsTracker, promtsManager, analytics, crashlytics, apiSession, chatRepository, cyranoDatabase));
  }
}
