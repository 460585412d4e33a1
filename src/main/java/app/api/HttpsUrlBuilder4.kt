/*
 * Sets a URL builder to HTTPS with the request's path and ignores the second builder.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class HttpsUrlBuilder4(
    private val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, something: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        // Assigned as encodedPath, so the path is used as already encoded.
        urlBuilder.encodedPath = request.path
    }

}
