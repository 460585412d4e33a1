/*
 * Captures HttpResponse as the type argument of Ktor's internal TypeBase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseType8 : TypeBase<HttpResponse>() {}
