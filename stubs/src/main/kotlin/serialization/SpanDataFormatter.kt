// Stand-in for the monitoring SDK's span-to-event mapper (the SDK is not served here): turns a
// finished span into the span event that is serialized into a batch.
package serialization

import logs.LogEntry
import sdkcontext.SdkContext
import y2.Event

class SpanDataFormatter {
    fun map(context: SdkContext, span: LogEntry): Event = Event(
        traceId = span.traceId,
        spanId = span.spanId,
        parentId = span.parentId,
        resource = span.resourceName,
        name = span.operationName,
        service = span.serviceName,
        start = span.startNanos,
        duration = span.durationNanos,
        error = if (span.isError) 1L else 0L,
        meta = span.tags
    )
}
