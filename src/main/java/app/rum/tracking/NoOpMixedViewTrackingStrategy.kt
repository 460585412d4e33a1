/*
 * Extended tracking strategy whose register and unregister do nothing, so it tracks no views.
 */
package app.rum.tracking

import android.content.Context
import app.sdk.SdkCore

internal class NoOpMixedViewTrackingStrategy : ExtendedViewTrackingStrategy {
    override fun unregister(context: Context?) {
        // No OP
    }

    override fun register(sdkCore: SdkCore, context: Context) {
        // No OP
    }
}
