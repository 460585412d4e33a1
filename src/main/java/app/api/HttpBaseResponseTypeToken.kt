/*
 * Subclassing TypeBase captures HttpBaseResponse as a generic superclass argument that reflection
 * can read.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.network.HttpBaseResponse
import io.ktor.client.call.TypeBase

internal class HttpBaseResponseTypeToken : TypeBase<HttpBaseResponse>()
