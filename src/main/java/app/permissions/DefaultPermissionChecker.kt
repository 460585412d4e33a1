/*
 * Process-wide permission checker that forwards both queries unchanged to a private delegate,
 * which starts as a LegacyPermissionChecker. Its results are therefore exactly those of that
 * delegate, since nothing in this object reassigns it.
 */
package app.permissions

import android.content.Context
import app.permission3.LegacyPermissionChecker

/**
 * Singleton permission checker that delegates all calls to its [delegate]
 */
object DefaultPermissionChecker : PermissionChecker2 {
    private var delegate: PermissionChecker2 = LegacyPermissionChecker()

    override fun isGranted(context: Context, permissions: List<DsProviderPermission>): Boolean {
        return delegate.isGranted(context, permissions)
    }

    override fun getMissingPermissions(
        context: Context,
        permissions: List<DsProviderPermission>
    ): List<DsProviderPermission> {
        return delegate.getMissingPermissions(context, permissions)
    }
}
