/*
 * Contract for asynchronously resolving gateway and portal URLs for an API key, delivered via
 * callback.
 */
package com.melriro.mobile.android.common

import android.net.ConnectivityManager
import java.net.URL

interface EndpointResolver {
    fun resolveGatewayURL(connectivityManager: ConnectivityManager, apiKey: String, callback: ResultCallback<URL>): Request
    fun resolvePortalURL(connectivityManager: ConnectivityManager, apiKey: String, callback: ResultCallback<URL>): Request
}
