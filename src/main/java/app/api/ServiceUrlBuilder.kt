/*
 * Ktor URL configurer that forces HTTPS and sets the request's path as the encoded path; the
 * second argument is ignored.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class ServiceUrlBuilder(
    private val request: ApiRequest,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.encodedPath = request.path
    }
}
