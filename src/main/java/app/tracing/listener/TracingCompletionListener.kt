package app.tracing.listener

import http.ReportProvider
import http.Request
import io.opentracing.Span

/**
 * Listener that ignores every completion, so no span is touched or finished here.
 */
class TracingCompletionListener : RequestCompletionListener {
    override fun onRequestCompleted(
        request: Request,
        span: Span,
        response: ReportProvider?,
        throwable: Throwable?
    ) {
        // Intentionally does nothing.
    }
}
