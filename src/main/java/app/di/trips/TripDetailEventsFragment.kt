package app.di.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.data.trip.TripEventTypeItem
import app.databinding.FragmentTripDetailEventsBinding
import app.di.viewmodel.TripEventsViewModel
import app.events.list.ItemListAdapter
import app.events.list.TripEventAdapter
import app.map.BaseMapFragment
import app.time.TimeFormatter
import app.time.getIntArgument
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A trip's driving events over its route: the categories with their counts, the events of one
 * category, and the selected event on the map. Opened from the trip detail in its place.
 */
class TripDetailEventsFragment : BaseMapFragment(), BackPressedListener {

  @Inject
  lateinit var backPressedClient: BackPressedDispatcher

  @Inject
  lateinit var dateTimeHelper: TimeFormatter

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var binding: FragmentTripDetailEventsBinding

  private lateinit var viewModel: TripEventsViewModel

  override val mapContainerId: Int
    get() = R.id.mapContainer

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory).get(TripEventsViewModel::class.java)
    viewModel.loadTrip(getIntArgument(TRIP_ID_KEY))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentTripDetailEventsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setUiState(viewModel)

    val typeAdapter = TripEventAdapter(object : TripEventAdapter.OnItemClickListener {
      override fun onItemClick(item: TripEventTypeItem) = viewModel.getEventsForType(item.type)
    })
    val eventAdapter = ItemListAdapter(dateTimeHelper) { viewModel.selectEvent(it) }
    binding.tripList.adapter = typeAdapter
    binding.eventList.adapter = eventAdapter

    viewModel.eventTypeItems.observe(viewLifecycleOwner, typeAdapter::setItems)
    viewModel.shownEvents.observe(viewLifecycleOwner, eventAdapter::setItems)
    viewModel.mapActions.observe(viewLifecycleOwner, ::dispatchInteraction)
    viewModel.closeEvents.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }

    backPressedClient.addListener(this)
  }

  override fun onDestroyView() {
    backPressedClient.removeListener(this)
    super.onDestroyView()
  }

  override fun onBackPressed(): Boolean {
    viewModel.handleBack()
    return true
  }

  companion object {

    private const val TRIP_ID_KEY = "trip_id_for_events"

    fun newInstance(tripId: Int): TripDetailEventsFragment {
      return TripDetailEventsFragment().also {
        it.arguments = Bundle().apply {
          putInt(TRIP_ID_KEY, tripId)
        }
      }
    }
  }
}
