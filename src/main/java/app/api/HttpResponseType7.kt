/*
 * Type token that lets Ktor receive a raw HttpResponse as a body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

internal class HttpResponseType7 : TypeBase<HttpResponse>()
