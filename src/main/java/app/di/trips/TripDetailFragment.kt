/*
 * Shows one trip's details over a map and routes the user from there to an events list, a share
 * screen or back. Dagger injects the view-model factory and back-press dispatcher in onAttach,
 * before onCreate builds the view model from that factory. onViewCreated binds the layout,
 * observes the view model's event streams and turns each event into navigation or a survey call.
 * It then gives the view model the trip id that newInstance put in the arguments. The back-press
 * listener is added in onViewCreated and removed in onDestroyView, so each view has exactly one
 * registration.
 */
package app.di.trips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentTripDetailBinding
import app.map.BaseMapFragment
import app.navigation3.FragmentNavigator2
import app.resources.ProviderInstallHost
import app.time.getIntArgument
import app.di.viewmodel.TripDetailViewModel
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import com.google.android.gms.security.ProviderInstaller
import com.cyrano.sense.trips.data.TripDetailLayout
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import com.usabilla.sdk.ubform.Usabilla
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class TripDetailFragment : BaseMapFragment(), BackPressedListener, ProviderInstallHost {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var backPressedClient: BackPressedDispatcher

  private lateinit var binding: FragmentTripDetailBinding

  private lateinit var viewModel: TripDetailViewModel

  override val mapContainerId: Int
    get() = ViewIds.mapContainer

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so viewModelFactory is already set when onCreate reads
    // it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoping the provider to this fragment keeps the same TripDetailViewModel across
    // configuration changes while the fragment lives.
    viewModel = ViewModelProvider(
      this,
      viewModelFactory
    ).get(TripDetailViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTripDetailBinding.inflate(inflater, container, false)
    // The share item in this menu is handled by the toolbar listener set in onViewCreated.
    binding.toolbar.inflateMenu(R.menu.trip_detail_menu)

    return binding.root
  }

  override fun onDestroyView() {
    // This undoes the setup from onViewCreated: the view model's subscriptions are disposed and
    // this fragment stops getting back presses once its view is gone.
    viewModel.disposeSubscriptions()
    backPressedClient.removeListener(this)
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tying the binding to the view lifecycle stops bound LiveData from updating a destroyed view.
    binding.lifecycleOwner = viewLifecycleOwner
    // Every observer uses viewLifecycleOwner, so it is dropped with the view and registered again
    // on the next onViewCreated without piling up duplicates.
    viewModel.mapActions.observe(viewLifecycleOwner, ::dispatchInteraction)
    viewModel.storiesShareEvents.observe(viewLifecycleOwner) {
      initSurveyCampaign()
    }
    viewModel.instagramShareEvents.observe(viewLifecycleOwner) { dismiss() }
    viewModel.shareTripIdEvents.observe(viewLifecycleOwner, ::showEventsFragment)
    viewModel.shareAction.observe(viewLifecycleOwner, ::showShareScreen)

    binding.viewModel = viewModel
    viewModel.setTripId(getIntArgument(TRIP_ID_KEY))

    binding.contentScroll.setOnScrollChangeListener { _, _, _, _, _ ->
      binding.toolbar.isSelected = binding.contentScroll.canScrollVertically(-1)
    }
    binding.toolbar.setOnMenuItemClickListener {
      if (it.itemId == ViewIds.action_share) {
        viewModel.shareTripDetails()
      }
      // Returning true marks every menu click as handled, not only the share item.
      true
    }

    backPressedClient.addListener(this)
  }

  private fun showEventsFragment(index: Int) {
    binding.summaryContainer.visibility = View.INVISIBLE
    // The events fragment goes into the container that holds this fragment's own view, using that
    // ViewGroup's id; when the view is null or its parent is not a ViewGroup, run yields null and
    // nothing is replaced.
    val tripEventsFragment = (view?.parent as? ViewGroup)?.run {
      FragmentNavigator2.beginReplace(
        parentFragmentManager,
        TripDetailEventsFragment.newInstance(index),
        TAG_TRIP_DETAIL_EVENTS_FRAGMENT,
        id
      ).commit()
    }

    if (tripEventsFragment == null) {
      // In that case the summary stays hidden and only this error is logged.
      Timber.e(IllegalStateException("Could not find fragment container id"))
    }
  }

  private fun initSurveyCampaign() {
    // Usabilla is reached only after the security provider install succeeds; a failed install is
    // ignored, so the campaign data is simply not reset.
    ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {
      override fun onProviderInstalled() {
        Usabilla.resetCampaignData(requireActivity(), this@TripDetailFragment)
      }

      override fun onProviderInstallFailed(
        errorCode: Int,
        intent: Intent?
      ) {
        // ignored
      }
    })
  }

  /**
   * Every back press is consumed here and closes the screen instead of falling through to other
   * handlers.
   */
  override fun onBackPressed(): Boolean {
    dismiss()
    return true
  }

  private fun dismiss() {
    binding.summaryContainer.visibility = View.INVISIBLE
    parentFragmentManager.popBackStack()
  }

  /**
   * This is the ProviderInstallHost callback; it also waits for the provider, then hands Usabilla
   * the activity's fragment manager before sending the "tripsurvey" event.
   */
  override fun onProviderReady() {
    ProviderInstaller.installIfNeededAsync(requireContext(), object : ProviderInstaller.ProviderInstallListener {

      override fun onProviderInstalled() {
        Usabilla.updateFragmentManager(requireActivity().supportFragmentManager)
        Usabilla.sendEvent(requireContext(), "tripsurvey")
      }

      override fun onProviderInstallFailed(
        errorCode: Int,
        intent: Intent?
      ) {
        // ignored
      }
    })
  }

  private fun showShareScreen(layout: TripDetailLayout) {
    // The share screen is placed one level higher, in the parent fragment's manager, and put into
    // android.R.id.content so it covers the whole activity content.
    val shareFragment = FragmentNavigator2.beginReplace(
      parentFragment?.parentFragmentManager,
      TripShareFragment.newInstance(layout),
      TAG_TRIP_DETAIL_SHARE_SCREEN_FRAGMENT,
      android.R.id.content
    ).commit()
  }

  companion object {

    private const val TRIP_ID_KEY = "trip_id_for_detail"
    private const val TAG_TRIP_DETAIL_EVENTS_FRAGMENT = "fragment_trip_detail_events_tag"
    private const val TAG_TRIP_DETAIL_SHARE_SCREEN_FRAGMENT = "trip_detail_share_screen_tag"

    /**
     * Storing the id in arguments lets it survive fragment recreation, and onViewCreated reads it
     * back under TRIP_ID_KEY.
     */
    fun newInstance(tripId: Int): TripDetailFragment {
      return TripDetailFragment().also {
        it.arguments = Bundle().apply {
          putInt(TRIP_ID_KEY, tripId)
        }
      }
    }
  }
}
