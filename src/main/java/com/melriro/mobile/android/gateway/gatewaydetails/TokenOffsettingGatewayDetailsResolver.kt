package com.melriro.mobile.android.gateway.gatewaydetails

import android.net.ConnectivityManager

import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.EndpointResolver
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.common.TimeOffsetStore
import com.melriro.mobile.android.common.TokenResolver
import com.melriro.mobile.android.gateway.NestedRequest

/**
 * Resolves the gateway URL, then a token signed with the clock offset stored for the identity
 * (the portal resolver stores it after a clock-skew 401), and hands back the URL with the bearer
 * token and the device identifier as headers.
 */
class TokenOffsettingGatewayDetailsResolver(
    private val tokenResolver: TokenResolver,
    private val multiplexer: EndpointResolver,
    private val connectivityManager: ConnectivityManager,
    private val deviceIdentifier: DeviceIdentifier,
    private val offsetStore: TimeOffsetStore
) : GatewayDetailsResolver {

    override fun resolve(identity: Identity, callback: ResultCallback<GatewayDetails>): Request {
        // Each stage checks cancelled, so a result arriving after cancellation never reaches
        // callback.
        val request = NestedRequest()
        request.childRequest = multiplexer.resolveGatewayURL(
            connectivityManager = connectivityManager,
            apiKey = identity.apiKey
        ) { urlResult ->
            if (request.cancelled) return@resolveGatewayURL

            val url = urlResult.value
            if (url == null) {
                callback.execute(Result.Failure(NetworkException.SERVER_NOT_FOUND))
                return@resolveGatewayURL
            }
            request.childRequest = tokenResolver.resolve(identity, offsetStore.get(identity)) { tokenResult ->
                if (request.cancelled) return@resolve

                val token = tokenResult.value
                if (token == null) {
                    callback.execute(Result.Failure(NetworkException.INVALID_TOKEN))
                } else {
                    val headers = hashMapOf(
                        "Authorization" to "Bearer $token",
                        "deviceID" to deviceIdentifier.current
                    )
                    callback.execute(Result.Success(GatewayDetails(url, headers)))
                }
            }
        }
        return request
    }
}
