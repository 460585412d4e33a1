/*
 * Sets up the first URL builder for an ApiRequest by forcing HTTPS and copying the request's path
 * in as an already encoded path.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlConfigurer5(
    private val request: ApiRequest,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        url: URLBuilder,
        url1: URLBuilder,
    ) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
