package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

/**
 * Carries the HttpResponse type so the client can decode a body into it.
 */
class HttpResponseType : TypeBase<HttpResponse>() {}
