/*
 * Produces portal details without authentication by resolving the portal base URL for the
 * identity's API key, then reporting the fixed SDK path, no headers and an empty user ID. The URL
 * lookup's handle is kept as the childRequest of the returned request, and the callback does
 * nothing once that request is cancelled.
 */
package com.melriro.mobile.android.portal

import android.net.ConnectivityManager

import com.melriro.mobile.android.common.EndpointResolver
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback

import java.net.URL

internal class UnauthenticatedPortalDetailResolver(
    private val endpointResolver: EndpointResolver,
    private val connectivityManager: ConnectivityManager
) : PortalDetailsResolver {
    override fun resolve(
        identity: Identity, callback: ResultCallback<PortalDetails>, version: String?
    ): Request {
        val request = NestedRequest()
        request.childRequest = endpointResolver.resolvePortalURL(
            apiKey = identity.apiKey,
            connectivityManager = connectivityManager
        ) { innerResult ->
            if (request.cancelled) return@resolvePortalURL

            // A missing URL reports SERVER_NOT_FOUND and returns before the success call, so the
            // callback runs exactly once.
            val apiURL = when (val url = innerResult.value) {
                null -> {
                    callback.execute(Result.Failure(NetworkException.SERVER_NOT_FOUND))
                    return@resolvePortalURL
                }
                else -> URL(url, "ipaid/api/sdk/")
            }

            // No Authorization header is added, because no token is ever obtained here.
            val headers = hashMapOf<String, String>()
            callback.execute(
                Result.Success(
                    PortalDetails(
                        apiURL,
                        headers,
                        ""
                    )
                )
            )
        }
        return request
    }
}
