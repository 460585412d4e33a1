package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/** Forces HTTPS and sets the request path on a Ktor URL builder. */
class HttpsUrlBuilder(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The base builder is ignored; the scheme and path come only from this request.
     */
    override fun invoke(url: URLBuilder, base: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.encodedPath = request.path
    }
}
