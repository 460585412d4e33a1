/*
 * Sets a URL builder's protocol to HTTPS and its encoded path to the path carried by the request.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class HttpsUrlBuilder3(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.encodedPath = request.path
    }
}
