/*
 * Open serializable response base whose optional status and error default to null.
 */
package com.cyrano.core.data.network

import kotlinx.serialization.Serializable

@Serializable
open class HttpBaseResponse(val status: String? = null, val error: HttpError? = null) {

    fun getErrorMessage(): String =
        error?.let { "${it.code}: ${it.description}" } ?: "Unknown error"

    /**
     * Case-sensitive comparison with "OK"; a null status is never OK.
     */
    fun isStatusOk() = STATUS_OK == status

    companion object {
        const val STATUS_OK = "OK"
    }
}
