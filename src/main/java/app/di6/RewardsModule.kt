/*
 * Provides the rewards notification store, backed by a private SharedPreferences file plus the
 * news backend and the time formatter.
 */
package app.di6

import android.content.Context
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager
import dagger.Module
import dagger.Provides
import preferences.RewardsNotificationPrefs
import preferences.RewardsNotificationStore
import app.time.TimeFormatter
import javax.inject.Singleton

@Module
object RewardsModule {

    /** One store: the flags it sets reach every screen that observes them (the tab badges). */
    @Provides
    @Singleton
    fun provideRewardsStore(
        context: Context,
        rewardsBackendManager: NewsBackendManager,
        dateTimeHelper: TimeFormatter
    ): RewardsNotificationStore {
        // MODE_PRIVATE keeps the file readable only by this app. Changing the file name would
        // start from an empty file and lose the stored flags.
        val preferences = context.getSharedPreferences(
            "rewards_info_preferences",
            Context.MODE_PRIVATE
        )
        return RewardsNotificationPrefs(
            preferences,
            rewardsBackendManager,
            dateTimeHelper
        )

    }

}
