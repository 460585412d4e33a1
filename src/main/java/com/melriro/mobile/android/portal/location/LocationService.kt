/*
 * Fetches a user's last known location from the portal and turns the response map into a Location.
 * The dependencies come from the portal container through a file-private lookup that walks up
 * through parent containers, and the secondary constructor throws InjectionException when either
 * one is missing.
 */
package com.melriro.mobile.android.portal.location

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

class LocationService(
    identity: Identity,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager) {

    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(identity, resolvePortalDetailsResolver(), resolveRequestManager())

    /**
     * Each call builds a fresh composer, and the serializer turns the response map into a
     * Location.
     */
    fun fetchLastKnownLocation(callback: ResultCallback<Location>): Request =
        getResource(
        urlComposer = LocationComposer(),
        serializer = { Location(it) },
        callback = callback)





    companion object {

        private fun resolvePortalDetailsResolver(): PortalDetailsResolver =
            Container.portal.inject()

        private fun resolveRequestManager(): RequestManager =
            Container.portal.inject()
    }
}

// Looks the type up in this container, then in its parents.
private inline fun <reified T> Container.inject(): T {
    val name = T::class.java.canonicalName ?: T::class.java.toString()
    var container: Container? = this
    while (container != null) {
        // Each factory receives the starting container and no arguments; a null or non-T result
        // sends the search on to the parent.
        val instance = container.injections[name]?.invoke(this, emptyList<Any>()) as? T
        if (instance != null) {
            return instance
        }
        container = container.parent
    }
    // This is reached only after the root container, whose parent is null, has also failed to
    // supply the type.
    throw InjectionException.UNDEFINED
}
