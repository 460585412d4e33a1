/*
 * Function object that sets a URL builder to HTTPS and copies the request's path into its encoded
 * path unchanged.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlConfigurer6(
    val request: ApiRequest
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder2: URLBuilder) {
        with(url) {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
    }
}
