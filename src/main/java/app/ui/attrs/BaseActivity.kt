package app.ui.attrs

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.permission.PermissionHelper
import app.permission.PermissionHelperImpl
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of the app's activities. The app sets up ViewPump with Calligraphy's default font, and
 * ViewPump only reaches the views of an activity whose base context it wraps, which this does.
 *
 * It is also the activity that asks the system for the permissions its screens request
 * (PermissionHelper.PermissionRequestor): one permission helper per activity, which the screens
 * ask through (ActivityModule) and to which the answers come back.
 */
abstract class BaseActivity : AppCompatActivity(), PermissionHelper.PermissionRequestor {

    /** The activity's permission helper, shared by the activity and its screens. */
    val permissionHelper: PermissionHelper by lazy { PermissionHelperImpl(this) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun requestPermissions(permissions: Array<String>) =
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            @Suppress("UNCHECKED_CAST")
            permissionHelper.onRequestPermissionsResult(permissions as Array<String>, grantResults)
        }
    }

    /** Opens the system's location settings, where location can be turned on. */
    fun openSettings() = startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    private companion object {
        /** The request code of the permission requests made for the helper. */
        const val REQUEST_CODE_PERMISSIONS = 0x5e
    }
}
