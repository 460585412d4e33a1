/*
 * Subclasses Ktor's otherwise invisible TypeBase to capture HttpResponse as its type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

private class HttpResponseType9 : TypeBase<HttpResponse>()
