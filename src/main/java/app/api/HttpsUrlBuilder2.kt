/*
 * Sets a URL builder to HTTPS and the request's path.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlBuilder2(
    private val request: ApiRequest
): (URLBuilder, URLBuilder) -> Unit {
    override
    fun invoke(
        builder: URLBuilder,
        other: URLBuilder
    ) {
        builder.protocol = URLProtocol.HTTPS
        // Assigned as the encoded form, so the path must be pre-escaped.
        builder.encodedPath  = request.path
    }
}
