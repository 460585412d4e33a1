package com.melriro.mobile.android.gateway.gatewaydetails

import java.net.URL

/**
 * What a gateway request needs: the gateway URL and the headers that authenticate the device.
 *
 * @property apiURL Gateway URL
 * @property headers HTTP headers
 */
class GatewayDetails(
    val apiURL: URL,
    val headers: Map<String, String>
)
