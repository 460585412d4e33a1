/*
 * Type token that subclasses Ktor's TypeBase with HttpResponse as its type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseTypeToken4 : TypeBase<HttpResponse>()
