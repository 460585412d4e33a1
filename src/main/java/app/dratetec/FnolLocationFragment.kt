/*
 * Runs the location step of a claim: the user either picks an address through a Places
 * autocomplete or uses the address geocoded from the device's last known location, and the choice
 * is written into the activity-shared FnolViewModel. Changes flow one way: mappers transform
 * PropertyFnolViewState through updateState, and PlaceStateFlowCollector redraws the layout from
 * each emission while the view is resumed. The binding must be inflated in onCreateView before any
 * collector, listener or mapper touches it. Back returns to the date step, and Next creates the
 * claim and picks the next damage step from the ownership type.
 */
package app.dratetec

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.FnolDialogs
import app.injection.BaseFragment
import app.injection.Screen
import app.ui.binding.ProfileToolbarLayoutBinding
import com.cyrano.insurance.view.FnolActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import fnol.DamagePropertyFragment
import fnol.DamageToContentFragment
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.claims.FnolViewModel
import com.services.onlia.sense.R.string as ResourceIds
import com.google.android.libraries.places.api.model.Place
import fnol.auto.viewstate.PropertyFnolViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FnolLocationFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by the nested collector and mappers, so it must not be used
     * before the view exists.
     */
    internal lateinit var binding: ProfileToolbarLayoutBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The addresses found for the device's last location; empty until a location arrives.
     */
    internal var geocoder: MutableList<Address> = mutableListOf()

    /**
     * Scoped to the activity, so every step of the claim shares this state.
     */
    private val viewModel: FnolViewModel by createViewModelLazy(
        FnolViewModel::class, ActivityStoreProvider(this)
    ) { factory }

    /**
     * Exposes the activity-scoped view model through BaseFragment's getClaimStateProvider.
     */
    override fun getClaimStateProvider(): FnolViewModel = viewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that factory is filled before anything can ask
        // for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Back from the location step goes to the date step.
     */
    override fun onBackPressed(): Boolean {
        // Marks the date screen on the binding before replacing this fragment in its own
        // container, and returning true reports the back press as handled.
        binding.viewModel = Screen.FNOL_DATE
        parentFragmentManager.beginTransaction()
            .replace(id, FnolDateTimeFragment.newInstance(Screen.FNOL_DATE))
            .commit()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileToolbarLayoutBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = Screen.FNOL_LOCATION
        // Both collectors run only while the view is RESUMED: they are cancelled on pause and
        // restarted on the next resume, so updates are not drawn into a paused view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED, PlaceStateFlowCollector(viewModel, this@FnolLocationFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fnolStateFlow.collect { binding.stateDisplay.setUiState(it) }
            }
        }
        viewModel.markDoneAction()
        setupPlacesAutocomplete()
        binding.backButton.setOnClickListener {
            context?.let { ctx -> FnolDialogs.showExitDialog(ctx, activity as FnolActivity) }
        }
        // Manual entry shows the address search; the current location is used on request.
        binding.headerCard.setOnClickListener {
            binding.contentCard.visibility = View.VISIBLE
            binding.headerCard.visibility = View.INVISIBLE
        }
        binding.emptyLayout.setOnClickListener { useCurrentLocation() }
        binding.actionButton.setOnClickListener { onNextClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Permission is re-read on every resume because it may have changed while paused, for
        // example after the request in useCurrentLocation, and the location lookup is repeated too
        // so the subtitle follows the device.
        viewModel.updateState { it.copy(isLocationPermissionEnable = hasLocationPermission()) }
        if (hasLocationPermission()) requestLastLocation()
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Without permission it is asked for (request code 999); with it, the address found for the
     * last location becomes the claim's location.
     */
    private fun useCurrentLocation() {
        // Example: with permission granted but no geocoded address yet, a tap does nothing; once
        // requestLastLocation has filled the list, the tap hides the search card and stores its
        // first address.
        if (!hasLocationPermission()) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 999)
        } else if (geocoder.isNotEmpty()) {
            binding.contentCard.visibility = View.GONE
            viewModel.updateState(GeocodeResultMapper())
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // lastLocation may deliver null, and the fragment may be detached by the time the task
        // succeeds, so both are checked before any context is used.
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location ->
                if (location != null && isAdded) {
                    // The application context is taken on the main thread while the fragment is
                    // attached, so the background lookup does not need the fragment itself.
                    val appContext = requireContext().applicationContext
                    lifecycleScope.launch {
                        // Geocoding blocks, so it runs on the IO dispatcher; at most one result is
                        // asked for, and both a null result and an IOException leave an empty
                        // list.
                        geocoder = withContext(Dispatchers.IO) {
                            try {
                                Geocoder(appContext, Locale.getDefault())
                                    .getFromLocation(location.latitude, location.longitude, 1)
                                    ?.toMutableList() ?: mutableListOf()
                            } catch (e: IOException) {
                                mutableListOf<Address>()
                            }
                        }
                        if (geocoder.isNotEmpty()) {
                            // The first address line becomes the subtitle, which
                            // GeocodeResultMapper later stores as the address and
                            // PlaceUiStateBinder compares against the selection.
                            binding.subtitleText.text = geocoder[0].getAddressLine(0)
                        }
                    }
                }
            }
    }

    private fun setupPlacesAutocomplete() {
        val autocompleteFragment =
            childFragmentManager.findFragmentById(ViewIds.autocompleteFragment) as? AutocompleteSupportFragment ?: return
        // Only the address and coordinates are requested, which are exactly the fields
        // PlaceSelectionMapper reads.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG))
        autocompleteFragment.setCountries("CA", "US")
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                viewModel.updateState(PlaceSelectionMapper(place))
                binding.contentCard.visibility = View.GONE
                binding.headerCard.visibility = View.VISIBLE
            }

            // A failed search brings the header back but disables Next, and the next state
            // emission may enable it again through isLocationNextEnable or a selected location.
            override fun onError(status: Status) {
                binding.contentCard.visibility = View.GONE
                binding.headerCard.visibility = View.VISIBLE
                binding.actionButton.isEnabled = false
            }
        })
    }

    /**
     * The claim is created with the chosen location, then the damage steps follow: a tenant goes
     * to the damage to contents, everyone else to the damage to the property.
     */
    private fun onNextClicked() {
        viewModel.createFnolClaim()
        // The match ignores case, so tenant or Tenant also count, and any other value, including
        // null, leads to the property step.
        val next = if ("TENANT".equals(viewModel.uiState.value.ownershipType, true))
            DamageToContentFragment.newInstance(Screen.FNOL_DAMAGE_TO_CONTENT)
        else
            DamagePropertyFragment.newInstance(Screen.FNOL_DAMAGE_TO_PROPERTY)
        parentFragmentManager.beginTransaction().replace(id, next).commit()
    }

    companion object {
        fun newInstance(screen: Screen): FnolLocationFragment = FnolLocationFragment().apply {
            // The screen name is stored under arg_fnol_screen_title in the arguments, so it stays
            // available if the fragment is recreated.
            arguments = bundleOf("arg_fnol_screen_title" to screen.name)
        }
    }


    class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        /**
         * Serves as the store source for the lazy view model, so the view model lives in the
         * activity and is shared with the claim's other steps.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class PlaceStateFlowCollector(
        private val viewModel: FnolViewModel,
        private val fragment: FnolLocationFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.uiState.collectLatest { uiState ->
                PlaceUiStateBinder(fragment).bind(uiState)
            }
        }

        private class PlaceUiStateBinder(private val fragment: FnolLocationFragment) {
            suspend fun bind(uiState: PropertyFnolViewState) {
                // The permission message is only written here, never cleared, and a later
                // geocoding result overwrites the subtitle.
                if (!uiState.isLocationPermissionEnable) {
                    fragment.binding.subtitleText.setText(ResourceIds.locationPermissionDisabled)
                }
                // Next starts from isLocationNextEnable but is forced on below whenever a location
                // has been selected.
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
                    fragment.binding.actionButton.isEnabled = true
                }
            }
        }
    }

    private class PlaceSelectionMapper(
        private val place: Place
    ) : (PropertyFnolViewState) -> PropertyFnolViewState {
        /**
         * If the place has no coordinates, latitude and longitude become null, and the address
         * serves both as the stored address and as the displayed selection.
         */
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                address = place.address,
                latitude = place.latLng?.latitude,
                longitude = place.latLng?.longitude,
                selectedLocation = place.address
            )
        }
    }

    /**
     * Inner because it reads the fragment's geocoder list and binding; it must only run when
     * geocoder is not empty, as useCurrentLocation checks, otherwise geocoder[0] throws.
     */
    private inner class GeocodeResultMapper : (PropertyFnolViewState) -> PropertyFnolViewState {
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                latitude = geocoder[0].latitude,
                longitude = geocoder[0].longitude,
                address = binding.subtitleText.text.toString(),
                selectedLocation = resources.getString(ResourceIds.currentLocation),
                isLocationNextEnable = true
            )
        }
    }
}
