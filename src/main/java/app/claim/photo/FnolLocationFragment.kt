/*
 * Runs the location step of a claim: the user either takes the device's current location, shown as
 * a geocoded address, or picks an address from a Places autocomplete limited to Canada and the US.
 * Each choice goes to the activity-scoped AutoClaimViewModel through updateState. Two flows from
 * that view model drive the loading display, the shown location and whether Next is enabled.
 * Location updates are requested while the fragment is started or resumed and removed on pause,
 * with one callback held at a time. Next asks the view model to create the claim and swaps in the
 * photo step, while back swaps in the date and time step.
 */
package app.claim.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.AutoClaimViewModel
import app.dialog.FnolDialogs
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import app.injection.BaseFragment
import app.injection.Screen
import app.permission.PermissionHelper
import app.ui.binding.ProfileToolbarLayoutBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.cyrano.insurance.view.FnolActivity
import dagger.android.support.AndroidSupportInjection
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FnolLocationFragment : BaseFragment() {

	//region Private Variables
	private lateinit var binding: ProfileToolbarLayoutBinding

	/**
	 * Set by AndroidSupportInjection in onAttach; the viewModels delegate reads it lazily, so the
	 * view model is only usable after attach.
	 */
	@Inject
	lateinit var factory: ViewModelProvider.Factory
	/**
	 * Holds the address list from the latest non-null geocoder lookup; being lateinit, it is
	 * written and read only inside the location callback.
	 */
	private lateinit var geocoder: MutableList<Address>
	/**
	 * Client and callback are kept as a pair so stopLocationUpdates can unregister the exact
	 * callback that was registered; the callback is null while no updates are active.
	 */
	private var locationClient: FusedLocationProviderClient? = null
	private var locationCallback: LocationCallback? = null

	// The activity's claim state, which every step of the claim shares.
	private val viewModel: AutoClaimViewModel by viewModels(
		{ requireActivity() },
		factoryProducer = { this.factory })

	/**
	 * Chooses one action: if location services are off, PermissionHelper is asked to enable them
	 * with request code 999; if they are on but permission is missing, permission is requested;
	 * only when both hold are updates started.
	 */
	private fun checkLocationSettings() {
		activity?.let { activity ->
			if (PermissionHelper.isLocationEnabled(activity.applicationContext)) {
				if (PermissionHelper.hasLocationPermission(activity.applicationContext)) {
					startLocationUpdates()
				} else {
					PermissionHelper.requestLocationPermission(activity.applicationContext)
				}
			} else {
				PermissionHelper.enableLocationSettings(this.activity as AppCompatActivity, 999)
			}

		}

	}

	/**
	 * When binding.viewModel is FNOL_LOCATION, which onViewCreated sets, it marks FNOL_DATE,
	 * replaces the container with the date and time step and returns true to consume the event;
	 * any other value falls back to BaseFragment.
	 */
	override fun onBackPressed(): Boolean {
		return when (binding.viewModel) {
			Screen.FNOL_LOCATION -> {
				binding.viewModel = Screen.FNOL_DATE

				parentFragmentManager.beginTransaction().replace(
					ViewIds.fragmentContainer, FnolDateTimeFragment.newInstance(
						Screen.FNOL_DATE
					)
				).commit()
				true
			}

			else -> {
				super.onBackPressed()
			}
		}
	}

	//endregion


	//region BaseFragment Overrides

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so factory is set before anything can read the view
		// model.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding is inflated once here rather than in onCreateView, so onCreateView returns
		// the same root every time it is called.
		binding = ProfileToolbarLayoutBinding.inflate(layoutInflater)
		binding.toolbar.setNavigationOnClickListener {
			onBackClicked(
				it
			)
		}
	}

	override fun getClaimStateProvider(): AutoClaimViewModel {
		return viewModel
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		return binding.root

	}

	/**
	 * Location updates are started from both onStart (via checkLocationSettings) and onResume; each
	 * call replaces the previous callback, and updates stop on pause.
	 */
	override fun onResume() {
		super.onResume()
		// Unlike onStart, this prompts for nothing; it only starts updates when location is
		// already enabled and permitted.
		val context = activity ?: return
		if (PermissionHelper.isLocationEnabled(context.applicationContext)) {
			if (PermissionHelper.hasLocationPermission(requireActivity().applicationContext)) {
				startLocationUpdates()
			}
		}
	}

	override fun onPause() {
		// Pairs with the starts in onStart and onResume so no callback stays registered while
		// paused.
		stopLocationUpdates()
		super.onPause()
	}

	override fun onStart() {
		super.onStart()
		checkLocationSettings()

	}

	@SuppressLint("UnsafeRepeatOnLifecycleDetector")
	override fun onViewCreated(
		view: View, savedInstanceState: Bundle?
	) {

		super.onViewCreated(view, savedInstanceState)
		(binding.viewModel) = Screen.FNOL_LOCATION
		viewModel.run {
			// repeatOnLifecycle cancels each collection when the view drops below RESUMED and
			// restarts it on every resume.
			viewLifecycleOwner.lifecycleScope.launch {
				repeatOnLifecycle(Lifecycle.State.RESUMED) { collectFirstEvents(viewModel, this@FnolLocationFragment) }
			}
			viewLifecycleOwner.lifecycleScope.launch {
				repeatOnLifecycle(state = Lifecycle.State.RESUMED) { collectSecondEvents(viewModel, this@FnolLocationFragment) }
			}
			reportErrorState()
		}
		setupPlacesAutocomplete()
		(binding.backButton.setOnClickListener { onHelpClicked(it) })

		binding.headerCard.setOnClickListener { onManualEntryClicked(it) }
		binding.emptyLayout.setOnClickListener { onUseLocationClicked(it) }
		binding.headerImage.setOnClickListener { onDismissClicked(it) }
		binding.actionButton.setOnClickListener { onNextClicked(it) }
		// Picks the illustration by night mode; for UI_MODE_NIGHT_UNDEFINED or a null context
		// neither branch runs and the layout's own drawable stays.
		when (context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
			Configuration.UI_MODE_NIGHT_NO -> binding.avatarImage.setImageDrawable(
				ContextCompat.getDrawable(
					requireContext(), R.drawable.location_image_light
				)
			)

			Configuration.UI_MODE_NIGHT_YES -> binding.avatarImage.setImageDrawable(
				ContextCompat.getDrawable(
					requireContext(), R.drawable.location_image_dark
				)
			)
		}
	}

	//endregion

	//region Private Methods

	/**
	 * Shows the step's loading and error state.
	 */
	private suspend fun collectFirstEvents(viewModel: AutoClaimViewModel, fragment: FnolLocationFragment) {
		viewModel.formState.collectLatest { fragment.binding.stateDisplay.setUiState(it) }
	}

	/**
	 * Shows the chosen location; Next is enabled once there is one.
	 */
	private suspend fun collectSecondEvents(viewModel: AutoClaimViewModel, fragment: FnolLocationFragment) {
		viewModel.viewState.collectLatest { state ->
			if (!state.isLocationPermissionEnable) {
				fragment.binding.subtitleText.setText(R.string.locationPermissionDisabled)
			}
			fragment.binding.actionButton.isEnabled = state.isLocationNextEnable
			fragment.binding.titleText.text = state.selectedLocation ?: fragment.getString(R.string.noLocationSelected)
		}
	}

	private fun onBackClicked(view: View) {
		onBackPressed()
	}

	private fun onHelpClicked(view: View) {
		// The exit dialog is shown only while a context exists, with the host activity cast to
		// FnolActivity.
		context?.let { arguments ->
			FnolDialogs.showExitDialog(
				arguments, activity as FnolActivity
			)
		}
	}

	/**
	 * Opens the search card, shows the dismiss image and clears any location chosen so far.
	 */
	private fun onManualEntryClicked(view: View) {
		binding.contentCard.visibility = View.VISIBLE
		binding.headerImage.visibility = View.VISIBLE
		binding.headerCard.visibility =
			View.INVISIBLE
		resetLocationState()
	}

	/**
	 * Checks fine location only. If it is denied, it requests it with code 999 and changes nothing
	 * else; otherwise it hides the search card, enables Next at once and tells the view model to
	 * use the current location.
	 */
	private fun onUseLocationClicked(view: View) {
		if (PermissionChecker.checkSelfPermission(
				requireContext(),
				android.Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_DENIED
		) {
			Timber.d("Location permission is not enabled")
			requestPermissions(
				arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
				999
			)
		} else {
			binding.headerImage.visibility = View.VISIBLE
			binding.contentCard.visibility = View.GONE
			binding.actionButton.isEnabled = true
			viewModel.updateState(LocationDataState.UseCurrentLocationState)
		}
	}

	/**
	 * Hides the tapped header image and clears the chosen location.
	 */
	private fun onDismissClicked(view: View) {
		view.visibility = View.INVISIBLE
		resetLocationState()

	}


	/**
	 * The swap to the photo step follows createFnolClaim directly; no result from that call is
	 * checked here.
	 */
	private fun onNextClicked(view: View?) {
		viewModel.run {
			createFnolClaim()
		}
		parentFragmentManager.beginTransaction()
			.replace(ViewIds.fragmentContainer, ClaimPhotoFragment.newInstance())
			.commit()
	}

	private fun setupPlacesAutocomplete() {

		// Reads the Places key from the manifest meta-data entry api_key. Places is initialized
		// only while not yet initialized, so a later instance of this fragment reuses the first
		// key.
		var key: String =
			requireContext().packageManager.getApplicationInfo(
				requireContext().packageName,
				PackageManager.GET_META_DATA
			).metaData.get("api_key").toString()

		if (!Places.isInitialized()) {
			Places.initialize(requireContext(), key)
		}
		// The cast requires the layout to host an AutocompleteSupportFragment with this id as a
		// child fragment.
		val autocompleteFragment = childFragmentManager.findFragmentById(ViewIds.autocompleteFragment) as AutocompleteSupportFragment

		// Only the address and coordinates are requested for a selected place, and suggestions are
		// limited to Canada and the US.
		autocompleteFragment.setPlaceFields(listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG))
		autocompleteFragment.setCountries("CA", "US")
		autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
			// The chosen place goes to the view model, and the header card replaces the search
			// card.
			override fun onPlaceSelected(place: Place) {
				viewModel.updateState(LocationDataState.PlaceSelectableState(place))
				binding.contentCard.visibility = View.GONE
				binding.headerCard.visibility =
					View.VISIBLE
			}

			// On a Places error the search card closes, the header image is hidden and Next is
			// disabled.
			override fun onError(status: Status) {
				binding.contentCard.visibility = View.GONE
				binding.headerCard.visibility =
					View.VISIBLE
				binding.headerImage.visibility = View.INVISIBLE
				binding.actionButton.isEnabled = false
			}
		})
	}

	private fun startLocationUpdates() {
		// Uses balanced power accuracy. Either fine or coarse permission is enough to request
		// updates; with neither, the method does nothing.
		val fusedLocationProviderClient: FusedLocationProviderClient =
			LocationServices.getFusedLocationProviderClient(requireActivity().applicationContext)
		val locationRequest: LocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)


		if (ContextCompat.checkSelfPermission(requireActivity().applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
				requireActivity().applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {
			// Request location updates and show the address of each received location
			stopLocationUpdates()
			val callback = object : LocationCallback() {
				override fun onLocationResult(locationResult: LocationResult) {
					super.onLocationResult(locationResult)
					// The callback is removed on pause, and each result
					// rewrites subtitleText from the last geocoded location in the batch, so only
					// the newest address stays on screen.
					// The lookups run off the main thread, in order; a failed lookup (IOException)
					// skips its location like a null result.
					val context = activity?.applicationContext ?: return
					// Copies the batch so the coroutine walks its own list.
					val locations = locationResult.locations.toList()
					lifecycleScope.launch {
						for (location in locations) {
							val fromLocation = withContext(Dispatchers.IO) {
								try {
									Geocoder(context, Locale.getDefault())
										.getFromLocation(location.latitude, location.longitude, 1)
								} catch (e: IOException) {
									null
								}
							}
							// A null fromLocation, once the fragment is detached (activity is null) or
							// if the geocoder returns null, skips the location.
							geocoder = fromLocation as? MutableList<Address> ?: continue
							if (geocoder.isNotEmpty()) {
								// maxResults is 1, so at most one address comes back, and only its
								// first address line is shown.
								binding.subtitleText.text = geocoder[0].getAddressLine(0)
							}
						}
					}

				}
			}
			// The new client and callback are stored before the request, so a later
			// stopLocationUpdates removes this registration.
			locationCallback = callback
			locationClient = fusedLocationProviderClient
			// Looper.myLooper() is the calling thread's looper; the callers here are lifecycle
			// methods, which run on the main thread.
			fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper())
			// The view model switches to the current location as soon as updates are requested,
			// before any result arrives.
			viewModel.updateState(LocationDataState.UseCurrentLocationState)
		}
	}

	companion object {

		/**
		 * Stores the screen's enum name, for example FNOL_LOCATION, under arg_fnol_screen_title.
		 */
		fun newInstance(screen: Screen): FnolLocationFragment {
			val fragment = FnolLocationFragment()
			val bundle = Bundle()
			bundle.putString("arg_fnol_screen_title", screen.name)
			fragment.arguments = bundle
			return fragment

		}
	}

	/**
	 * Shared by manual entry and dismiss to clear the chosen location in the view model.
	 */
	private fun resetLocationState() {
		viewModel.updateState(LocationDataState.ResetLocationState)
	}

	private fun stopLocationUpdates() {
		// Removal happens only while a callback is held, and clearing it makes repeated calls, as
		// from startLocationUpdates and onPause, do nothing.
		locationCallback?.let { locationClient?.removeLocationUpdates(it) }
		locationCallback = null
	}

	//endregion

}
