/*
 * Type token that fixes Ktor's TypeBase parameter to HttpResponse.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

@Suppress("UNUSED")
internal class HttpResponseTypeToken : TypeBase<HttpResponse>()
