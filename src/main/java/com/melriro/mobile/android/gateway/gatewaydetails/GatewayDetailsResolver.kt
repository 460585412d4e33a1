package com.melriro.mobile.android.gateway.gatewaydetails

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.ResultCallback

/**
 * Resolves the [GatewayDetails] for an identity; the outcome arrives through the callback.
 */
interface GatewayDetailsResolver {
    fun resolve(identity: Identity, callback: ResultCallback<GatewayDetails>): Request
}
