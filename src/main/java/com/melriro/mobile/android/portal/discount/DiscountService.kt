/*
 * Fetches the current user's discount from the portal server. The secondary constructor resolves
 * the resolver and request manager through inject, which searches the portal container and then
 * its parents. fetchDiscount has getResource request the URL built by DiscountComposer, maps the
 * response into a Discount and delivers it to the callback.
 */
package com.melriro.mobile.android.portal.discount

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import kotlin.collections.emptySet

class DiscountService internal constructor(
        identity: Identity,
        portalDetailsResolver: PortalDetailsResolver,
        requestManager: RequestManager) : SerializableService(identity, portalDetailsResolver, requestManager) {


    /**
     * Throws when no container in the chain yields an instance; only the Identity comes from the
     * caller.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(
            identity,
            inject(),
            inject())


    enum class Expansion {
        SCORES
    }

    /**
     * Fetches a Discount resource from the server for the profile's
     * associated user
     */
    fun fetchDiscount(expansions: Set<Expansion> = emptySet(), callback: ResultCallback<Discount?>) =
            getResource(
                    DiscountComposer(expansions),
                    { Discount(it) },
                    callback)

    private companion object {
        /**
         * Looks up an injected instance of [T], walking from the portal container up through its parents.
         */
        private inline fun <reified T : Any> inject(vararg args: Any): T {
            val portal = Container.portal
            // Factories are keyed by class name, and canonicalName is null for local or anonymous
            // classes, so toString is the fallback.
            val name = T::class.java.canonicalName ?: T::class.java.toString()
            var container: Container? = portal
            while (container != null) {
                // Each factory receives the portal container rather than the one being searched,
                // and a null or wrongly typed result moves the search to the parent.
                val instance = container.injections[name]?.invoke(portal, args.asList()) as? T
                if (instance != null) return instance
                container = container.parent
            }
            throw InjectionException.UNDEFINED
        }
    }
}
