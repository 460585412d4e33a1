package com.cyrano.sense.main

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.AppSetupCompletedBinding
import app.databinding.FragmentAllowBackgroundLocationBinding
import app.databinding.FragmentDashboardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's permission bar and the screens it opens; the test answers as the system would. */
abstract class PermissionScreenTest : MainScreenTest() {
    protected val application: android.app.Application get() = ApplicationProvider.getApplicationContext()

    protected fun screen(tag: String): View? = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view

    /** Taps the bar once it asks for [text]; the system's answer to the request it makes is [granted]. */
    protected fun tapBar(text: String) {
        val bar = { find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>()?.let { DataBindingUtil.findBinding<FragmentDashboardBinding>(it) }
            ?.takeIf { it.footerLayout.isShown && it.titleText.text.toString() == text } }
        until("the bar: $text") { bar() != null }
        bar()!!.footerLayout.performClick()
    }

    /** The app's settings page, if the app opened it. */
    protected fun appSettings() = generateSequence { shadowOf(application).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }

    /** Answers the last request as Android does, which also ends it: Android cancels a request made while one is open. */
    protected fun answer(granted: Boolean): List<String> {
        until("the request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission!!
        if (granted) shadowOf(application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (granted) PERMISSION_GRANTED else PERMISSION_DENIED }
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        return request.requestedPermissions.toList()
    }

    /** The screen that asks for location all the time, opened from the bar; its allow button answered. */
    protected fun allowAllTheTime(granted: Boolean) {
        start("bg-$granted@example.org")
        shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(ACCESS_BACKGROUND_LOCATION, true)
        tapBar("Allow location all the time so your trips are detected")
        val tag = "allow_background_location_fragment_tag"
        until("the background location screen") { screen(tag) != null }
        DataBindingUtil.getBinding<FragmentAllowBackgroundLocationBinding>(screen(tag)!!)!!.apply { executePendingBindings() }.actionButton.performClick()
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION), answer(granted))
        until("the screen closed") { activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationAllowedTest : PermissionScreenTest() {
    @Test
    fun allowingClosesTheScreen() {
        allowAllTheTime(granted = true)
        assertNull(appSettings())
    }
}

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationDeniedTest : PermissionScreenTest() {
    @Test
    fun denyingClosesTheScreenForTheAppsSettings() {
        allowAllTheTime(granted = false)
        assertEquals("package:${application.packageName}", appSettings()!!.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class AppSetupCompletedTest : PermissionScreenTest() {
    @Test
    fun theLastPermissionGrantedShowsTheSetupIsDone() {
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS, READ_PHONE_STATE)
        start("setup@example.org")
        tapBar("Allow physical activity access so your trips are detected")
        assertEquals(listOf(ACTIVITY_RECOGNITION), answer(granted = true))
        val tag = "app_setup_completed_fragment_tag"
        until("the setup completed screen") { screen(tag) != null }
        DataBindingUtil.getBinding<AppSetupCompletedBinding>(screen(tag)!!)!!.continueButton.performClick()
        until("the dashboard again") { activity.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}

@RunWith(RobolectricTestRunner::class)
class AllowedAfterADenialTest : PermissionScreenTest() {
    @Test
    fun aPermissionDeniedOnceThenAllowedShowsTheSetupIsDone() {
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS, READ_PHONE_STATE)
        start("denied-once@example.org")
        tapBar("Allow physical activity access so your trips are detected")
        assertEquals(listOf(ACTIVITY_RECOGNITION), answer(granted = false))
        // Once denied, the system shows a rationale: the bar asks in the app again.
        shadowOf(application.packageManager).setShouldShowRequestPermissionRationale(ACTIVITY_RECOGNITION, true)
        val denied = shadowOf(activity).lastRequestedPermission
        tapBar("Allow physical activity access so your trips are detected")
        until("the second request") { shadowOf(activity).lastRequestedPermission !== denied }
        assertEquals(listOf(ACTIVITY_RECOGNITION), answer(granted = true))
        until("the setup completed screen") { screen("app_setup_completed_fragment_tag") != null }
    }
}

@RunWith(RobolectricTestRunner::class)
class EverythingGrantedTest : PermissionScreenTest() {
    @Test
    fun theMainScreenStartsAgainWithNothingLeftToAsk() {
        shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION, ACTIVITY_RECOGNITION, POST_NOTIFICATIONS, READ_PHONE_STATE)
        val bound = { find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>()?.let { DataBindingUtil.findBinding<FragmentDashboardBinding>(it) }
            ?.takeIf { !it.hasPendingBindings() && !it.footerLayout.isShown } != null }
        start("all-granted@example.org")
        until("the dashboard without the bar") { bound() }
        activity.finish()
        activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("the dashboard again") { bound() }
    }
}
