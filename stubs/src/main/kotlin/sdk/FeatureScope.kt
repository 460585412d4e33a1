// Stand-in for the monitoring SDK's FeatureScope (the SDK is not served here): a registered feature
// as its writers see it.
package sdk

import sdkcontext.SdkContext

interface FeatureScope {
    /** Runs the callback with the SDK's current context and the writer of the feature's batch. */
    fun withWriteContext(callback: (SdkContext, EventBatchWriter) -> Unit)
}
