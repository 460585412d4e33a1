/*
 * Sets a URL builder to HTTPS with the request's path; only the first builder argument is changed
 * and the second is ignored.
 */
package app.api

import app.result2.ApiRequest

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class UrlConfigurator(
    private val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.encodedPath = request.path
    }
}
