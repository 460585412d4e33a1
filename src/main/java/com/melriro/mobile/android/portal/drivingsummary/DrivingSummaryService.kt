/*
 * Exposes driving summary fetches for one identity on top of SerializableService. Each fetch wraps
 * the filter and expansion sets in a DrivingSummaryComposer and passes it to getResource, along
 * with a mapping from the response map to a model and the callback, then returns the resulting
 * Request. The secondary constructor pulls PortalDetailsResolver and RequestManager from the
 * portal injection container, searching parent containers when needed.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

/**
 * Service for driving summary.
 */
class DrivingSummaryService(
        identity: Identity,
        portalDetailsResolver: PortalDetailsResolver,
        requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager) {
    
    /**
     * Filters for driving summary.
     */
    sealed class Filter {
        /**
         * Date filter.
         */
        class Date(val startDate: Long, val endDate: Long) : Filter()
    }
    
    /**
     * Expansions for driving summary.
     */
    enum class Expansion {
        /**
         * Driver detection expansion.
         */
        DRIVER_DETECTION
    }
    
    /**
     * Builds a DrivingSummary from the response and leaves getResource's version at its default,
     * unlike the aggregate call.
     */
    @Deprecated(message = "This API is deprecated. The new API is accessible through fetchDrivingSummaryAggregate and it returns an aggregation of Discount and Driving Summary.")
    @JvmOverloads
    fun fetch(
            filters: Set<Filter> = emptySet(),
            expansions: Set<Expansion> = emptySet(),
            callback: ResultCallback<DrivingSummary>
    ): Request {
        return getResource(
                urlComposer = DrivingSummaryComposer(filters, expansions),
                serializer = { DrivingSummary(it) },
                callback = callback
        )
    }

    /**
     * Fetches the aggregate driving summary resource.
     */
    @JvmOverloads
    fun fetchDrivingSummaryAggregate(
            filters: Set<Filter> = emptySet(),
            expansions: Set<Expansion> = emptySet(),
            callback: ResultCallback<DrivingSummaryAggregate>
    ): Request {
        // Uses the same composer as fetch, but asks for version v3 and builds a
        // DrivingSummaryAggregate from the response map.
        return getResource(
                urlComposer = DrivingSummaryComposer(filters, expansions),
                serializer = { DrivingSummaryAggregate(it) },
                callback = callback,
                version = "v3"
        )
    }
    
    /**
     * resolve lives in the companion so the secondary constructor can call it while building
     * arguments for this(...), before any instance exists.
     */
    companion object {
        // Walks the portal container and its parents until an injection of the requested type is found.
        private fun <T : Any> resolve(type: Class<T>): T {
            val container = Container.portal
            // Injections are looked up by canonical name; classes without one fall back to their
            // toString form.
            val key = type.canonicalName ?: type.toString()
            var cont: Container? = container

            while (cont != null) {
                // Each factory gets the starting portal container, not the one it was found in,
                // plus an empty argument list; a null or wrongly typed result is skipped and the
                // parent is tried.
                cont.injections[key]
                        ?.invoke(container, emptyArray<Any>().asList())
                        ?.let { result ->
                            if (type.isInstance(result))
                                return type.cast(result)
                        }
                cont = cont.parent
            }
            // Reached only when no container in the chain yields a matching instance.
            throw InjectionException.UNDEFINED
        }
    }
    
    /**
     * Arguments are evaluated in order, so if PortalDetailsResolver cannot be resolved,
     * RequestManager is never looked up.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(
            identity = identity,
            portalDetailsResolver = resolve(PortalDetailsResolver::class.java),
            requestManager = resolve(RequestManager::class.java)
    )
    
}
