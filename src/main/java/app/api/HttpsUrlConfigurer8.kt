/*
 * Points a URL builder at HTTPS and sets its encoded path, taken as already encoded, from the
 * ApiRequest's path.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlConfigurer8(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
