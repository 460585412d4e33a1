/*
 * Callback after an OkHttp request finishes, given its span, a nullable response and a nullable
 * error.
 */
package app.tracing.listener

import okhttp3.Request
import okhttp3.Response
import io.opentracing.Span

interface RequestCompletionListener {
    fun onRequestCompleted(
        request: Request,
        span: Span,
        response: Response?,
        throwable: Throwable?
    )
}
