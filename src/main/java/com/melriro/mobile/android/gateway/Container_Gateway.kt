/*
 * Builds the gateway container once, passing Container.common to its constructor, and registers
 * one factory. Asking it for a GatewayDetailsResolver yields a
 * TokenOffsettingGatewayDetailsResolver whose five dependencies are injected from the same
 * container. Every read of Container.gateway returns this single instance.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.EndpointResolver
import com.melriro.mobile.android.common.TimeOffsetStore
import com.melriro.mobile.android.common.TokenResolver
import com.melriro.mobile.android.common.common
import com.melriro.mobile.android.gateway.gatewaydetails.GatewayDetailsResolver
import com.melriro.mobile.android.gateway.gatewaydetails.TokenOffsettingGatewayDetailsResolver
import android.net.ConnectivityManager

private val _gateway: Container = Container(Container.common).apply {
    // The key is the canonical class name. It falls back to toString() when canonicalName is null,
    // as it is for local or anonymous classes.
    injections[GatewayDetailsResolver::class.java.let {
        it.canonicalName ?: it.toString()
    }] = { c: Container, _: List<Any?> ->
        TokenOffsettingGatewayDetailsResolver(
            tokenResolver = c.inject<TokenResolver>(),
            multiplexer = c.inject<EndpointResolver>(),
            connectivityManager = c.inject<ConnectivityManager>(),
            deviceIdentifier = c.inject<DeviceIdentifier>(),
            offsetStore = c.inject<TimeOffsetStore>()
        )
    }
}

@Suppress("UNCHECKED_CAST")
val Container.Companion.gateway: Container
    get() = _gateway
