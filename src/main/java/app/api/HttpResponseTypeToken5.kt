/*
 * Captures HttpResponse as a Ktor TypeBase type token, in the same way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseTypeToken5 : TypeBase<HttpResponse>()
