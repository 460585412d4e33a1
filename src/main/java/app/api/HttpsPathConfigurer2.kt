package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/** A utility class for building URLs and setting an HTTPS protocol and a path for the given API request. */
internal class HttpsPathConfigurer2(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only protocol and path are set; the second builder is not used.
     */
    override fun invoke(url: URLBuilder, to: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
