/*
 * Declares a private TypeBase subclass whose supertype carries HttpBaseResponse as its type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

private class HttpBaseResponseTypeToken4 : TypeBase<HttpBaseResponse>()
