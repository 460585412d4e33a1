package app.claims

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import app.permission2.updateCameraNoPermissionCount

class ConfigureContextFalseLambda(private val context: Context?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A null context skips configuration; this differs from ConfigureContextLambda only in
    // omitting the flag.
    if (context != null) {
      // Relies on the helper's default for the flag
      updateCameraNoPermissionCount(context)
    }
  }
}
