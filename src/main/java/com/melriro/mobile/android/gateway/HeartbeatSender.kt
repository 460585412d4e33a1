/*
 * Sends a heartbeat as a GET request. It first resolves gateway details for the identity through a
 * callback, copies the resolved headers, and adds optional user and diagnosis headers. It then
 * passes the API URL, the headers and the caller's callback to the RequestManager. If resolution
 * yields no value, the callback receives a failure instead.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.gateway.gatewaydetails.GatewayDetailsResolver

class HeartbeatSender(
    private val gatewayResolver: GatewayDetailsResolver,
    private val requestManager: RequestManager
) : HeartbeatSend {

    /**
     * Takes both collaborators from the gateway container; it is declared to throw
     * InjectionException.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(InjectionException::class)
    constructor() : this(
        gatewayResolver = Container.gateway.inject(),
        requestManager = Container.gateway.inject()
    )

    override fun sendHeartbeat(
        identity: Identity,
        userId: String?,
        diagnosis: String?,
        callback: ResultCallback<ByteArray>
    ) {
        gatewayResolver.resolve(identity) {
            // True only when a resolved value exists and requestManager.get returns something
            // non-null.
            val requestExecuted: Boolean = it?.value?.let {
                // Copies the map so that the resolver's own headers are never modified.
                val headers = it.headers.toMutableMap()
                userId?.let { headers["userID"] = it }
                // A value of "a\nb" becomes "a b", which keeps the header on one line.
                diagnosis?.let { headers["diagnosis"] = it.replace("\n", " ") }
                requestManager.get(
                    it.apiURL,
                    headers,
                    callback
                )
            } != null
            if (!requestExecuted) {
                // Uses the result's throwable if it has one, and NetworkException.UNKNOWN
                // otherwise.
                callback.execute(Result.Failure(it.throwable ?: NetworkException.UNKNOWN))
            }
        }
    }
}
