/*
 * Provides a single NotificationManagerCompat per Singleton component, created from the injected
 * context.
 */
package app.di6

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context) : NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
