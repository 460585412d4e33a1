/*
 * URL setup step that forces HTTPS and sets the path from the request, leaving other URL parts
 * untouched.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

class HttpsUrlConfigurer7(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        // request.path is assigned as already encoded, so it is not escaped again.
        builder.encodedPath = request.path
    }
}
