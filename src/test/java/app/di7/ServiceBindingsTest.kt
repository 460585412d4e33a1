package app.di7

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.cyrano.sense.model.WelveLioState
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import com.melriro.mobile.android.welvelio.ImsPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.PhoneProcessApp

// Trip detection as Android reaches it: the boot broadcast to the manifest's receiver and the
// services that the app component injects. CyranoApp starts once a process (its trip manager may
// be initialized only once), and each test class runs in a process of its own: one test a class.

/** A boot broadcast with the trip detection permissions granted; [enabledByUser] as in the settings. */
private fun bootWithTripDetection(enabledByUser: Boolean): Boolean {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(
        Manifest.permission.ACTIVITY_RECOGNITION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    // the settings file of the app (PreferencesModule)
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("settings_welvelio_enabled", enabledByUser).commit()
    assertFalse(ImsPreferences.getBoolean(app, "IS_TRIP_DETECTION_ENABLED", false))

    app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
    shadowOf(Looper.getMainLooper()).idle()
    return ImsPreferences.getBoolean(app, "IS_TRIP_DETECTION_ENABLED", false)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneProcessApp::class) // the app as the manifest names it (tests under app/ run on a plain Application)
class ServiceBindingsTest {
    @Test
    fun afterABootTheInjectedReceiverSwitchesTheTripManagerBackOn() {
        assertTrue(bootWithTripDetection(enabledByUser = true))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneProcessApp::class)
class ServiceBindingsBootOffTest {
    @Test
    fun aBootLeavesTripDetectionOffWhenTheUserSwitchedItOff() {
        assertFalse(bootWithTripDetection(enabledByUser = false))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneProcessApp::class)
class ServiceBindingsTripManagerTest {
    @Test
    fun theInjectedServicesShareTheAppsOneTripDetectionManager() {
        val first = Robolectric.buildService(CyranoFirebaseMessagingService::class.java).create().get()
        val second = Robolectric.buildService(CyranoFirebaseMessagingService::class.java).create().get()

        first.tripsDetectionManager.startWelveLio()
        assertTrue(second.tripsDetectionManager.isWelveLioEnabled())
        second.tripsDetectionManager.updateState(WelveLioState.TRIP_IN_PROGRESS)
        assertTrue(first.tripsDetectionManager.isTripInProgress())
    }
}
