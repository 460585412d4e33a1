package app.dratetec

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.claims.FnolViewModel
import com.services.onlia.sense.R.string as ResourceIds
import com.google.android.libraries.places.api.model.Place
import fnol.auto.viewstate.PropertyFnolViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FnolLocationFragment : Fragment() {

    class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        /**
         * Returns the activity's store, so view models fetched with it are shared by every
         * fragment of that activity.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class PlaceStateFlowCollector(
        private val viewModel: FnolViewModel,
        private val fragment: FnolLocationFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // collectLatest cancels an unfinished bind when a newer state arrives, so only the
            // latest state ends up on screen.
            viewModel.uiState.collectLatest { uiState ->
                PlaceUiStateBinder(fragment).bind(uiState)
            }
        }

        private class PlaceUiStateBinder(private val fragment: FnolLocationFragment) {
            suspend fun bind(uiState: PropertyFnolViewState) {
                // The subtitle is set only when permission is off; when permission is on, it keeps
                // whatever text it already had.
                if (!uiState.isLocationPermissionEnable) {
                    fragment.binding.subtitleText.setText(ResourceIds.locationPermissionDisabled)
                }
                fragment.binding.actionButton.isEnabled = uiState.isLocationNextEnable
                if (uiState.selectedLocation == null) {
                    fragment.binding.titleText.text = fragment.resources.getString(ResourceIds.noLocationSelected)
                }else {
                    // The selection matches the shown subtitle: show the current-location title instead
                    if (uiState.selectedLocation == fragment.binding.subtitleText.text.toString()) {
                        fragment.binding.titleText.text = fragment.getString(ResourceIds.currentLocation)
                    } else {
                        fragment.binding.titleText.text = uiState.selectedLocation
                    }
                    fragment.binding.headerImage.setVisibility(View.VISIBLE)
                    // Any selection forces the action button on, overriding the
                    // isLocationNextEnable value set above.
                    fragment.binding.actionButton.isEnabled = true
                }
            }
        }
    }

    private class PlaceSelectionMapper(
        private val place: Place
    ) : (PropertyFnolViewState) -> PropertyFnolViewState {
        /**
         * Address and lat/long come from the picked place; lat/long stay null when the place has
         * no latLng.
         */
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                selectedLocationDetails = place.address,
                selectedLocationLat = place.latLng?.latitude,
                selectedLocationLong = place.latLng?.longitude,
                selectedLocation = place.address
            )
        }
    }

    private inner class GeocodeResultMapper : (PropertyFnolViewState) -> PropertyFnolViewState {
        /**
         * Reads index 0 of geocoder, so it must hold at least one result before this runs.
         */
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                selectedLocationLat = geocoder[0].latitude,
                selectedLocationLong = geocoder[0].longitude,
                selectedLocationDetails = binding.subtitleText.text.toString(),
                selectedLocation = resources.getString(ResourceIds.currentLocation),
                isLocationNextEnable = true
            )
        }
    }
}
