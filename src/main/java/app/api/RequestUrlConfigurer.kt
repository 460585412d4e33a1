/*
 * URL builder callback that forces HTTPS and sets the encoded path from request.path, ignoring its
 * second URLBuilder argument.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class RequestUrlConfigurer(
    private val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
