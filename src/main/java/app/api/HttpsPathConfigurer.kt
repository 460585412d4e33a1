/*
 * Usable as a URL builder block: sets HTTPS and the request's encoded path on the first builder,
 * ignoring the second.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsPathConfigurer(
    val request: ApiRequest
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        with(p1) {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
    }
}
