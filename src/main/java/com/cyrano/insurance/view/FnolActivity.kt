/*
 * Hosts a claim flow in one fragment container and picks the vehicle or property starting fragment
 * from the "claim-type" value in default shared preferences. Dagger injection runs before the
 * superclass onCreate, and the activity exposes its injector so the fragments it hosts can be
 * injected. It also takes permission results for request code 101 and stores a camera permission
 * flag from the current permission state.
 */
package com.cyrano.insurance.view

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.claim.photo.FnolVehicleFragmentProvider
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import app.dratetec.FnolPropertyFragmentFactory
import app.injection.Screen
import app.permission2.setCameraPermissionStatus
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class FnolActivity : AppCompatActivity(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Assigned in onCreate and read only there, so it is null before that.
     */
    private var preferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the injector is ready when the fragment manager
        // restores and attaches saved fragments during super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fnol)
        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Case-insensitive match, and a missing preference reads as empty, so anything other than
        // "AUTO" takes the property flow.
        // On recreation the fragment manager restores the step the user was on.
        if (savedInstanceState != null) return
        if ("AUTO".equals(preferences?.getString("claim-type", ""), true))
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, FnolVehicleFragmentProvider.create(Screen.FNOL_VEHICLE_INVOLVED))
                .commit()
        else
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, FnolPropertyFragmentFactory.create(Screen.FNOL_PROPERTY_INVOLVED, preferences?.getString("claim-type","")))
                .commit()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The superclass handles the result first, and codes other than 101 are ignored here.
        when (requestCode) {
            // Camera / storage permission request
            101 -> {
                // Reads the current grant state rather than grantResults, so the flag is true only
                // when both CAMERA and WRITE_EXTERNAL_STORAGE are granted. Denying either stores
                // false, and so does a request that left out a permission that is still missing.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // runBlocking holds the calling thread until the IO-dispatched write returns,
                    // so the flag is stored before this callback ends.
                    runBlocking { withContext(Dispatchers.IO) { setCameraPermissionStatus(this@FnolActivity, false) } }
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    runBlocking { withContext(Dispatchers.IO) { setCameraPermissionStatus(this@FnolActivity, false) } }
                } else {
                    runBlocking { withContext(Dispatchers.IO) { setCameraPermissionStatus(this@FnolActivity, true) } }
                }
            }
            else -> Unit
        }
    }

}
