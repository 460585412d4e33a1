/*
 * URL configuration function that forces HTTPS and sets the encoded path from the request's path,
 * leaving the second builder untouched.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlConfigurator2(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, it: URLBuilder) {
        thisUrl.protocol = URLProtocol.HTTPS
        thisUrl.encodedPath = request.path
    }
}
