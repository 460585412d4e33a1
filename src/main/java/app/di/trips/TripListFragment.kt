package app.di.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.data.trip.Trip2
import app.databinding.TripListFragmentBinding2
import app.events.list.TripPagingAdapter
import app.navigation3.FragmentNavigator2
import app.time.TimeFormatter
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * The paged list of the user's trips. A tap on a trip that has a detail opens the trip detail in
 * place of this list; focus, swipe and retry are handed to the view model.
 */
class TripListFragment : Fragment(), FocusListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var dateTimeHelper: TimeFormatter

  @Inject
  lateinit var focusClient: FocusTracker

  private lateinit var binding: TripListFragmentBinding2

  private lateinit var viewModel: TripListFragmentViewModel

  private lateinit var adapter: TripPagingAdapter

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory).get(TripListFragmentViewModel::class.java)
    // The view model refreshes on its own when this fragment resumes.
    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TripListFragmentBinding2.inflate(inflater, container, false)
    adapter = object : TripPagingAdapter(viewModel.tripItemListener, dateTimeHelper) {
      override fun onCurrentListChanged(previousList: PagedList<Trip2>?, currentList: PagedList<Trip2>?) {
        viewModel.onTripsChanged(previousList, currentList)
      }
    }
    binding.recyclerView.adapter = adapter
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    // The toolbar's arrow goes back (the list is on the back stack); the binding no longer wires it.
    binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

    viewModel.trips.observe(viewLifecycleOwner) { adapter.submitList(it) }
    viewModel.resultStatus.observe(viewLifecycleOwner) { adapter.setFooterState(it) }
    viewModel.scrollToTopAction.observe(viewLifecycleOwner) { binding.recyclerView.scrollToPosition(0) }
    viewModel.retryRequests.observe(viewLifecycleOwner, ::showTripDetail)
    // The retry button of the error states reloads the list.
    viewModel.dialog.observe(viewLifecycleOwner) { viewModel.onSwipeToRefresh() }

    focusClient.addListener(this)
  }

  override fun onDestroyView() {
    focusClient.removeListener(this)
    super.onDestroyView()
  }

  override fun onFocusAcquired(isKeyboardFocus: Boolean) {
    viewModel.onFocusAcquired(isKeyboardFocus)
  }

  override fun onFocusLost() {
    // no-op
  }

  private fun showTripDetail(tripId: Int) {
    // The detail goes into the view group holding this list, and back returns to the list.
    val tripDetailFragment = (view?.parent as? ViewGroup)?.run {
      FragmentNavigator2.beginReplace(
        parentFragmentManager,
        TripDetailFragment.newInstance(tripId),
        TAG_TRIP_DETAIL_FRAGMENT,
        id
      ).addToBackStack().commit()
    }

    if (tripDetailFragment == null) {
      Timber.e(IllegalStateException("Could not find fragment container id"))
    }
  }

  companion object {

    private const val TAG_TRIP_DETAIL_FRAGMENT = "fragment_trip_detail_tag"
  }
}
