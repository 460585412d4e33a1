package com.cyrano.insurance.view

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.claim.photo.FnolVehicleFragmentProvider
import com.services.onlia.sense.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AutoClaimTest {
    @Test
    fun autoClaimStartsOnTheVehicleStep() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("claim-type", "AUTO").commit()
        val activity = Robolectric.buildActivity(FnolActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val f = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(f is FnolVehicleFragmentProvider)
    }
}
