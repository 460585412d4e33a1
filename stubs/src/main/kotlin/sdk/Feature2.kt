// Stand-in for the monitoring SDK's Feature (the SDK is not served here): a part of the SDK that a
// core initialises when it is registered and stops when the core stops.
package sdk

import android.content.Context
import config.FeatureConfig
import context.FeatureContext

interface Feature2 {
    val name: String
    val config: FeatureConfig
    val context: FeatureContext

    fun onInitialize(appContext: Context)

    fun onStop()
}
