package app.tracing.listener

import http.ReportProvider
import http.Request
import io.opentracing.Span

/**
 * Called once a traced request ends; response or throwable may be null.
 */
interface RequestCompletionListener {
    fun onRequestCompleted(
        request: Request,
        span: Span,
        response: ReportProvider?,
        throwable: Throwable?
    )
}
