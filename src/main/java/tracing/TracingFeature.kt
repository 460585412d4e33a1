/*
 * Tracing feature for the SDK core that swaps its writer between a NoOpSpanWriter and a
 * SpanBatchWriter. onInitialize builds the batch writer from a span formatter, an event mapper and
 * a batch serializer, all sharing the core's internal logger, and sets the enabled flag. onStop
 * puts the NoOpSpanWriter back and clears the flag. The config is built only when it is first
 * read, from the custom endpoint URL.
 */
package tracing

import android.content.Context
import app.event.EventProcessor
import app.logging.LogWriter
import app.tracing.NoOpSpanWriter
import app.tracing.SpanBatchWriter
import sdk.Feature2
import sdk.SdkCore
import config.FeatureConfig
import context.FeatureContext
import serialization.BatchSerializer
import serialization.EventMapper
import serialization.SpanDataFormatter
import tracingconfig.TracingConfig
import logging.InternalLogger
import java.util.concurrent.atomic.AtomicBoolean

class TracingFeature(
    private val sdkCore: SdkCore,
    customEndpointUrl: String?,
    private val spanEventMapper: EventProcessor
) : Feature2 {

    override val name = "tracing"

    private val lazyConfig = lazy { TracingConfig(customEndpointUrl, sdkCore.internalLogger) }
    override val config: FeatureConfig by lazyConfig

    override val context: FeatureContext = FeatureContext.create()

    /**
     * Holds a NoOpSpanWriter until onInitialize and again after onStop; only this class can
     * replace it.
     */
    var tracer: LogWriter = NoOpSpanWriter()
        private set

    private val tracingEnabled = AtomicBoolean(false)

    override fun onInitialize(appContext: Context) {
        tracer = createTracer(sdkCore)
        tracingEnabled.set(true)
    }

    override fun onStop() {
        tracer = NoOpSpanWriter()
        tracingEnabled.set(false)
    }

    private fun createTracer(sdkCore: SdkCore): LogWriter {
        val internalLogger: InternalLogger = sdkCore.internalLogger
        val spanWriter =
            SpanBatchWriter(
                sdkCore,
                SpanDataFormatter(),
                EventMapper(spanEventMapper, internalLogger),
                BatchSerializer(internalLogger),
                internalLogger
            )

        return spanWriter
    }
}
