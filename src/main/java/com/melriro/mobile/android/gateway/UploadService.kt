package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.gateway.gatewaydetails.GatewayDetailsResolver

/**
 * Uploads one file of an identity to the gateway: a POST of the raw bytes to the gateway URL,
 * the file name going in the "filename" header.
 */
class UploadService(
    private val identity: Identity,
    private val gatewayResolver: GatewayDetailsResolver,
    private val requestManager: RequestManager
) : UploadRequest {

    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(
        identity,
        gatewayResolver = Container.gateway.inject(),
        requestManager = Container.gateway.inject()
    )

    override fun upload(filename: String, data: ByteArray, callback: ResultCallback<Unit>): Request {
        // One handle follows the upload from the details lookup to the POST itself.
        val request = NestedRequest()
        request.childRequest = gatewayResolver.resolve(identity) { detailsResult ->
            if (request.cancelled) return@resolve

            val details = detailsResult.value
            if (details == null) {
                callback.execute(Result.Failure(detailsResult.throwable ?: NetworkException.UNKNOWN))
                return@resolve
            }
            // Copied so the extra headers never change the resolved details' own map.
            val headers = details.headers.toMutableMap()
            headers["filename"] = filename
            headers["Content-Type"] = "application/octet-stream"
            request.childRequest = requestManager.post(details.apiURL, data, headers) { result ->
                if (request.cancelled) return@post
                if (result.value != null) {
                    callback.execute(Result.Success(Unit))
                } else {
                    callback.execute(Result.Failure(result.throwable ?: NetworkException.UNKNOWN))
                }
            }
        }
        return request
    }
}
