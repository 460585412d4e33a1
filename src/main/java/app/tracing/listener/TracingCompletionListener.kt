/*
 * RequestCompletionListener implementation that ignores every completion and leaves the span and
 * response untouched.
 */
package app.tracing.listener

import okhttp3.Request
import okhttp3.Response
import io.opentracing.Span

class TracingCompletionListener : RequestCompletionListener {
    override fun onRequestCompleted(
        request: Request,
        span: Span,
        response: Response?,
        throwable: Throwable?
    ) {
        // Intentionally does nothing.
    }
}
