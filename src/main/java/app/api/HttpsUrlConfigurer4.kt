/*
 * Sets the given URL builder to HTTPS and copies the request's path into its encoded path; the
 * second builder is ignored.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

data class HttpsUrlConfigurer4(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, builder: URLBuilder) {
        urlBuilder.apply {
            protocol = URLProtocol.HTTPS
            encodedPath = request.path
        }
    }
}
