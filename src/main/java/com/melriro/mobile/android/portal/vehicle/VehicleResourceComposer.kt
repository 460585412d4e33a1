/*
 * Builds the request path and query for a user's vehicles, narrowed to one vehicle when vehicleId
 * is set.
 */
package com.melriro.mobile.android.portal.vehicle

import com.melriro.mobile.android.portal.URLComposer

class VehicleResourceComposer(
    val vehicleId: String? = null,
    val expansions: Set<VehicleService.Expansion>? = null,
) : URLComposer {

    override fun createPath(userID: String): String {
        // A null vehicleId selects the whole collection, e.g. "users/u1/vehicles".
        return if (vehicleId != null) {
            "users/${userID}/vehicles/${vehicleId}"
        } else {
            "users/${userID}/vehicles"
        }
    }

    /**
     * Null expansions give a null query, an empty set gives "", and {USERS_BY_ROLE, DEVICES} gives
     * "expand=usersByRole&expand=devices" in set order.
     */
    override val query: String?
        get() = expansions?.joinToString("&") { e ->
            when (e) {
                VehicleService.Expansion.USERS_BY_ROLE -> "expand=usersByRole"
                VehicleService.Expansion.DEVICES -> "expand=devices"
                VehicleService.Expansion.HEALTH -> "expand=health"
            }
        }
}
