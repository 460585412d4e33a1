/*
 * Declares a Ktor type token that captures HttpResponse as its generic type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseTypeToken6 : TypeBase<HttpResponse>()
