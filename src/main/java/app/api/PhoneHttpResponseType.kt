/*
 * Type token for HttpResponse that subclasses Ktor's TypeBase despite its restricted visibility.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import io.ktor.client.call.TypeBase
import io.ktor.client.statement.HttpResponse

class PhoneHttpResponseType : TypeBase<HttpResponse>() {

}
