/*
 * Builds the app's SessionManager as a FirebaseAuthRepository from twenty injected dependencies,
 * plus a UriParser and a trip detail DAO that it derives itself.
 */
package app.di6;

import account.FirebaseAuthRepository;
import account.SessionManager;
import analytics.AnalyticsEventsTracker;
import app.cache.AppCache;
import app.chat.ChatRepository;
import app.dashboard.DashboardRepository;
import app.glide.UriParser;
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
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import logging.EventLogger;
import preferences.RewardsNotificationStore;

@Module
public class CoreModule {

    /**
     * With Singleton scope the component builds this at most once, and every one of the twenty
     * parameters must be bound in the same graph. The database itself is not handed on; only the
     * DAO taken from it is.
     */
    @Provides
    @Singleton
    SessionManager provideAppFacade(
            FirebaseAuth firebaseAuth,
            WelveLioControl transactionDetectionController,
            UserBackendManager userBackendManager,
            UserRepository userRepository,
            BadgesManager badgesManager,
            TripsRepository tripsRepository,
            DashboardRepository dashboardRepository,
            UserSettingsRepository dataRepository,
            NotificationsCenter notificationsCenter,
            MonthlyStatsRepository monthlyStatsRepository,
            PreferencesStore preferencesStore,
            RewardsNotificationStore newsRepository,
            AppCache appCache,
            AnalyticsEventsTracker analyticsEventsTracker,
            EventLogger promtsManager,
            FirebaseAnalytics analytics,
            FirebaseCrashlytics crashlytics,
            ApiSession apiSession,
            ChatRepository chatRepository,
            CyranoDatabase cyranoDatabase
    ) {
       // The constructor order differs from this method's parameter list. A fresh UriParser is
       // inserted after monthlyStatsRepository, and tripDetailDao takes the database's place at
       // the end, giving 21 arguments. The UriParser is created here rather than injected, so each
       // repository built gets its own.
       return new FirebaseAuthRepository(
               firebaseAuth,
               transactionDetectionController,
               userBackendManager,
               userRepository,
               badgesManager,
               tripsRepository,
               dashboardRepository,
               dataRepository,
               notificationsCenter,
               monthlyStatsRepository,
               new UriParser(),
               preferencesStore,
               newsRepository,
               appCache,
               analyticsEventsTracker,
               promtsManager,
               analytics,
               crashlytics,
               apiSession,
               chatRepository,
               cyranoDatabase.tripDetailDao()
       );
    }

}
