/*
 * Suspend callable that passes true to updateCameraNoPermissionCount when a context is present; a
 * null context makes it do nothing.
 */
package app.claims

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.permission2.updateCameraNoPermissionCount

class ConfigureContextLambda(private val context: Context?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (context != null) {
      updateCameraNoPermissionCount(context, true)
    }
  }
}
