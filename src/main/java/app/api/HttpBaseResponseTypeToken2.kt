/*
 * Captures HttpBaseResponse as a Ktor TypeBase type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

class HttpBaseResponseTypeToken2 : TypeBase<HttpBaseResponse>()
