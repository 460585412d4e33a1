/*
 * Turns an API key into the gateway or portal URL, trying the melriro.<service>.url system
 * property, then the URL store, then an SRV lookup. A found address goes to the callback at once
 * and an EmptyRequest is returned. Otherwise the lookup's Request is returned, and its answer is
 * stored before the callback gets it.
 */
package com.melriro.mobile.android.common

import android.net.ConnectivityManager

import java.net.URL

class AWSEndpointResolver(private val srvLookup: SRVLookup, private val urlStore: URLStore): EndpointResolver {
    override fun resolveGatewayURL(connectivityManager: ConnectivityManager, apiKey: String, callback: ResultCallback<URL>) = resolveURL(connectivityManager, apiKey, Endpoint.GATEWAY, callback)

    override fun resolvePortalURL(connectivityManager: ConnectivityManager, apiKey: String, callback: ResultCallback<URL>) = resolveURL(connectivityManager, apiKey, Endpoint.PORTAL, callback)

    private fun resolveURL(connectivityManager: ConnectivityManager, apiKey: String, endpoint: Endpoint, callback: ResultCallback<URL>): Request {
        // The query string is both the URL store key and the SRV name that is looked up.
        val query = endpoint.getQuery(apiKey)
        // An address set in the system property melriro.<service>.url is taken as it is, without a lookup.
        return (System.getProperty("melriro.${endpoint.service}.url")?.let(::URL) ?: urlStore.get(query))?.let {
            callback.execute(Result.Success(it))
            EmptyRequest()
        } ?: // no cached value, return request
            srvLookup.resolveQuery(connectivityManager, query) {
                if(it.throwable != null)
                    callback.execute(it)
                it.value?.apply {
                    // Stored first, so the next call for the same key and endpoint skips the
                    // lookup.
                    urlStore.set(query, this)
                    callback.execute(Result.Success(this))
                }
            }
    }

    enum class Endpoint {
        PORTAL {
            override val service: String
                get() = "drivesync-api"

        },
        GATEWAY {
            override val service: String
                get() = "mobile-gw"
        };


        abstract val service: String

        /**
         * For example, PORTAL with key "i42" gives
         * "_i42._drivesync-api._tcp.eds.eng-dev.cloud.example", and any other first letter selects
         * the eng-prod zone.
         */
        fun getQuery(apiKey: String): String {
            // if apikey starts with the character "i", it is "dev" on aws
            if(apiKey.isDev())
                return "_$apiKey._$service._tcp.eds.eng-dev.cloud.example"
            return "_$apiKey._$service._tcp.eds.eng-prod.cloud.example"
        }

        private fun String.isDev(): Boolean {
            return this.startsWith("i")
        }
    }
}
