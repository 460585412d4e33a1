// Stand-in for the monitoring SDK's request factory of the tracing feature (the SDK is not served
// here): span batches go to the custom endpoint when one is given, else to the SDK's own intake.
package tracingconfig

import config.FeatureConfig
import logging.InternalLogger

class TracingConfig(
    private val customEndpointUrl: String?,
    private val internalLogger: InternalLogger
) : FeatureConfig {
    override val endpointUrl: String?
        get() = customEndpointUrl?.let { it.trimEnd('/') + "/api/v2/spans" }
}
