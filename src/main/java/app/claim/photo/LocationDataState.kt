package app.claim.photo

import com.google.android.libraries.places.api.model.Place
import fnol.auto.viewstate.AutoFnolViewState

/**
 * The location choices of the auto claim's location step, each applied to the claim state as a
 * reducer: the device's current location, a place picked in the address search, or none.
 */
sealed class LocationDataState : (AutoFnolViewState) -> AutoFnolViewState {

    /**
     * The device's location is used: permission is there and the step may be left.
     */
    object UseCurrentLocationState : LocationDataState() {
        override fun invoke(state: AutoFnolViewState): AutoFnolViewState =
            state.copy(isLocationPermissionEnable = true, isLocationNextEnable = true)
    }

    /**
     * A place picked in the address search: its address and coordinates become the claim's
     * location (the coordinates stay null when the place has none).
     */
    class PlaceSelectableState(private val place: Place) : LocationDataState() {
        override fun invoke(state: AutoFnolViewState): AutoFnolViewState = state.copy(
            address = place.address,
            latitude = place.latLng?.latitude,
            longitude = place.latLng?.longitude,
            selectedLocation = place.address,
            isLocationNextEnable = true
        )
    }

    /**
     * No location chosen any more; the step cannot be left until one is.
     */
    object ResetLocationState : LocationDataState() {
        override fun invoke(state: AutoFnolViewState): AutoFnolViewState = state.copy(
            address = null,
            latitude = null,
            longitude = null,
            selectedLocation = null,
            isLocationNextEnable = false
        )
    }
}
