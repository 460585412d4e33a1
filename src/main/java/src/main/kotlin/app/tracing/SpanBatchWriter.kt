package app.tracing

import androidx.annotation.WorkerThread
import a3.a as Span
import y2.a as Event
import java.util.Locale

internal class SpanBatchWriter(
    private val sdkCore: b0.d_2,
    private val legacyMapper: u2.a<Span, Event>,
    private val eventMapper: e1.a<Event>,
    private val serializer: x2.a<Event>,
    private val internalLogger: z.a
) : j3.b {
    override fun start() {
    }

    @WorkerThread
    private fun encodeAndWrite(datadogContext: a0.a, eventBatchWriter: d0.b, span: Span) {
        val fragment = legacyMapper.a(datadogContext, span)
        // A null result from the event mapper drops the span before it is serialized.
        val event: Event = eventMapper.b(fragment) ?: return

        try {
            val serializedEvent = serializer.a(datadogContext, event)
            if (serializedEvent != null) {
                // Writes are serialized on this instance, so bytes from concurrent calls never
                // interleave in the batch writer.
                synchronized(this) {
                    eventBatchWriter.a(serializedEvent.toByteArray(Charsets.UTF_8), null)
                }
            }
        } catch (e: Throwable) {
            // A serialization failure is logged and only this span is lost, so the rest of the
            // batch still goes through.
            internalLogger.a(
                z.a.c_2.ERROR,
                listOf(
                    z.a.d_2.USER,
                    z.a.d_2.TELEMETRY
                ),
                { String.format(Locale.US, "Error serializing %s model", event.javaClass.simpleName) },
                e
            )
        }
    }

    /**
     * A null list is ignored. If the "tracing" feature scope is absent, the whole batch is dropped
     * without logging.
     */
    override fun a(traces: List<Span>?) {
        if (traces == null) return

        sdkCore.f("tracing")?.let { tracingFeatureScope ->
            tracingFeatureScope.a { context, writer ->
                traces.forEach { trace ->
                    encodeAndWrite(context, writer, trace)
                }
            }
        }
    }

    override fun h() {
    }

    override fun close() {
    }

    companion object
}
