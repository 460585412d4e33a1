/*
 * Builds a SessionTokenProvider that gets the deep-link web service and a callback. The callback
 * announces an expired session as an in-process broadcast.
 */
package app.di8

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.deeplink.DeepLinkRepository
import app.deeplink.SessionTokenProvider
import dagger.Module
import dagger.Provides

@Module
object SessionModule {

    /**
     * This provider is unscoped, so each injection creates a new SessionTokenProvider with its own
     * callback.
     */
    @Provides
    fun provideSessionManager(
        firebaseWebService: DeepLinkRepository,
        context: Context
    ): SessionTokenProvider {
        return SessionTokenProvider(
            firebaseWebService,
            {
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // for this action string inside the app process get it.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("Intent_Expired_Session"))
            }
        )
    }
}
