/*
 * Contract for starting view tracking with an SDK core and stopping it.
 */
package app.rum.tracking

import android.content.Context
import app.sdk.SdkCore

interface ViewTrackingStrategy {
    fun unregister(context: Context?)
    fun register(sdkCore: SdkCore, context: Context)
}
