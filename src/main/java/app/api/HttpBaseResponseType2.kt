/*
 * Captures HttpBaseResponse as the type argument of Ktor's internal TypeBase.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

class HttpBaseResponseType2 : TypeBase<HttpBaseResponse>() {}
