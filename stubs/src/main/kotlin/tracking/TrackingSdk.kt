// Stand-in for the monitoring SDK's entry point (tracking.TrackingSdk; the SDK is not served here):
// only the members the app calls. start sets up one core that features register with; their
// batches are kept in memory, nothing is sent.
package tracking

import android.content.Context
import android.util.Log
import config.FeatureConfig
import logging.InternalLogger
import sdk.EventBatchWriter
import sdk.Feature2
import sdk.FeatureScope
import sdk.SdkConfig
import sdk.SdkCore
import sdkcontext.SdkContext
import java.util.concurrent.ConcurrentHashMap

object TrackingSdk {

    @Volatile
    internal var core: Core? = null
        private set

    /** The least level the SDK's own logger prints. */
    @Volatile
    var logLevel: Int = Log.WARN
        private set

    /**
     * Sets up the default core with the configuration and the user's tracking consent (the app's
     * consent.ConsentState, kept by name). A second call keeps the first core.
     */
    @JvmStatic
    fun start(context: Context, config: SdkConfig, trackingConsent: Enum<*>) {
        synchronized(this) {
            if (core == null) {
                core = Core(context.applicationContext, config, trackingConsent.name)
            }
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean = core != null

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    /** The core that start set up. */
    class Core internal constructor(
        private val appContext: Context,
        val config: SdkConfig,
        val trackingConsent: String
    ) : SdkCore {

        private val features = ConcurrentHashMap<String, Scope>()

        override val internalLogger: InternalLogger = object : InternalLogger {
            override fun log(message: String, throwable: Throwable?) {
                log(InternalLogger.Level.ERROR, listOf(InternalLogger.Target.MAINTAINER), { message }, throwable)
            }

            override fun log(
                level: InternalLogger.Level,
                targets: List<InternalLogger.Target>,
                messageBuilder: () -> String,
                throwable: Throwable?
            ) {
                val priority = when (level) {
                    InternalLogger.Level.VERBOSE -> Log.VERBOSE
                    InternalLogger.Level.DEBUG -> Log.DEBUG
                    InternalLogger.Level.INFO -> Log.INFO
                    InternalLogger.Level.WARN -> Log.WARN
                    InternalLogger.Level.ERROR -> Log.ERROR
                }
                if (config.isLoggingEnabled && priority >= logLevel) {
                    Log.println(priority, "TrackingSdk", messageBuilder() +
                        (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
                }
            }
        }

        override fun registerFeature(feature: Feature2) {
            val scope = Scope(feature.config)
            if (features.putIfAbsent(feature.name, scope) == null) {
                feature.onInitialize(appContext)
            }
        }

        override fun getFeature(featureName: String): FeatureScope? = features[featureName]

        /** The events written so far by the feature of that name, oldest first. */
        fun writtenEvents(featureName: String): List<ByteArray> = features[featureName]?.events() ?: emptyList()
    }

    internal class Scope(val config: FeatureConfig) : FeatureScope {
        private val batch = mutableListOf<ByteArray>()

        private val writer = object : EventBatchWriter {
            override fun write(event: ByteArray, batchMetadata: ByteArray?): Boolean {
                synchronized(batch) { batch.add(event) }
                return true
            }
        }

        override fun withWriteContext(callback: (SdkContext, EventBatchWriter) -> Unit) {
            callback(SdkContext(), writer)
        }

        fun events(): List<ByteArray> = synchronized(batch) { batch.toList() }
    }
}
