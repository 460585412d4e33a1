package app.di6

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides

@Module
object NotificationModule {

    @Provides
    fun provideNotificationManager(context: Context) : NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
