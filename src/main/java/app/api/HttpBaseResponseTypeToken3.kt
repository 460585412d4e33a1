/*
 * Declares a Ktor type token that captures HttpBaseResponse as its generic type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

class HttpBaseResponseTypeToken3 : TypeBase<HttpBaseResponse>()
