package app.permissions

import android.content.Context

/**
 * Permission checker for permission in [Context]
 */
interface PermissionChecker2 {
    /**
     * @return `true` if the given [Context] is allowed the specified
     * permissions
     */
    fun isGranted(context: Context, permissions: List<DsProviderPermission>): Boolean

    /**
     * @return missing permissions that are not granted
     */
    fun getMissingPermissions(
        context: Context,
        permissions: List<DsProviderPermission>
    ): List<DsProviderPermission>
}
