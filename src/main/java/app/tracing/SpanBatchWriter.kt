/*
 * Writes spans into the "tracing" feature's event batches. write gets the SDK context and batch
 * writer from the feature's write context, then runs encodeAndWrite once per span. Each span is
 * mapped to a fragment, passed through the event stage, serialized and stored as UTF-8 bytes.
 * start, flush and close do nothing.
 */
package app.tracing

import androidx.annotation.WorkerThread
import app.logging.LogWriter
import logging.InternalLogger
import logs.LogEntry as Span
import sdk.EventBatchWriter
import sdk.SdkCore
import sdkcontext.SdkContext
import serialization.BatchSerializer
import serialization.SpanDataFormatter
import y2.Event
import java.util.Locale

internal class SpanBatchWriter(
    private val sdkCore: SdkCore,
    private val legacyMapper: SpanDataFormatter,
    private val eventMapper: e1.Stage<Event>,
    private val serializer: BatchSerializer,
    private val internalLogger: InternalLogger
) : LogWriter {
    override fun start() {
    }

    @WorkerThread
    private fun encodeAndWrite(datadogContext: SdkContext, eventBatchWriter: EventBatchWriter, span: Span) {
        val fragment = legacyMapper.map(datadogContext, span)
        // A null result from the stage drops this span silently, before serialization.
        val event: Event = eventMapper.process(fragment) ?: return

        try {
            val serializedEvent = serializer.serialize(datadogContext, event)
            if (serializedEvent != null) {
                // Locking on this writer makes batch writes from one instance happen one at a time
                // even when write is called from several threads.
                synchronized(this) {
                    eventBatchWriter.write(serializedEvent.toByteArray(Charsets.UTF_8), null)
                }
            }
        } catch (e: Throwable) {
            // A throw from serialization or from the batch write is logged at ERROR to the user
            // and telemetry targets, then swallowed, so the remaining spans in the list are still
            // written.
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.USER,
                    InternalLogger.Target.TELEMETRY
                ),
                { String.format(Locale.US, "Error serializing %s model", event.javaClass.simpleName) },
                e
            )
        }
    }

    override fun write(traces: List<Span>?) {
        if (traces == null) return

        // When no "tracing" feature is registered the spans are dropped without any log, just as a
        // null list returns early above.
        sdkCore.getFeature("tracing")?.let { tracingFeatureScope ->
            tracingFeatureScope.withWriteContext { context, writer ->
                traces.forEach { trace ->
                    encodeAndWrite(context, writer, trace)
                }
            }
        }
    }

    override fun flush() {
    }

    override fun close() {
    }

    companion object
}
