/*
 * Subclasses Ktor's TypeBase to capture HttpResponse as a generic type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseType6 : TypeBase<HttpResponse>()
