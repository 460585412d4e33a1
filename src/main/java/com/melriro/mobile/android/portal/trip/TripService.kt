package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import com.melriro.mobile.android.portal.scoring.ScoringVehicleComposer
import com.melriro.mobile.android.portal.user.User

import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The [TripService] class facilitates the retrieval and modification of trips.
 */
class TripService(
    identity: Identity,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager) {

    // region Constructors

    @Throws(InjectionException::class)
    internal constructor(identity: Identity) : this(
        identity,
        resolve(),
        resolve()
    )

    // endregion

    // region Enumerations

    /**
     * A set of elements that will be expanded on network request if
     * specified. An expansion is an indication to the Mobile API to
     * vary the network response for a particular request. For example,
     * using [Expansion.EVENTS] will include events inside trip items.
     */
    enum class Expansion {

        /**
         * An indication that the response should include driving events
         * that exist inside the resource or resources.
         */
        EVENTS,

        /**
         * An indication that the response should include scoring details
         * that exist inside the resource or resources.
         */
        SCORES,

        /**
         * An indication that the response should include geometry data
         * that exist inside the resource or resources.
         */
        GEOMETRY,

        /**
         * An indication that the response should include user ID and name
         * within a trip object.
         */
        USER
    }

    /**
     * A set of filters that can be applied to a trip resource to invoke
     * server-side filtering.
     */
    sealed class Filter private constructor() {

        // region Nested Classes

        /**
         * The [Date] filter invokes server-side filtering for trips on
         * certain dates based on a set date range.
         *
         * |Parameter|Description|Default Value|
         * |-|-|-|
         * |[start]|The date to start fetching trips|**This parameter is required.**|
         * |[end]|The date to stop fetching trips|**This parameter is required.**|
         * |[timeZone]|The time zone that the date range exists within|The default time zone|
         *
         * @property start The date to start fetching trips.
         * @property end The date to stop fetching trips.
         * @property timeZone The desired time zone for trips to be returned in.
         */
        data class Date @JvmOverloads constructor(
            val start: java.util.Date,
            val end: java.util.Date,
            val timeZone: TimeZone = TimeZone.getDefault()
        ) : Filter()

        /**
         * The [Cursor] filter facilitates server-side pagination of trips.
         *
         * |Parameter|Description|Default Value|
         * |-|-|-|
         * |[limit]|The number of trips that will be fetched per request, kept between 1 and 100|**This parameter is required.**|
         * |[offset]|The numerical offset after which to fetch trips, at least 0|**This parameter is required.**|
         *
         * @property limit The number of trips that will be fetched per request.
         * @property offset The numerical offset after which to fetch trips.
         */
        class Cursor(limit: Int, offset: Int) : Filter() {

            /**
             * Limit is clamped into 1..100: Cursor(0, 0) gives limit 1, and Cursor(250, 0) gives
             * limit 100. A request can never ask for zero trips or more than 100.
             */
            val limit: Int = maxOf(minOf(limit, 100), 1)
            /**
             * A negative offset becomes 0, so Cursor(10, -5) starts at the first trip.
             */
            val offset: Int = maxOf(offset, 0)
        }

        /**
         * A companion object containing deprecated functions used for
         * Java interoperability. These functions are:
         *
         * |Function|Replacement|
         * |-|-|
         * |DATE|Date(Date, Date): Date|
         * |DATE|Date(Date, Date, TimeZone): Date|
         * |CURSOR|Cursor(Int, Int): Cursor|
         */
        companion object {

            /**
             * Do not use. This function is a deprecated helper for Java interoperability.
             *
             * @return A [Date] filter instance
             */
            @Deprecated(
                message = "This function will be removed in the future. Use the internal class [Date] instead.",
                replaceWith = ReplaceWith("Date(start, end, timeZone)", "com.melriro.mobile.android.portal.trip.TripService.Filter.Date")
            )
            /**
             * JvmOverloads lets Java callers omit the time zone, which then defaults to the
             * device's default zone at call time.
             */
            @JvmOverloads
            @JvmStatic
            fun DATE(start: java.util.Date, end: java.util.Date, timeZone: TimeZone = TimeZone.getDefault()): Filter {
                // The returned value has the static type Filter rather than Date, so the Date
                // properties need a cast to be read.
                return Date(start, end, timeZone)
            }

            /**
             * Do not use. This function is a deprecated helper for Java interoperability.
             *
             * @return A [Cursor] filter instance
             */
            @Deprecated(
                message = "This function will be removed in the future. Use the internal class [Cursor] instead.",
                replaceWith = ReplaceWith("Cursor(limit, offset)", "com.melriro.mobile.android.portal.trip.TripService.Filter.Cursor")
            )
            @JvmStatic
            fun CURSOR(limit: Int, offset: Int): Filter {
                // The limit and offset are clamped exactly as in the Cursor constructor.
                return Cursor(limit, offset)
            }
        }

        // endregion
    }

    // endregion

    // region Fetching

    /**
     * Fetches a singular trip by its identification.
     *
     * @param id The identification of the trip to fetch.
     * @param expansions A set containing any resource expansions to be included
     * with the response.
     * @param callback A callback containing any fetched trip data.
     * @return A request instance for the trip fetch request.
     */
    @JvmOverloads
    fun fetch(id: String, expansions: Set<Expansion> = emptySet(), callback: ResultCallback<Trip>): Request {
        // Only one resource is requested by id, so no filters apply here; expansions are passed
        // through unchanged.
        return getResource(
            TripResourceComposer(id, expansions),
            { Trip(it) },
            callback
        )
    }

    /**
     * Fetches a list containing the last recorded trip.
     *
     * @param callback A callback containing any fetched trip data.
     * @return A request instance for the trip fetch request.
     */
    fun fetchLastTrip(callback: ResultCallback<List<Trip>>): Request {
        // A cursor of limit 1 and offset 0 asks for a single trip. The result is still a list, and
        // it is empty when the user has no trips.
        return fetch(null, setOf(Filter.Cursor(1, 0)), emptySet(), callback)
    }

    /**
     * Fetches a collection of trips using provided filters and expansions.
     *
     * @param filters A set containing filters to be applied to the trip collection request.
     * @param expansions A set containing any resource expansions to be included
     * with the response.
     * @param callback A callback containing any fetched trip data.
     * @return A request instance for the trip fetch request.
     */
    @JvmOverloads
    fun fetchAll(filters: Set<Filter> = emptySet(), expansions: Set<Expansion> = emptySet(), callback: ResultCallback<List<Trip>>): Request {
        // The first composer argument is true here and false in fetch(user, ...). This is what
        // makes the response parse as a logbook wrapper rather than a plain trip collection.
        return getResource(
            TripCollectionComposer(true, null, filters, expansions),
            { LogbookWrapper(it) },
            { result ->
                val value = result.value
                // A success with no body is treated as a failure. When the result carries no
                // throwable, NetworkException.UNKNOWN is reported so the callback always gets a
                // cause.
                if (value == null) {
                    callback.execute(Result.Failure(result.throwable ?: NetworkException.UNKNOWN))
                } else {
                    // The logbook wrapper is unwrapped, so callers receive plain trips in the
                    // order the wrapper lists them.
                    callback.execute(Result.Success(value.tripWrappers.map { it.trip }))
                }
            }
        )
    }

    /**
     * Fetches a collection of trips containing a vehicle ID and a specified limit.
     *
     * @param vehicleID The vehicle ID to be matched with the trip fetch request.
     * @param vehicleTripsLimit The number of trips to fetch with this vehicle ID.
     * @param shouldExpandScore Whether scoring details should be included with the trips.
     * @param callback A callback containing any fetched trip data.
     * @return A request instance for the trip fetch request.
     */
    fun fetchTripsByVehicle(vehicleID: String, vehicleTripsLimit: Int = 1, shouldExpandScore: Boolean = true, callback: ResultCallback<List<Trip>>): Request {
        // The default asks for one trip with scores expanded for the given vehicle.
        return getCollection(
            ScoringVehicleComposer(vehicleID, vehicleTripsLimit, shouldExpandScore),
            { Trip(it) },
            callback
        )
    }

    /**
     * Fetches a collection of trips using provided filters and expansions.
     *
     * @param user A specific user to fetch trips for.
     * @param filters A collection of filters to be applied to the trip fetch
     * request.
     * @param expansions A collection of resource expansions to be applied to the
     * trip fetch request.
     * @param callback A callback containing any fetched trip data.
     * @return A request instance for the trip fetch request.
     */
    @JvmOverloads
    fun fetch(user: User? = null, filters: Set<Filter> = emptySet(), expansions: Set<Expansion> = emptySet(), callback: ResultCallback<List<Trip>>): Request {
        // A null user passes a null id to the composer, so no user is named in the request.
        return getCollection(
            TripCollectionComposer(false, user?.id, filters, expansions),
            { Trip(it) },
            callback
        )
    }

    // endregion

    // region Updating

    /**
     * Updates a singular trip's purpose or transport mode.
     *
     * @param trip The trip to be updated.
     * @param transportMode The new transport mode to apply to the trip. If this is not
     * provided, the original transport mode will not be changed.
     * @param purpose The new purpose to apply to the trip. If this is not provided,
     * the original purpose will not be changed.
     * @param callback A callback that will be triggered after
     * the update is performed.
     * @return A request instance for the trip update request.
     */
    @JvmOverloads
    fun updateTrip(trip: Trip, transportMode: TransportMode? = null, purpose: Trip.Purpose? = null, callback: ResultCallback<Trip>): Request {
        // Sending a request with neither field set would change nothing, so the call fails with
        // MALFORMED_REQUEST instead of posting. The failure is delivered on an IO coroutine so the
        // callback never runs before this method returns, matching the asynchronous delivery of
        // the network path.
        if (transportMode == null && purpose == null) {
            CoroutineScope(Dispatchers.IO).launch {
                callback.execute(Result.Failure(NetworkException.MALFORMED_REQUEST))
            }
        } else {
            return post(
                TripUpdateComposer(trip.id, transportMode, purpose),
                TripServiceUpdateTripClosure3,
                callback
            )
        }
        // Only the no-change branch reaches this line. The returned Request is an empty
        // placeholder, since no network request was started for the caller to hold.
        return object : Request {}
    }

    // endregion

    // region Internal Static Helper Functions

    /**
     * Resolves a registered dependency using a container. This function
     * walks up the container hierarchy, so dependencies declared in parent
     * containers will be resolved if no suitable instance can be found for
     * the requested type.
     *
     * @return An instance of the requested type [T].
     * @throws InjectionException if no instance is declared for type [T]
     * or if this instance is not coercible to type [T].
     */
    private companion object {

        @Throws(InjectionException::class)
        private inline fun <reified T : Any> resolve(): T {
            // The search always starts at the portal container, not at any container tied to the
            // identity.
            val container = Container.portal
            // No constructor arguments are ever passed to factories resolved this way.
            val arguments =  listOf<Any?>()
            var key: String = T::class.java.canonicalName ?: T::class.java.toString()

            var currentContainer: Container? = container

            // Each container is checked before its parent, so a registration in a child container
            // shadows one of the same type further up. The loop ends when a container has no
            // parent.
            while (currentContainer != null) {
                // The lookup key is the type's canonical name, falling back to toString() for
                // types that have none, such as local or anonymous classes. A missing key gives
                // null here rather than throwing.
                val injection: ((Container, List<Any?>) -> Any?)? = currentContainer.injections[key] as ((Container, List<Any?>) -> Any?)?
                val instance: Any? = injection?.invoke(container, arguments)

                // A factory that returns null or an instance of the wrong type does not stop the
                // search. The walk moves on to the parent, so a parent registration can still
                // satisfy the request.
                if (instance is T)
                    return instance
                else
                    currentContainer = currentContainer.parent
            }

            // Reached when no container in the chain yields a usable instance of T, including when
            // the chain holds no entry for the key at all.
            throw InjectionException.UNDEFINED
        }
    }

    // endregion
}
