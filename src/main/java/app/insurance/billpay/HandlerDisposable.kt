/*
 * Cancels one pending Runnable on a Handler when a Compose DisposableEffect restarts or leaves.
 */
package app.insurance.billpay

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult

class HandlerDisposable(
    private val handler: Handler,
    private val runnable: Runnable
): DisposableEffectResult {
    override fun dispose() {
        handler.removeCallbacks(runnable)
    }
}
