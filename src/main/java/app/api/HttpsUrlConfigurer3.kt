package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * Sets the request URL to HTTPS with the request's encoded path.
 */
class HttpsUrlConfigurer3(private val request: ApiRequest) :
    (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only protocol and path are set; host and query come from elsewhere.
     */
    override fun invoke(builder: URLBuilder, sub: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        // The path is taken as already encoded, so it is not escaped again.
        builder.encodedPath = request.path
    }
}
