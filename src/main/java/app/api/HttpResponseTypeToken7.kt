@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

/** Type token carrying type information for Http responses. */
abstract class HttpResponseTypeToken7 : TypeBase<HttpResponse>()
