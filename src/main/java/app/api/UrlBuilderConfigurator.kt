/*
 * Function object that sets a URLBuilder to HTTPS and the request's path; the second builder is
 * ignored.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class UrlBuilderConfigurator(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(self: URLBuilder, outer: URLBuilder) {
        self.protocol = URLProtocol.HTTPS
        self.encodedPath = request.path
    }
}
