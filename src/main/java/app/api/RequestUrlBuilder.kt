package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * Constructs the HTTPS URL path based on the provided [ApiRequest].
 *
 * Sets the protocol to HTTPS and sets the request's path on the [URLBuilder].
 *
 * @param builder The [URLBuilder] to be configured.
 * @param url The URL builder passed alongside by the request builder (not used).
 */
internal class RequestUrlBuilder(private val request: ApiRequest) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is configured; the second is ignored.
     */
    override operator fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        // encodedPath takes the path as already encoded, so request.path must already be
        // percent-encoded.
        builder.encodedPath = request.path
    }
}
