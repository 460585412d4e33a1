/*
 * Forces HTTPS and copies the request's path into the builder as already-encoded text; the second
 * builder argument is ignored.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import app.result2.ApiRequest

class HttpsUrlConfigurator(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, parameters: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.encodedPath = request.path
    }
}
