/*
 * Dagger module that binds the AnalyticsEventsTracker interface to an AnalyticsLogger wrapping the
 * injected FirebaseAnalytics instance.
 */
package app.analytics

import analytics.AnalyticsEventsTracker
import analytics2.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
object AnalyticsModule {

    @Provides
    fun provideAnalytics(firebaseAnalytics: FirebaseAnalytics): AnalyticsEventsTracker {
        return AnalyticsLogger(firebaseAnalytics)
    }
}
