/*
 * Turns trip detection back on after the device restarts. On a boot-completed broadcast it reads
 * the stored enabled flag and, when it is set, calls enable on the injected tracking control.
 */
package com.cyrano.sense.broadcastreceivers

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import settings.PreferencesStore
import app.welvelio.WelveLioControl

@StabilityInferred(parameters = 0)
class BootBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var trackingHelper: WelveLioControl

    @Inject
    lateinit var appPreferences: PreferencesStore

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs Dagger member injection, so it must come before any use of the lateinit fields,
        // which would otherwise throw on access.
        super.onReceive(context, intent)

        // After a boot, trip detection is switched back on when the user has it enabled.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED && appPreferences.isWelveLioEnabled()) {
            trackingHelper.enable()
        }
    }
}
