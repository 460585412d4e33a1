/*
 * Builds the app's repositories and managers as component-wide singletons. Each is wired to its
 * backend manager, the shared TimeFormatter and, where needed, AppExecutors and local stores taken
 * from the graph. Several get a private SharedPreferences file of their own, opened here from the
 * injected Context under a fixed name, so their stored keys stay apart. Dagger settles the order
 * between providers, for example building the UserRepository before the trips repository that
 * needs it.
 */
package app.di8

import android.content.Context
import app.trip.TripServiceFactory
import app.dashboard.DashboardRepository
import app.dashboard.DashboardRepositoryImpl
import app.glide.AppExecutors
import leaderboard3.LeaderboardRepository
import leaderboard3.LeaderboardRepositoryImpl
import app.listing.TripRepositoryImpl
import app.listing.TripsRepository
import app.monthlystats.MonthlyStatsRepository
import app.monthlystats.MonthlyStatsRepositoryImpl
import app.notifications.NotificationsCenter
import app.notifications.NotificationsCenterImpl
import app.repository2.BadgeStore
import app.repository2.TripRepository
import app.repository2.UserSettingsRepository
import app.rewards2.RewardsRepository
import app.rewards2.RewardsSource
import app.time.TimeFormatter
import app.trivia.TriviaRepository
import app.trivia.TriviaRepositoryImpl
import user.UserRepository
import data.settings2.UserRepository as UserSettingsManager
import data.settings2.UserSettingsRepositoryImpl as UserSettingsManagerImpl
import badges.BadgesManager
import badges.BadgesManagerImpl
import com.cyrano.sense.datarepository.local.preferences.PreferencesManager
import com.cyrano.sense.datarepository.local.preferences.PreferencesManagerImpl
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager
import com.cyrano.sense.datarepository.remote.manager.DashboardBackendManager
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager
import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManager
import com.cyrano.sense.datarepository.remote.manager.NotificationsCenterBackendManager
import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager
import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManager
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * An object module, so Dagger calls these providers without making a module instance.
 */
@Module
object ManagerModule {
    @Provides
    @Singleton
    fun provideDashboardRepository(
        context: Context,
        appExecutors: AppExecutors,
        backendManager: DashboardBackendManager,
        badgesDatabaseManager: BadgeStore,
        badgesBackendManager: BadgesBackendManager,
        dateTimeHelper: TimeFormatter
    ): DashboardRepository {
        // The name "dashboard" selects the preferences file, so renaming it leaves values saved
        // earlier behind in the old file. Android hands back one shared instance per name within
        // the process.
        val sharedPreferences =
            context.getSharedPreferences(
                "dashboard",
                Context.MODE_PRIVATE
            )
        // Arguments are positional, so their order must follow DashboardRepositoryImpl's
        // constructor. The BadgeStore and BadgesBackendManager come from the same bindings the
        // badges manager below receives.
        return DashboardRepositoryImpl(
            appExecutors,
            badgesDatabaseManager,
            badgesBackendManager,
            backendManager,
            sharedPreferences,
            dateTimeHelper
        )
    }

    @Provides
    @Singleton
    fun provideNotificationsCenterRepository(
        context: Context,
        notificationsCenterBackendManager: NotificationsCenterBackendManager,
        dateTimeHelper: TimeFormatter
    ): NotificationsCenter {
        // A separate "notification_center" file keeps this repository's keys apart from the
        // dashboard's and the others'.
        val sharedPreferences =
            context.getSharedPreferences(
                "notification_center",
                Context.MODE_PRIVATE
            )
        return NotificationsCenterImpl(
            notificationsCenterBackendManager,
            sharedPreferences,
            dateTimeHelper
        )
    }

    @Provides
    @Singleton
    fun providePreferencesManager(
        context: Context,
        dateTimeHelper: TimeFormatter
    ): PreferencesManager {
        // "general_preferences" backs PreferencesManagerImpl, which also receives the
        // TimeFormatter.
        val sharedPreferences =
            context.getSharedPreferences(
                "general_preferences",
                Context.MODE_PRIVATE
            )
        return PreferencesManagerImpl(sharedPreferences, dateTimeHelper)
    }

    @Provides
    @Singleton
    fun provideTripsRepository(
        context: Context,
        appExecutors: AppExecutors,
        tripsBackendManager: TripsBackendManager,
        tripsDatabaseManager: TripRepository,
        userRepository: UserRepository,
        dateTimeHelper: TimeFormatter
    ): TripsRepository {
        // Constructed here rather than injected. Because the provider is a singleton, this runs
        // once per component, and only the trips repository holds the factory.
        val tripServiceFactory =
            TripServiceFactory()
        val sharedPreferences =
            context.getSharedPreferences(
                "trips",
                Context.MODE_PRIVATE
            )
        // Positional arguments again: the SharedPreferences for "trips" is the last one, after the
        // TimeFormatter.
        return TripRepositoryImpl(
            appExecutors, tripsBackendManager, tripsDatabaseManager,
            userRepository, tripServiceFactory, dateTimeHelper, sharedPreferences
        )
    }

    /**
     * This user.UserRepository is not the data.settings2 UserRepository imported as
     * UserSettingsManager. The singleton made here is the one handed to provideTripsRepository.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        context: Context,
        dateTimeHelper: TimeFormatter
    ): UserRepository {
        val sharedPreferences =
            context.getSharedPreferences("user", Context.MODE_PRIVATE)
        return UserRepository(sharedPreferences, dateTimeHelper)
    }

    @Provides
    @Singleton
    fun provideBadgesRepository(
        appExecutors: AppExecutors,
        backendManager: BadgesBackendManager,
        databaseManager: BadgeStore,
        dateTimeHelper: TimeFormatter
    ): BadgesManager {
        // Bound under the BadgesManager interface, so callers inject BadgesManager rather than the
        // Impl class.
        return BadgesManagerImpl(
            appExecutors,
            backendManager,
            databaseManager,
            dateTimeHelper
        )
    }

    @Provides
    @Singleton
    fun provideLeaderboardRepository(
        leaderboardBackendManager: LeaderboardBackendManager,
        dateTimeHelper: TimeFormatter
    ): LeaderboardRepository {
        return LeaderboardRepositoryImpl(leaderboardBackendManager, dateTimeHelper)
    }

    @Provides
    @Singleton
    fun provideMonthlyStatsRepository(
        monthlyStatsBackendManager: MonthlyStatsBackendManager,
        dateTimeHelper: TimeFormatter
    ): MonthlyStatsRepository {
        return MonthlyStatsRepositoryImpl(monthlyStatsBackendManager, dateTimeHelper)
    }

    /**
     * Bound under the RewardsSource type, so injection sites must ask for RewardsSource. This
     * module offers no binding for RewardsRepository itself.
     */
    @Provides
    @Singleton
    fun provideRewardsRepository(
        backendManager: RewardsBackendManager,
        dateTimeHelper: TimeFormatter
    ): RewardsSource {
        return RewardsRepository(backendManager, dateTimeHelper)
    }

    @Provides
    @Singleton
    fun provideTriviaRepository(triviaBackendManager: TriviaBackendManager): TriviaRepository {
        return TriviaRepositoryImpl(triviaBackendManager)
    }

    /**
     * Returns the settings2 implementation under its alias UserSettingsManager, with its local
     * side taken from the app.repository2 UserSettingsRepository binding.
     */
    @Provides
    @Singleton
    fun provideUserSettingsRepository(
        appExecutors: AppExecutors,
        userBackendManager: UserBackendManager,
        userSettingsDatabaseManager: UserSettingsRepository
    ): UserSettingsManager {
        return UserSettingsManagerImpl(appExecutors, userBackendManager, userSettingsDatabaseManager)
    }
}
