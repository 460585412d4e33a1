/*
 * Resolves portal details in three asynchronous steps: look up the portal base URL for the
 * identity's API key, obtain a token using any clock offset stored for that identity, then
 * identify the user with that token sent as a Bearer header. Each step's handle is placed in the
 * childRequest of a NestedRequest returned to the caller, and every callback returns early once
 * that request is cancelled. A 401 rejection that carries the server's date records a new offset
 * in the shared TimeOffsetStore and retries the token and identify steps once.
 */
package com.melriro.mobile.android.portal

import android.net.ConnectivityManager

import com.melriro.mobile.android.common.EndpointResolver
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.common.TimeOffsetStore
import com.melriro.mobile.android.common.TokenResolver

import java.net.URL
import java.util.Date

internal class TokenOffsettingPortalDetailsResolver(
    private val tokenResolver: TokenResolver,
    private val endpointResolver: EndpointResolver,
    private val connectivityManager: ConnectivityManager,
    private val userIdentifier: UserIdentifier,
    private val offsetStore: TimeOffsetStore
) : PortalDetailsResolver {
    override fun resolve(
        identity: Identity, callback: ResultCallback<PortalDetails>, version: String?
    ): Request {
        // The handle from the URL lookup is stored here so the caller's request reflects the step
        // in flight.
        val request = NestedRequest()
        request.childRequest = endpointResolver.resolvePortalURL(
            apiKey = identity.apiKey,
            connectivityManager = connectivityManager
        ) { innerResult ->
            if (request.cancelled) return@resolvePortalURL

            // A lookup with no URL ends the chain with SERVER_NOT_FOUND, and no token is
            // requested.
            when (val url = innerResult.value) {
                null -> callback.execute(Result.Failure(NetworkException.SERVER_NOT_FOUND))
                else -> resolveOffsetting(
                    identity, when {
                        // The path is resolved relative to the base URL, so a version of "v2"
                        // gives ipaid/api/v2/sdk/, while a null or empty version gives
                        // ipaid/api/sdk/.
                        version.isNullOrEmpty() -> URL(url, "ipaid/api/sdk/")
                        else -> URL(url, "ipaid/api/$version/sdk/")
                    }, offsetStore.get(identity), true, callback
                )
            }
        }
        return request
    }

    /**
     * Runs the token and identify steps for an already resolved API URL; allowRetry is true on the
     * first attempt and false on the retry, so at most one retry happens per resolve.
     */
    private fun resolveOffsetting(
        identity: Identity,
        apiURL: URL,
        timeOffset: Long?,
        allowRetry: Boolean,
        callback: ResultCallback<PortalDetails>
    ): Request {
        val request = NestedRequest()
        request.childRequest = tokenResolver.resolve(
            identity,
            timeOffset
        ) { innerResult ->
            if (request.cancelled) return@resolve

            when (val token = innerResult.value) {
                // A missing token fails with INVALID_TOKEN before any user lookup.
                null -> callback.execute(Result.Failure(NetworkException.INVALID_TOKEN))
                else -> {
                    val header = "Bearer $token"
                    val headers = hashMapOf("Authorization" to header)
                    // This replaces the token step's handle, so the request now tracks the user
                    // lookup.
                    request.childRequest = userIdentifier.identify(
                        identity, apiURL, headers
                    ) { uidResult ->
                        if (request.cancelled) return@identify

                        // A found user ID succeeds with the same URL and Authorization headers
                        // that produced it, so later calls reuse the accepted token.
                        when (val userID = uidResult.value) {
                            null -> {
                                val serverTimestamp =
                                    (uidResult.throwable as? NetworkException)?.date
                                // A 401 carrying the server's date means the token was rejected for clock skew:
                                // store the offset and retry once.
                                if (allowRetry
                                    && serverTimestamp != null
                                    && (uidResult.throwable as? NetworkException)?.reason == NetworkException.Reason.INVALID_STATUS_CODE
                                    && (uidResult.throwable as? NetworkException)?.statusCode == 401
                                ) {
                                    // The offset is server time minus device time: if the server
                                    // says 10:00:05 and the device says 10:00:00, it is +5000 ms,
                                    // and it is negative when the device clock runs ahead.
                                    val timeOffset = serverTimestamp.time - Date().time
                                    offsetStore.set(identity, timeOffset)
                                    // The offset is read back from the store for the retry, and
                                    // allowRetry is false so a second 401 goes to the failure
                                    // branch.
                                    request.childRequest = resolveOffsetting(
                                        identity,
                                        apiURL,
                                        offsetStore.get(identity),
                                        false,
                                        callback
                                    )
                                } else callback.execute(Result.Failure(uidResult.throwable
                                    ?: NetworkException.UNKNOWN))
                            }
                            else -> callback.execute(
                                Result.Success(
                                    PortalDetails(
                                        apiURL, headers, userID
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        return request
    }
}
