@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

/** Ktor type token for [HttpResponse]. */
class HttpResponseType : TypeBase<HttpResponse>()
