/*
 * Exposes leaderboard operations to callers. fetch reads a resource through getResource with a
 * LeaderboardResourceComposer and turns the decoded map into a Leaderboard. optIn and optOut post
 * through a LeaderboardActionComposer and report only success or failure. The one-argument
 * constructor finds its PortalDetailsResolver and RequestManager in the portal dependency
 * container and throws InjectionException when either is missing. Filter values become query
 * parameters in the resource composer.
 */
package com.melriro.mobile.android.portal.leaderboard

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.DateComponents
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import com.melriro.mobile.android.portal.user.User
import java.util.Date

class LeaderboardService(identity: Identity, portalDetailsResolver: PortalDetailsResolver, requestManager: RequestManager): SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * Both collaborators are resolved before delegating, so a missing registration throws at
     * construction, not when a request is made.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity): this(identity, resolvePortalDetailsResolver(), resolveRequestManager())

    /**
     * Fetch the leaderboard for the given user.
     * @param dateComponents The specific date of the month to fetch. By default the current date.
     * @param filters A collection of filters applied on the query.
     * @param callback A callback to be executed when the request has completed successfully or failed.
     * @return A request associated with the fetch.
     */
    @JvmOverloads
    fun fetch(dateComponents: DateComponents = DateComponents(Date()), filters: Set<Filter> = emptySet(), callback: ResultCallback<Leaderboard>): Request {
        return this.getResource(LeaderboardResourceComposer(dateComponents, filters), { Leaderboard(it) }, callback)
    }

    fun optIn(callback: ResultCallback<Unit>): Request {
        // The lambda ignores its input and yields Unit, which matches the ResultCallback<Unit>
        // type.
        return this.post(LeaderboardActionComposer(LeaderboardActionComposer.Action.OPT_IN), {}, callback)
    }

    fun optOut(callback: ResultCallback<Unit>): Request {
        return this.post(LeaderboardActionComposer(LeaderboardActionComposer.Action.OPT_OUT), {}, callback)
    }

    internal companion object {
        private fun resolvePortalDetailsResolver(): PortalDetailsResolver {
            val container = Container.portal
            val type = PortalDetailsResolver::class.java
            // The class name is the lookup key, with toString used when there is no canonical
            // name.
            val identifier = type.canonicalName ?: type.toString()

            // The lookup walks from the portal container up through its parents, and the first
            // factory whose product is a PortalDetailsResolver wins. Each factory is called with
            // the starting container and an empty argument list. The sequence is lazy, so no
            // further ancestors are touched after a match.
            return generateSequence(container) {
                it.parent
            }.mapNotNull {
                it.injections[identifier]
            }.map {
                it(container, emptyList())
            }.mapNotNull {
                it as? PortalDetailsResolver
            }.firstOrNull() ?: throw InjectionException.UNDEFINED
        }

        private fun resolveRequestManager(): RequestManager {
            val container = Container.portal
            val type = RequestManager::class.java
            val identifier = type.canonicalName ?: type.toString()

            // This repeats the same lookup keyed by RequestManager, and a factory that returns
            // another type is skipped while the search continues upward.
            return generateSequence(container) {
                it.parent
            }.mapNotNull {
                it.injections[identifier]
            }.map {
                it(container, emptyList())
            }.mapNotNull {
                it as? RequestManager
            }.firstOrNull() ?: throw InjectionException.UNDEFINED
        }
    }

    /**
     * Filter is sealed, so the when in createQuery knows every subclass; a new subclass needs its
     * own branch there before it adds any query parameter.
     */
    sealed class Filter {
        data class Age(val range: IntRange): Filter()
        data class Gender(val gender: User.Gender): Filter()
        data class PostalCode(val postalCode: String): Filter()
    }
}
