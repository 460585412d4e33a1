/*
 * A function object that sets a URL builder to HTTPS and sets its encoded path to the request's
 * path as given.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class PhoneRequestUrlConfigurer(
    private val request: ApiRequest,
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(url: URLBuilder, it: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
