/*
 * Builds a one-line description of an OkHttp request from its method and URL, plus the body's
 * length and media type when there is a body, joined by bullet separators.
 */
package app.request

import okhttp3.Request
import java.io.IOException

object RequestFormatter {
    fun describe(request: Request): String {
        val method = request.method
        val url = request.url
        val body = request.body
        return if (body == null) {
            "$method•$url"
        } else {
            var contentLength = 0L
            try {
                contentLength = body.contentLength()
            } catch (exc: IOException) {
                // Don't blow up if contentLength lookup fails.
            }
            val contentType = body.contentType()
            if (contentType == null && contentLength == 0L) {
                "$method•$url"
            } else {
                "$method•$url•$contentLength•$contentType"
            }
        }
    }
}
