package app.permissions

import android.Manifest
import android.os.Build

/**
 * Ds Provider permission, a wrapper of the manifest permissions
 */
data class DsProviderPermission internal constructor(
    /**
     * Provider permission and/or function key
     */
    val key: String,
    /**
     * Optional permission from AndroidManifest.xml, `null` if the
     * [DsProviderPermission] has no manifest permission to request
     */
    val manifestPermission: String? = null
) {

    /**
     * Each getter returns the same shared instance. Since this is a data class, comparisons go by
     * key and manifest permission, not by identity.
     */
    companion object {

        /**
         * Fine location permission
         */
        private val FINE_LOCATION =
            DsProviderPermission(
                key = "location",
                manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION
            )

        /**
         * Background location permission
         */
        private val BACKGROUND_LOCATION =
            DsProviderPermission(
                key = "location_background",
                manifestPermission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Background location only exists as a separate manifest permission from
                        // API 29 (Q). Below that it is null, so nothing is requested.
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    } else {
                        null
                    }
            )

        /**
         * Permission that encapsulate if the device location setting is enabled
         */
        private val LOCATION_ENABLED = DsProviderPermission("location_enabled")

        /**
         * Permission to read user's physical activity
         */
        private val ACTIVITY_RECOGNITION =
            DsProviderPermission(
                "activity",
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 the platform permission is used. Older versions fall back to the
                    // Google Play services permission string, so the key stays "activity" on every
                    // version.
                    Manifest.permission.ACTIVITY_RECOGNITION
                } else {
                    "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
                }
            )

        /**
         * Permission to read the device's phone state
         */
        private val PHONE_STATE =
            DsProviderPermission(
                "phone_state",
                Manifest.permission.READ_PHONE_STATE
            )

        /**
         * Permission that indicates that we can rely on google play services
         */
        private val GOOGLE_PLAY = DsProviderPermission("google_play")

        /**
         * @see [PermissionChecker2] for ACTIVITY_RECOGNITION permission
         */
        fun getActivityRecognition(): DsProviderPermission {
            return ACTIVITY_RECOGNITION
        }

        /**
         * @see [PermissionChecker2] for GOOGLE_PLAY permission
         */
        fun getGooglePlay(): DsProviderPermission {
            return GOOGLE_PLAY
        }

        /**
         * @see [PermissionChecker2] for FINE_LOCATION permission
         */
        fun getFineLocation(): DsProviderPermission {
            return FINE_LOCATION
        }

        /**
         * @see [PermissionChecker2] for BACKGROUND_LOCATION permission
         */
        fun getBackgroundLocation(): DsProviderPermission {
            return BACKGROUND_LOCATION
        }

        /**
         * @see [PermissionChecker2] for LOCATION_ENABLED permission
         */
        fun getLocationEnabled(): DsProviderPermission {
            return LOCATION_ENABLED
        }

        /**
         * @see [PermissionChecker2] for PHONE_STATE permission
         */
        fun getPhoneState(): DsProviderPermission {
            return PHONE_STATE
        }
    }
}
