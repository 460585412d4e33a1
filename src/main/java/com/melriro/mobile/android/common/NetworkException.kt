/*
 * An exception that carries a Reason, with a status code and date set only for
 * INVALID_STATUS_CODE. Both constructors are private, so callers use the companion. It offers one
 * shared instance per fixed reason and a factory that builds a new instance for each status code.
 */
package com.melriro.mobile.android.common

import java.util.Date

class NetworkException private constructor(
    val reason: Reason,
    val statusCode: Int?,
    val date: Date?
) : Exception() {

    private constructor(reason: Reason) : this(reason, null, null)

    enum class Reason constructor() {
        TIMED_OUT,
        MALFORMED_REQUEST,
        INVALID_RESPONSE_DATA,
        INVALID_TOKEN,
        INVALID_STATUS_CODE,
        SERVER_NOT_FOUND,
        UNKNOWN,
    }

    /**
     * The date is left out of the string.
     */
    override fun toString() = "NetworkException(statusCode=$statusCode, reason=$reason)"

    companion object {
        /**
         * These instances are created once, so their stack trace is the one captured when the
         * companion was initialized, not where they are thrown.
         */
        @JvmField
        val TIMED_OUT = NetworkException(Reason.TIMED_OUT)
        @JvmField
        val MALFORMED_REQUEST = NetworkException(Reason.MALFORMED_REQUEST)
        @JvmField
        val INVALID_RESPONSE_DATA = NetworkException(Reason.INVALID_RESPONSE_DATA)
        @JvmField
        val INVALID_TOKEN = NetworkException(Reason.INVALID_TOKEN)
        @JvmField
        val SERVER_NOT_FOUND = NetworkException(Reason.SERVER_NOT_FOUND)
        @JvmField
        val UNKNOWN = NetworkException(Reason.UNKNOWN)

        @JvmStatic
        fun INVALID_STATUS_CODE(statusCode: Int, date: Date?) = NetworkException(Reason.INVALID_STATUS_CODE, statusCode, date)
    }
}
