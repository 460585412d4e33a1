// Stand-in for the monitoring SDK's request factory of a feature (the SDK is not served here): how a
// feature's batches are sent. The app only hands one over when it registers a feature.
package config

interface FeatureConfig {
    /** Where the feature's batches are sent; null for the SDK's own intake (not served here). */
    val endpointUrl: String?
}
