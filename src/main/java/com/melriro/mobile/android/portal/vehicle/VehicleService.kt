package com.melriro.mobile.android.portal.vehicle

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import kotlin.jvm.JvmOverloads

/**
 * VehicleService provides access to general vehicle information
 * such as make and model
 * by calling users/{userID}/vehicles on the Portal.
 */
class VehicleService(
    identity: Identity,
    vehicleId: String?,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * API Expansions are special parameters that can be provided to the
     * /user/:userId/vehicles call that affect the data
     * that is returned in the response.
     * @property code The API code for the expansion
     */
    enum class Expansion(val code: String) {
        /**
         * Expands the users of the vehicle by their role.
         */
        USERS_BY_ROLE("usersByRole"),

        /**
         * Vehicle health
         */
        HEALTH("health"),

        /**
         * Devices connected with the Vehicle
         */
        DEVICES("devices")
    }

    /**
     * Creates a [VehicleService], resolving the [PortalDetailsResolver] and the
     * [RequestManager] from the portal [Container].
     *
     * @param identity A [Identity] that represents the user
     * @param vehicleId A [String] containing the UUID of a [Vehicle]
     * @throws InjectionException if a dependency could not be resolved
     */
    constructor(identity: Identity, vehicleId: String? = null)
            : this(identity, vehicleId, findInjected(PortalDetailsResolver::class.java),
                findInjected(RequestManager::class.java))

    /**
     * Returns a [Request] to retrieve a [Vehicle] represented by the
     * [vehicleId] from the Portal, expanded by [Expansion.USERS_BY_ROLE].
     *
     * @param vehicleId The ID of the [Vehicle] to return.
     * @param callback The [ResultCallback] for the [Vehicle]
     * @return A [Request] for the [Vehicle]
     */
    fun fetchVehicle(
        vehicleId: String,
        callback: ResultCallback<Vehicle>
    ) = fetchVehicle(vehicleId, setOf(Expansion.USERS_BY_ROLE), callback)

    /**
     * Returns a [Request] to retrieve a collection of [Vehicle]s that are
     * associated with the user, expanded by [Expansion.USERS_BY_ROLE].
     *
     * @param vehicleId An optional ID of the [Vehicle] to return.
     * @param callback A [ResultCallback] for the [List]
     */
    @JvmOverloads
    fun fetchVehicles(
        vehicleId: String? = null,
        callback: ResultCallback<List<Vehicle>>
    ) = fetchVehicles(vehicleId, setOf(Expansion.USERS_BY_ROLE), callback)

    /**
     * Returns a request to retrieve a [Vehicle] represented by the
     * [vehicleId] from the Portal.
     *
     * See [Expansion] for direction on how to expand the
     * [Vehicle] object.
     *
     * @param vehicleId The ID of the [Vehicle] to return.
     * @param expansions A [Set] of [Expansion]s to apply to the query
     * @param callback The [ResultCallback] for the [Vehicle]
     * @return A [Request] for the [Vehicle]
     */
    fun fetchVehicle(
        vehicleId: String,
        expansions: Set<Expansion>,
        callback: ResultCallback<Vehicle>
    ): Request {
        // Passing a vehicleId makes the composer target a single vehicle path rather than the
        // whole collection.
        val composer = VehicleResourceComposer(vehicleId, expansions)
        return getResource(composer, { Vehicle(it) }, callback)
    }

    /**
     * Returns a request to retrieve a collection of [Vehicle]s that are
     * associated with the user from the Portal.
     *
     * See [Expansion] for direction on how to expand the
     * [Vehicle] object.
     *
     * @param vehicleId An optional ID of the [Vehicle] to return. If null, then a
     * request will return all [Vehicle]s
     * @param expansions A [Set] of [Expansion]s to apply to the query
     * @param callback The [ResultCallback] for the [Vehicle]
     * @return A [Request] for the [Vehicle]
     */
    @JvmOverloads
    fun fetchVehicles(
        vehicleId: String? = null,
        expansions: Set<Expansion>,
        callback: ResultCallback<List<Vehicle>>
    ): Request {
        // When vehicleId is null the path lists every vehicle of the user; when it is set the
        // single vehicle path is used but the response is still read as a collection.
        val composer = VehicleResourceComposer(vehicleId, expansions)
        return getCollection(composer, { Vehicle(it) }, callback)
    }

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Companion
    ///////////////////////////////////////////////////////////////////////
    //
    @Suppress("DEPRECATION")
    private companion object {
        // Looks the type up in the portal container and its parents
        private fun <T: Any> findInjected(type: Class<T>): T {
            // The search starts at the portal container and walks up through each parent, so a
            // binding closer to the portal takes priority over one in an ancestor.
            val portal = Container.portal
            // Injections are keyed by canonical name; local and anonymous classes have none, so
            // their string form is used as the key instead.
            val name = type.canonicalName ?: "$type"
            var c: Container? = portal
            while (c != null) {
                // Every factory is invoked with the portal container, not with the container
                // currently being inspected, and with no arguments.
                val result = c.injections[name]?.invoke(portal, listOf())
                // A missing binding or a result of the wrong type does not stop the search; the
                // lookup moves on to the parent container.
                if (type.isInstance(result)) {
                    return type.cast(result)!!
                }
                c = c.parent
            }
            // Reached only after the root container is checked without a matching instance of the
            // requested type.
            throw InjectionException.UNDEFINED
        }
    }
}
