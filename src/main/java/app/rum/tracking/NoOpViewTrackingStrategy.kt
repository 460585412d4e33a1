/*
 * Plain tracking strategy whose register and unregister both do nothing, so no views are tracked.
 */
package app.rum.tracking

import android.content.Context
import app.sdk.SdkCore

internal class NoOpViewTrackingStrategy : ViewTrackingStrategy {
    override fun unregister(context: Context?) {
        // No OP
    }

    override fun register(sdkCore: SdkCore, context: Context) {
        // No OP
    }
}
