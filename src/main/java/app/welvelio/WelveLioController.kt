/*
 * Implements the control contract by driving DsTripManager. enable starts it only when it is idle
 * and both activity recognition and location are granted. In that case it also asks for device
 * activation when the user's device is not yet activated, and queues a one-time WelveLioWorker.
 * disable hands off to DsTripManager.disable. The constructor registers the controller for
 * preference key -9. When that key changes, the stored WiFi-only upload setting is copied into
 * DsTripManager.
 */
package app.welvelio

import android.content.Context
import app.permission.DataStore
import settings.PreferencesStore
import trips.TripStatus.TripState
import user.UserRepository
import com.norsatia.android.trips.DsTripManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyrano.sense.managers.tripsdetection.worker.WelveLioWorker
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.portal.device.DeviceService
import timber.log.Timber

class WelveLioController(
    private val context: Context,
    private val userRepository: UserRepository,
    private val settingsManager: PreferencesStore,
    private val permissionChecker: DataStore
) : WelveLioControl,
    PreferencesStore.PreferenceListener {

    init {
        // -9 is the settings key this controller reacts to
        settingsManager.registerListener(this, -9)
    }

    private fun activateDevice() {
        Timber.d("reach fun deviceActivation()")
        Timber.d("user id in deviceActivation is: ${userRepository.userId}")

        // Activation is requested only once the repository reports the device as not activated;
        // otherwise nothing is requested.
        if (!userRepository.isDeviceActivated) {
            val deviceService = DeviceService(
                Identity(
                    "YOUR_APP_ID",
                    userRepository.userId ?: ""
                )
            )

            deviceService.activate(DeviceService.ActivationMode.ACTIVATE_LIMIT_ONE) { result ->
                onDeviceActivated(result)
            }
        }
    }

    override fun enable() {
        Timber.d("WelveLio status: ${DsTripManager.getTripStatus().isRunning}")
        // If any condition fails, enable does nothing and reports nothing. Calling it while trips
        // are running, started or stopped leaves the manager unchanged.
        if (!DsTripManager.getTripStatus().isRunning &&
            DsTripManager.getTripStatus().state != TripState.STARTED &&
            DsTripManager.getTripStatus().state != TripState.STOPPED &&
            permissionChecker.isActivityRecognitionGranted() &&
            permissionChecker.isLocationGranted()
        ) {
            Timber.d("reach fun enableWelveLio()")

            // Activation is asynchronous, so DsTripManager.enable runs without waiting for the
            // activation result.
            activateDevice()
            DsTripManager.enable(context)
            // The worker puts the trip detection manager (WelveLioManager) in its detecting state.
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(WelveLioWorker::class.java))
        }
    }

    /**
     * The activation result is only logged; success and failure take the same path.
     */
    private fun onDeviceActivated(result: Result<*>) {
        Timber.d("device activated")
    }

    /**
     * The flag passed in is forwarded unchanged as the WiFi-only upload setting. Its only caller
     * is onPreferenceChanged.
     */
    private fun setWelveLioEnabled(enabled: Boolean) {
        DsTripManager.setUploadWiFiOnly(enabled)
    }

    override fun disable() {
        DsTripManager.disable(context, false)
    }

    override fun onPreferenceChanged(key: Int) {
        // Other keys are ignored; the manager's WiFi-only upload follows the setting.
        if (key == -9) {
            setWelveLioEnabled(settingsManager.isUploadWiFiOnly())
        }
    }
}
