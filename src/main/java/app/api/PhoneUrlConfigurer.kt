/*
 * Returns a URL configuration lambda that sets HTTPS and request.path and leaves host and port
 * untouched.
 */
package app.api

import app.result2.ApiRequest
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

fun phoneUrlConfigurer(request: ApiRequest): URLBuilder.(URLBuilder) -> Unit {
  return {
    protocol = URLProtocol.HTTPS
    encodedPath = request.path
  }
}
