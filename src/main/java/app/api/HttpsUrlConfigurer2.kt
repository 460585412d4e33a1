package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * Builder function for configuring the URL used for an API request.
 *
 * This function is intended to be passed to Ktor's URL builder to prepare the full request URL.
 * It sets the URL protocol to HTTPS and applies the encoded path provided in the [request] object.
 *
 * @param request The [ApiRequest] object containing the path for the request.
 */
internal inline fun HttpsUrlConfigurer2(request: ApiRequest): URLBuilder.(URLBuilder) -> Unit = {
    protocol = URLProtocol.HTTPS
    encodedPath = request.path
}
