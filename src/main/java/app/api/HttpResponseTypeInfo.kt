/*
 * Pins HttpResponse as TypeBase's type argument, readable at runtime through reflection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseTypeInfo : TypeBase<HttpResponse>()
