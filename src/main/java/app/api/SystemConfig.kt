package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.takeFrom

/**
 * Where the backend lives. The address is a setting, not part of the code: it is read from the
 * system property [BASE_URL_PROPERTY] (for example "https://api.example.org/"), which the app or a
 * test sets before the first request.
 */
object SystemConfig {

    const val BASE_URL_PROPERTY = "cyrano.api.baseUrl"

    val baseUrl: String
        get() = checkNotNull(System.getProperty(BASE_URL_PROPERTY)) {
            "The API base URL is not set: set the system property $BASE_URL_PROPERTY"
        }
}

/**
 * The full HTTPS address of this request: the request path appended to the base URL of [config].
 */
fun ApiRequest.buildHttpUrl(config: SystemConfig): Url =
    URLBuilder().takeFrom(config.baseUrl).apply {
        protocol = URLProtocol.HTTPS
        encodedPath = encodedPath.trimEnd('/') + "/" + path.trimStart('/')
    }.build()
