package com.cyrano.sense

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norsatia.android.trips.DsTripManager
import detection.TripDetectionSdk
import io.opentracing.util.GlobalTracer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import tracking.TrackingSdk
import utils.NotificationHelper

/** The app as Android starts it: the manifest's application (see start.PhoneProcessApp for the host's part). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestsApplicationStartsTripDetectionTrackingAndTheTripChannels() {
        val app = ApplicationProvider.getApplicationContext<Context>()

        // CyranoApp.onCreate ran to its end: trip detection configured, tracking started with
        // tracing registered on it, the trip channels made.
        assertTrue(app is CyranoApp)
        assertNotNull(TripDetectionSdk.getConfig())
        assertTrue(TrackingSdk.isEnabled())
        assertNotNull((Sdk.getInstance() as sdk.SdkCore).getFeature("tracing"))
        assertTrue(GlobalTracer.isRegistered())
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(notifications.getNotificationChannel(NotificationHelper.TRIP_CHANNEL_ID))
        assertNotNull(notifications.getNotificationChannel(NotificationHelper.RECORDING_CHANNEL_ID))

        assertTrue(DsTripManager.getInitTimeMillis() > 0) // the trip manager's session started
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.cyrano.sense.splash.SplashScreenActivity", launch.component!!.className)
    }
}
