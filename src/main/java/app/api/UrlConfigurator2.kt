/*
 * Ktor URL configuration lambda that forces HTTPS and sets the encoded path from the request,
 * ignoring the second URLBuilder.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class UrlConfigurator2(
    private val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, _url: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.encodedPath = request.path
    }
}
