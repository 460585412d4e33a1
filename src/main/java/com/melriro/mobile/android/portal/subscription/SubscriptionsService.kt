/*
 * Fetches a user's subscriptions from the portal and turns each returned item map into a
 * Subscription. The identity-only constructor finds the portal resolver and request manager
 * through the container chain. It throws InjectionException.UNDEFINED if either one is missing.
 * The other constructor takes them directly.
 */
package com.melriro.mobile.android.portal.subscription

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

class SubscriptionsService : SerializableService
{
    constructor(identity: Identity) : super(
        identity,
        findInjection(PortalDetailsResolver::class.java) ?: throw InjectionException.UNDEFINED,
        findInjection(RequestManager::class.java) ?: throw InjectionException.UNDEFINED
    )

    constructor(
        identity: Identity,
        portalDetailsResolver: PortalDetailsResolver,
        requestManager: RequestManager
    ) : super(identity, portalDetailsResolver, requestManager)

    // Passes the composer, a map-to-Subscription factory and the callback to getCollection, and
    // returns its Request.
    fun fetch(callback: ResultCallback<List<Subscription>>): Request =
        getCollection(SubscriptionsComposer(), { Subscription(map = it) }, callback)

    // Service Locator Goo

    companion object
    {
        // Walks from the portal container up through its parents, looking for an injection
        // registered under the type's canonical name, or under its toString when there is none.
        // Each factory found is invoked with the portal container, not the current one, and with
        // an empty argument list. The first result that is an instance of the type is returned;
        // otherwise the result is null.
        private fun <T : Any> findInjection(type: Class<T>): T?
        {
            val portal = Container.portal
            val name = type.canonicalName ?: type.toString()

            var container: Container? = portal

            while (container !== null) {
                val injection = container.injections[name] as? (Container, List<Any?>) -> Any?
                val object0 = injection?.invoke(portal, listOf())

                if (type.isInstance(object0)) {
                    return type.cast(object0)
                }

                container = container.parent
            }

            return null
        }
    }
}
