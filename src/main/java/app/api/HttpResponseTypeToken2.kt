/*
 * Captures HttpResponse as a TypeBase type argument that reflection can read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

internal class HttpResponseTypeToken2: TypeBase<HttpResponse>()
