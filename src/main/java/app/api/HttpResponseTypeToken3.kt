/*
 * Ktor TypeBase subclass that captures HttpResponse as a generic type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

internal class HttpResponseTypeToken3 : TypeBase<HttpResponse>()
