/*
 * Supplies Firebase SDK singletons and the deep-link stack to the Dagger graph. DebugPreferences
 * and DeepLinkRepository build a WebRepository, which is wrapped in one RemoteRepository. That
 * shared repository then feeds both GetGroupInviteUseCase and LinkHandler. Remote config is set up
 * with a short minimum fetch interval, and the feature flags read from it and report through
 * Crashlytics.
 */
package app.di8

import android.content.Context
import app.config.FeatureFlags
import app.config.RemoteFeatureFlags
import app.debug.DebugPreferences
import app.deeplink.DeepLinkRepository
import app.deeplink.RemoteRepository
import app.deeplink.WebRepository
import app.leaderboard.usecase.GetGroupInviteUseCase
import app.invite.LinkHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FirebaseModule {

    @Provides
    @Singleton
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        // The value comes from fetchInterval, which parses a fixed string to 30.
        val cacheExpiration = fetchInterval()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        // The returned Task is not awaited, so the settings are applied asynchronously after the
        // instance is returned.
        remoteConfig.setConfigSettingsAsync(configSettings)
        return remoteConfig
    }

    // Minimum remote config fetch interval, in seconds
    private fun fetchInterval(): Long {
        return "30".toLong()
    }

    /**
     * Because this is a singleton, the invite use case and the link handler share one
     * RemoteRepository instance.
     */
    @Provides
    @Singleton
    fun provideFirebaseRepository(firebaseRemoteDataSource: WebRepository): RemoteRepository {
        return RemoteRepository(firebaseRemoteDataSource)
    }

    @Provides
    @Singleton
    fun provideDynamicLinks(): FirebaseDynamicLinks {
        return FirebaseDynamicLinks.getInstance()
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    @Provides
    @Singleton
    fun provideCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideInstanceId(): FirebaseInstanceId {
        return FirebaseInstanceId.getInstance()
    }

    /**
     * Build order is DeepLinkRepository plus DebugPreferences, then WebRepository, then
     * RemoteRepository, then its consumers.
     */
    @Provides
    @Singleton
    fun provideFirebaseDataSource(
        debugPreferences: DebugPreferences,
        firebaseWebService: DeepLinkRepository
    ): WebRepository {
        return WebRepository(debugPreferences, firebaseWebService)
    }

    @Provides
    @Singleton
    fun provideShareLinkBuilder(
        firebaseRepository: RemoteRepository
    ): GetGroupInviteUseCase {
        // The link domain and the Android package name are fixed here rather than injected, so
        // changing either means editing this provider.
        val domain = "https://links.example/"
        val androidPackageName = "com.example.app"

        return GetGroupInviteUseCase(
            firebaseRepository,
            domain,
            androidPackageName,
        )
    }

    @Provides
    @Singleton
    fun provideLinkHandler(
        firebaseRepository: RemoteRepository
    ): LinkHandler {
        return LinkHandler(
            firebaseRepository
        )
    }

    /**
     * This provider is unscoped, so each injection gets a new RemoteFeatureFlags. Every one of
     * them wraps the same singleton remote config and Crashlytics instances.
     */
    @Provides
    fun provideConfigProvider(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        firebaseCrashlytics: FirebaseCrashlytics,
    ): FeatureFlags {
        return RemoteFeatureFlags(
            firebaseRemoteConfig,
            firebaseCrashlytics
        )
    }
}
