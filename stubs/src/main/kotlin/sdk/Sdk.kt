// Stand-in for the monitoring SDK's entry to its default core (the SDK is not served here): the core
// that TrackingSdk.start set up.
package sdk

import tracking.TrackingSdk

object Sdk {
    /** The default core; TrackingSdk.start must have run. */
    @JvmStatic
    fun getInstance(): app.sdk.SdkCore =
        TrackingSdk.core ?: throw IllegalStateException("TrackingSdk.start has not been called")
}
