/*
 * Holds an API key and an external reference ID as a value with field-based equality, and offers a
 * deprecated route to endpoint resolution.
 */
package com.melriro.mobile.android.common

import android.net.ConnectivityManager
import java.net.URL

class Identity(val apiKey: String, val externalReferenceID: String) {

    /**
     * Both fields go into one hash, so identities that are equal share a hash code.
     */
    override fun hashCode(): Int = "$apiKey , $externalReferenceID".hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // Compares exact classes, so an instance of a subclass is never equal to an Identity.
        if (Identity::class.java != other?.javaClass)
            return false

        other as Identity

        if (apiKey != other.apiKey)
            return false

        if (externalReferenceID != other.externalReferenceID)
            return false

        return true
    }

    @Deprecated("Use EndpointResolver.resolvePortalURL() directly")
    @Throws(InjectionException::class)
    fun getBaseURL(callback: ResultCallback<URL>): String {
        Container.common.inject<EndpointResolver>().apply {
            resolvePortalURL(Container.common.inject<ConnectivityManager>(), apiKey, callback)
        }

        return "Server Unknown"
    }
}
