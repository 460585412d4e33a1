package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

/**
 * Type token so Ktor receives the raw HttpResponse without deserializing it.
 */
class HttpResponseType:TypeBase<HttpResponse>()
