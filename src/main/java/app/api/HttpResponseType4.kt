/*
 * Subclasses Ktor's internal TypeBase to carry HttpResponse as a type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseType4:TypeBase<HttpResponse>()
