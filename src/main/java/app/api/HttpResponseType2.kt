/*
 * The same kind of Ktor type token, capturing HttpResponse instead.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class HttpResponseType2 : TypeBase<HttpResponse>()
