/*
 * Calls updateCameraNoPermissionCount with the context and true; a null context makes it a no-op,
 * and the scope goes unused.
 */
package app.claims

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.permission2.updateCameraNoPermissionCount

class CheckPermissionAction(private val context: Context?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context?.let { updateCameraNoPermissionCount(it, true) }
    }
}
