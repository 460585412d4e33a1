package app.api

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import result.ApiRequest

class HttpsUrlConfigurer(private val apiRequest: ApiRequest) {
    /**
     * Sets HTTPS and the request's path. Host and query are left as they were.
     */
    operator fun invoke(url: URLBuilder, it: URLBuilder) {
        url.apply {
            protocol = URLProtocol.HTTPS
            encodedPath = apiRequest.path
        }
    }
}
