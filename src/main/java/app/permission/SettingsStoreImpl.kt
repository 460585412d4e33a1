/*
 * Answers permission checks against the app's current grants, counting a permission as granted
 * when the running Android version does not require it. Each check goes through
 * ContextCompat.checkSelfPermission.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

class SettingsStoreImpl(private val context: Context) : DataStore {
    /**
     * Before Q, activity recognition is treated as not required, so this returns true without
     * asking the system.
     */
    override fun isActivityRecognitionGranted(): Boolean =
        !isActivityRecognitionRequired() || isPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION)

    /**
     * From Q on, both fine and background location must be granted. On earlier releases, fine
     * location alone is enough.
     */
    override fun isLocationGranted(): Boolean =
        if (isBackgroundLocationRequired()) {
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) && isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @RequiresApi(33)
    override fun isPostNotificationsGranted(): Boolean = isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)

    override fun isPhoneStateGranted(): Boolean = isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
    override fun isBackgroundLocationRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    fun isActivityRecognitionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
