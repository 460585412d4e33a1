package com.melriro.mobile.android.common

import android.net.ConnectivityManager
import java.net.URL

/**
 * The returned Request stands for the lookup while it is in progress.
 */
interface SRVLookup {

    /**
     * Finds the actual URL from a given [query].
     * @param query the query for which the resolution must occur. E.g. "_http._tcp.example.com"
     * @param callback the callback expected to receive the result of the resolution.
     */
    fun resolveQuery(
        connectivityManager: ConnectivityManager,
        query: String,
        callback: ResultCallback<URL>
    ): Request
}
