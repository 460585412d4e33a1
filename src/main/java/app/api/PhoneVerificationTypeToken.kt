/*
 * A type token that sets HttpResponse as the type argument of Ktor's TypeBase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class PhoneVerificationTypeToken : TypeBase<HttpResponse>()
