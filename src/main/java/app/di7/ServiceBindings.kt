package app.di7

import android.content.Context
import app.di5.AppServiceFactory
import app.time.TimeFormatter
import com.cyrano.sense.broadcastreceivers.BootBroadcastReceiver
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Singleton
import logging.EventLogger

/**
 * The injectors of the services and broadcast receivers that ask for injection
 * (AndroidInjection.inject, DaggerBroadcastReceiver), and the event log that the trip detection
 * and the session need.
 */
@Module
abstract class ServiceBindings {

    @ContributesAndroidInjector
    abstract fun cyranoFirebaseMessagingService(): CyranoFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun bootBroadcastReceiver(): BootBroadcastReceiver

    companion object {
        /** The application's event log file, one for the app (AppServiceFactory is singleton-scoped). */
        @Provides
        @Singleton
        fun eventLogger(context: Context, dateTimeHelper: TimeFormatter): EventLogger =
            AppServiceFactory.provideForApplication(context, dateTimeHelper)
    }
}
