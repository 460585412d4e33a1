// Stand-in for the monitoring SDK's request factory of the tracing feature (the SDK is not served
// here): span batches go to the custom endpoint when one is given, else to the SDK's own.
package tracingconfig

import config.FeatureConfig
import logging.InternalLogger

class TracingConfig(
    private val customEndpointUrl: String?,
    private val internalLogger: InternalLogger
) : FeatureConfig {
    override val endpointUrl: String
        get() = (customEndpointUrl ?: DEFAULT_ENDPOINT) + "/api/v2/spans"

    private companion object {
        const val DEFAULT_ENDPOINT = "https://trace.browser-intake-datadoghq.com"
    }
}
