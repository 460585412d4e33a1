package app.api

import app.network.ApiRequest

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class UrlConfigurator(
    private val request: ApiRequest
) {
    /**
     * Forces HTTPS and uses the request path without re-encoding.
     */
    operator fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.encodedPath = request.path
    }
}
