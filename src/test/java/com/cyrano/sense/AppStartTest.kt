package com.cyrano.sense

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cyrano.sense.forceupdate.ForceUpdateActivity
import com.norsatia.android.trips.DsTripManager
import com.services.onlia.sense.R
import detection.TripDetectionSdk
import io.opentracing.util.GlobalTracer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.AppRunner
import org.robolectric.Shadows.shadowOf
import sdk.Sdk
import standin.StandIn
import tracking.TrackingSdk
import utils.NotificationHelper

/** The app as Android starts it: the manifest's application, then its launcher activity. */
@RunWith(AppRunner::class)
class AppStartTest {

    @Test
    fun theAppStartsAndItsLauncherSendsASignedOutUserToSignIn() {
        StandIn.backend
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

        // The screens below are laid out through data binding: its mapper joins the build with the
        // binding classes, and the splash with the screens it opens (main screen, sign-in, email check).
        assumeTrue("data binding's mapper is not in the build yet", inBuild("androidx.databinding.DataBinderMapperImpl"))

        // The store update page, opened when the app version is no longer supported.
        val forceUpdate = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        val page = forceUpdate.supportFragmentManager.findFragmentByTag("fragment_force_update_tag")!!
        assertEquals(app.getString(R.string.url_force_update), page.requireArguments().getString("url"))

        // The launcher: nobody is signed in, so after the splash it opens sign-in.
        assumeTrue("the launcher activity is not in the build yet", inBuild(launch.component!!.className))
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        StandIn.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(
            "com.cyrano.sense.presentation.feature.LoginActivity",
            shadowOf(splash).nextStartedActivity.component!!.className
        )
        assertTrue(splash.isFinishing)
    }

    private fun inBuild(className: String) = runCatching { Class.forName(className) }.isSuccess
}
