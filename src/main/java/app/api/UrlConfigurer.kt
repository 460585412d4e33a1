/*
 * Supplies a URL builder callback that forces HTTPS and sets the encoded path from the request,
 * ignoring the second builder.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class UrlConfigurer(
        private val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(
            urlBuilder : URLBuilder,
            protocolOlder : URLBuilder
    ) {
        urlBuilder.apply {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
    }
}
