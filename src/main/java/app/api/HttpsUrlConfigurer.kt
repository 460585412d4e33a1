/*
 * Function object that sets HTTPS and apiRequest.path on the first URLBuilder passed to it.
 */
package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import app.result2.ApiRequest

class HttpsUrlConfigurer(private val apiRequest: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(url: URLBuilder, it: URLBuilder) {
        url.apply {
            protocol = URLProtocol.HTTPS
            encodedPath = apiRequest.path
        }
    }
}
