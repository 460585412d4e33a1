// Stand-in for the monitoring SDK's feature core (FeatureSdkCore; the SDK is not served here): the
// core that features register with and write their batches through.
package sdk

import logging.InternalLogger

interface SdkCore : app.sdk.SdkCore {
    val internalLogger: InternalLogger

    /** Initialises the feature and keeps it under its name. */
    fun registerFeature(feature: Feature2)

    /** The scope of a registered feature, or null when none is registered under that name. */
    fun getFeature(featureName: String): FeatureScope?
}
