/*
 * Reports which of the requested provider permissions are not currently satisfied. Two entries are
 * checked against device state rather than runtime permissions: Play services availability and
 * whether the GPS location provider is enabled. Every other entry is checked as a manifest
 * permission, and isGranted is true only when the resulting missing list is empty.
 */
package app.permission3

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.permissions.DsProviderPermission
import app.permissions.PermissionChecker2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

@Deprecated(
    "Use DsPermissionManager instead", ReplaceWith("DsPermissionManager")
)
class LegacyPermissionChecker : PermissionChecker2 {
    override fun getMissingPermissions(context: Context, permissions: List<DsProviderPermission>): List<DsProviderPermission> {
        val missing = mutableListOf<DsProviderPermission>()
        for (p in permissions) {
            // Any status other than SUCCESS marks this entry as missing, not only a missing
            // install.
            if (p == DsProviderPermission.getGooglePlay()) {
                /* Check if Google Play services is installed, updated, and
                available (it may have been disabled by the user). */

                val status = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context)
                if (status != ConnectionResult.SUCCESS) {
                    missing.add(p)
                }
            } else if (p == DsProviderPermission.getLocationEnabled()) {
                val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked, so a device with network location on but GPS
                // off still reports this entry as missing.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    missing.add(p)
                }
            } else {
                val manifestPermission = p.manifestPermission
                // An entry without a manifest permission is never reported as missing by this
                // branch.
                if (manifestPermission != null) {
                    val res = ContextCompat.checkSelfPermission(context, manifestPermission)
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p)
                    }
                }
            }
        }
        return missing
    }

    override fun isGranted(context: Context, permissions: List<DsProviderPermission>): Boolean {
        // An empty input list yields true.
        return getMissingPermissions(context, permissions).isEmpty()
    }
}
