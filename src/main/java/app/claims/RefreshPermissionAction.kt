/*
 * Calls updateCameraNoPermissionCount with just the context, without the true that the check
 * action passes, and a null context makes it a no-op.
 */
package app.claims

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.permission2.updateCameraNoPermissionCount

class RefreshPermissionAction(private val context: Context?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context?.let { updateCameraNoPermissionCount(it) }
    }
}
