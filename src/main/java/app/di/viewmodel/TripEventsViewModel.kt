/*
 * Backs a trip's events screen. It loads one trip's detail, draws the route, start and end markers
 * and a pin for each known violation by emitting map operations, and groups the violations by
 * category for a bottom sheet. Data moves from loadTrip through TripDataObserver into eventsByType
 * and the category items, then into getEventsForType(NONE), which redraws the pins and picks the
 * view mode. The bound getters read eventsByType, selectedType, selectedEvent and viewMode, and
 * notifyChange tells the binding to read them again. Each map object reports its id through a
 * callback, and those ids are stored so that later calls can remove the object.
 */
package app.di.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.constants.LiveEvent
import app.data.trip.TripDetail
import app.data.trip.TripDetailEvent
import app.data.trip.TripEventTypeItem
import app.events.DrivingEventType
import app.events.getActivePinIconRes
import app.events.getCategory
import app.events.getIconRes
import app.events.getPinIconRes
import app.events.getSeverityLabelRes
import app.events.getViolationLabelRes
import app.events.isKnownViolation
import app.glide.Resource
import app.listing.TripsRepository
import app.map4.AddDrawable
import app.map4.AddPolyline
import app.map4.MapFocusRequest
import app.map4.MapOperation
import app.map4.RemoveMapObject
import app.map4.SetCameraToArea
import app.time.TimeFormatter
import app.viewmodel.ObservableViewModel
import app.viewstate.UiState
import com.cyrano.sense.map.models.Coordinates
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.services.onlia.sense.R
import uistate.UiStateModel

class TripEventsViewModel(
    private val tripsRepository: TripsRepository,
    private val dateTimeHelper: TimeFormatter,
    private val uiState: UiStateModel,
) : ObservableViewModel() {

    /** The children of the bottom sheet's animator, in layout order. */
    enum class ViewMode { TYPES, EVENTS, EMPTY }

    /**
     * Keyed by the category that getCategory returns, not by the raw event type. Each successful
     * load replaces the whole map, and an empty map makes applyViewMode choose EMPTY.
     */
    private var eventsByType          = mutableMapOf<DrivingEventType, MutableList<TripDetailEvent>>()

    /**
     * Holds one item per category with its icon, title and count, ordered by the category's enum
     * ordinal. getTitleRes looks up the selected category's title here.
     */
    private val _eventTypeItems = MutableLiveData<List<TripEventTypeItem>>(emptyList())
    val eventTypeItems: LiveData<List<TripEventTypeItem>> get() = _eventTypeItems

    /**
     * Stays empty while the list of categories is shown, even though every pin is drawn then.
     */
    private val _shownEvents = MutableLiveData<List<TripDetailEvent>>(emptyList())
    /** The events of the selected category, listed when the sheet shows one category. */
    val shownEvents: LiveData<List<TripDetailEvent>> get() = _shownEvents

    /**
     * Operations are emitted one per setValue, in call order. For example, showPin emits a remove
     * followed by an add.
     */
    val mapActions: LiveEvent<MapOperation> = LiveEvent()
    /** Fires when back leaves the events screen. */
    val closeEvents: LiveEvent<Unit> = LiveEvent()

    /**
     * Its ordinal is the animator child index, and only applyViewMode sets it.
     */
    private var viewMode = ViewMode.TYPES
    /**
     * NONE means that no category is open.
     */
    private var selectedType = DrivingEventType.NONE
    private var selectedEvent: TripDetailEvent? = null
    /**
     * Holds only a resting state, expanded or collapsed, which getSheetState restores on rebind.
     */
    private var eventsSheetState = BottomSheetBehavior.STATE_EXPANDED
    /**
     * Receives the ids of the route line and of the start and end markers through the add
     * callbacks, so that the next route draw removes all of them together.
     */
    private val routeObjectIds = ArrayList<String>()
    /**
     * Keyed by the event itself, so showPin can find and remove that event's earlier pin before
     * drawing a new one.
     */
    private val eventPinIds = HashMap<TripDetailEvent, String>()

    fun getUiState(): LiveData<UiState> = uiState.uiState

    /** Loads the trip once; the observer detaches itself when the load completes. */
    fun loadTrip(tripId: Int) {
        val data = tripsRepository.getLoadState(tripId, false)
        // observeForever has no lifecycle owner, so TripDataObserver has to detach itself. It does
        // so in onCompleted and again at the end of onSuccess.
        data.observeForever(TripDataObserver(data))
    }

    /**
     * TYPES gives 0, EVENTS gives 1 and EMPTY gives 2, matching the order of the animator's
     * children.
     */
    fun getViewModeIndex(): Int = viewMode.ordinal

    /**
     * In EVENTS mode this returns the title of the item whose type equals selectedType, or
     * undefined if there is no such item. In the other modes it returns the generic events title.
     */
    fun getTitleRes(): Int =
        if (viewMode == ViewMode.EVENTS) eventTypeItems.value.orEmpty().firstOrNull { it.type == selectedType }?.title ?: R.string.undefined
        else R.string.trip_events

    /** With no violations the events sheet stays put. */
    fun isSheetSuppressed(): Boolean = viewMode == ViewMode.EMPTY

    /** The sheet's handle shows only while the sheet can be dragged. */
    fun getIconVisibility(): Int = if (isSheetSuppressed()) View.GONE else View.VISIBLE

    /** The events sheet gives way while a single event is selected. */
    fun getEmptyVisibility(): Int = if (selectedEvent == null) View.VISIBLE else View.GONE

    /**
     * While suppressed, the sheet is collapsed whatever state the user left it in.
     */
    fun getSheetState(): Int = if (isSheetSuppressed()) BottomSheetBehavior.STATE_COLLAPSED else eventsSheetState

    /**
     * Paired with hideSheetCallback: selecting an event expands this sheet, and clearing the
     * selection hides it.
     */
    fun getBottomSheetState(): Int = if (selectedEvent != null) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN

    /**
     * These detail getters fall back to undefined resources when nothing is selected, and
     * getCreatedTime returns null instead.
     */
    fun getSelectedEventIcon(): Int = selectedEvent?.let { getIconRes(it.eventType, it.severityLevel) } ?: R.drawable.ic_undefined

    fun getSelectedEventTypeName(): Int = selectedEvent?.let { getViolationLabelRes(it.eventType) } ?: R.string.undefined

    fun getSelectedEventLabel(): Int = selectedEvent?.severityLevel?.let { getSeverityLabelRes(it) } ?: R.string.undefined

    fun getCreatedTime(): String? = selectedEvent?.let { dateTimeHelper.formatTimeLowercase(it.created) }

    /** Keeps the state the user dragged the events sheet to, so a rebind does not undo it. */
    val eventsSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging, settling and hidden states are ignored, so only a state the sheet can rest
            // in is remembered.
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                eventsSheetState = newState
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /** Swiping the selected event's sheet away drops the selection. */
    val hideSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The selection check means a hide that follows an already cleared selection does not
            // clear it a second time.
            if (newState == BottomSheetBehavior.STATE_HIDDEN && selectedEvent != null) {
                selectEvent(null)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    private fun setEventsByType(eventsByType: MutableMap<DrivingEventType, MutableList<TripDetailEvent>>) {
        this.eventsByType = eventsByType
    }

    /**
     * Shows the events of one category on the sheet and the map; NONE goes back to the list of
     * categories with every event on the map.
     */
    fun getEventsForType(type: DrivingEventType) {
        selectedType = type
        // Clearing the selection first redraws the old selected pin with its normal icon. The loop
        // below then removes that pin along with the others.
        selectEvent(null)
        // For example, with BRAKING holding 2 events and SPEEDING holding 1, NONE draws 3 pins and
        // lists none, while BRAKING draws 2 pins and lists both.
        val events = if (type == DrivingEventType.NONE) eventsByType.values.flatten() else eventsByType[type].orEmpty()
        _shownEvents.value = if (type == DrivingEventType.NONE) emptyList() else events
        // Removes every pin that has a stored id before drawing the new set.
        eventPinIds.values.forEach { mapActions.setValue(RemoveMapObject(it)) }
        eventPinIds.clear()
        events.forEach { event -> showPin(event, getPinIconRes(event.eventType, event.severityLevel)) }
        // Called last so the mode reflects the new selectedType.
        applyViewMode()
    }

    /** Selects one event (null clears the selection) and centres the map on it. */
    fun selectEvent(event: TripDetailEvent?) {
        val previous = selectedEvent
        selectedEvent = event
        // The previous pin goes back to its normal icon and the new one gets the active icon.
        // Reselecting the same event redraws it twice and leaves it active.
        previous?.let { showPin(it, getPinIconRes(it.eventType, it.severityLevel)) }
        event?.let { showPin(it, getActivePinIconRes(it.eventType, it.severityLevel)) }
        focusSelectedEvent()
        // Lets the bound getters re-read the selection details and the selected event's sheet
        // state.
        notifyChange()
    }

    fun focusSelectedEvent() {
        // Does nothing when no event is selected. Every focus request uses the same zoom and
        // animates the move.
        selectedEvent?.let { mapActions.setValue(MapFocusRequest(it.position, zoom = FOCUS_ZOOM, animateMovement = true)) }
    }

    /** Back first drops the selected event, then leaves a category, then leaves the screen. */
    fun handleBack() {
        // The order of these branches gives back its three steps, so each press undoes only one
        // level.
        when {
            selectedEvent != null -> selectEvent(null)
            viewMode == ViewMode.EVENTS -> getEventsForType(DrivingEventType.NONE)
            else -> closeEvents.setValue(Unit)
        }
    }

    private fun applyViewMode(forced: ViewMode? = null) {
        // A forced mode overrides the choice. Otherwise an empty grouping gives EMPTY, NONE gives
        // TYPES, and an open category gives EVENTS.
        viewMode = forced ?: when {
            eventsByType.isEmpty() -> ViewMode.EMPTY
            selectedType == DrivingEventType.NONE -> ViewMode.TYPES
            else -> ViewMode.EVENTS
        }
        notifyChange()
    }

    private fun setRouteCoordinates(points: List<Coordinates>) {
        // Removing the previous route and markers first keeps a repeated success from stacking
        // lines on the map.
        routeObjectIds.forEach { mapActions.setValue(RemoveMapObject(it)) }
        routeObjectIds.clear()
        // A line and an area need two points at least.
        if (points.size > 1) {
            mapActions.setValue(AddPolyline(points, R.dimen.routeLineWidth, R.color.magenta3) { routeObjectIds.add(it) })
            // Fits the camera to all route points, with extra padding at the bottom.
            mapActions.setValue(SetCameraToArea(points, R.dimen.tripDetailMapPadding, R.dimen.tripDetailMapPadding,
                R.dimen.tripDetailMapPadding, R.dimen.tripDetailMapBottomPadding))
        }
    }

    private fun showEventMarker(drawableRes: Int, coordinates: Coordinates) {
        // These ids go into routeObjectIds, so the markers are removed together with the route.
        mapActions.setValue(AddDrawable(coordinates = coordinates, drawableRes = drawableRes) { routeObjectIds.add(it) })
    }

    /** Draws the event's pin, replacing the pin it had. */
    private fun showPin(event: TripDetailEvent, drawableRes: Int) {
        eventPinIds.remove(event)?.let { mapActions.setValue(RemoveMapObject(it)) }
        // The callback stores the new id, which lets the next showPin or getEventsForType remove
        // this pin.
        mapActions.setValue(AddDrawable(coordinates = event.position, drawableRes = drawableRes, zIndex = 1) { eventPinIds[event] = it })
    }

    private inner class TripDataObserver(
        private val data: LiveData<Resource<TripDetail>>,
    ) : Observer<Resource<TripDetail>?> {
        override fun onChanged(resource: Resource<TripDetail>?) {
            // Null resources are ignored, and the observer stays attached until a resource
            // completes.
            if (resource != null) {
                uiState.handleResource(
                    resource  = resource,
                    onCompleted = { data.removeObserver(this) },
                    onSuccess = {
                        resource.data?.let { detail ->
                            detail.snappedTelemetryPoints?.let { snappedTelemetryPoints ->
                                val drivingEvents = (detail.snappedEvents?.filter { isKnownViolation(it.eventType) }).orEmpty()
                                setRouteCoordinates(snappedTelemetryPoints)
                                // The guard avoids first() and last() failing on an empty list.
                                // With a single point, both markers land on it and no line is
                                // drawn.
                                if (snappedTelemetryPoints.isNotEmpty()) {
                                    showEventMarker(R.drawable.ic_trip_detail_start_pin, snappedTelemetryPoints.first())
                                    showEventMarker(R.drawable.ic_trip_detail_end_pin, snappedTelemetryPoints.last())
                                }
                                if (drivingEvents.isEmpty()) {
                                    // getEventsForType at the end recomputes the mode, and with an
                                    // empty grouping it gives EMPTY again.
                                    applyViewMode(forced = ViewMode.EMPTY)
                                }

                                val eventsByType = mutableMapOf<DrivingEventType, MutableList<TripDetailEvent>>()
                                drivingEvents.forEach { item ->
                                    val eventType = getCategory(item.eventType)
                                    // Events whose types map to the same category share one list.
                                    // For example, two events that both map to BRAKING give one
                                    // entry with a count of 2.
                                    eventsByType.getOrPut(eventType) { mutableListOf() }.add(item)
                                }
                                setEventsByType(eventsByType)
                                // Items are built from the stored grouping, not the local map
                                val eventTypeItems = this@TripEventsViewModel.eventsByType.keys.map { type ->
                                    val count = this@TripEventsViewModel.eventsByType[type]?.size ?: 0
                                    // Any category outside these five gets the undefined icon and
                                    // title.
                                    val (icon, title) = when (type) {
                                        DrivingEventType.ACCELERATION -> R.drawable.ic_stats_acceleration to R.string.acceleration
                                        DrivingEventType.BRAKING      -> R.drawable.ic_stats_braking      to R.string.braking
                                        DrivingEventType.CORNERING    -> R.drawable.ic_stats_cornering    to R.string.cornering
                                        DrivingEventType.SPEEDING     -> R.drawable.ic_stats_speed        to R.string.speed
                                        DrivingEventType.DISTRACTION  -> R.drawable.ic_distracted_driving to R.string.distracted_driving
                                        else                          -> R.drawable.ic_undefined          to R.string.undefined
                                    }
                                    TripEventTypeItem(icon, title, count, type)
                                }.toMutableList()

                                if (eventTypeItems.size > 1) {
                                    // Sorting makes the order follow the enum's declaration order
                                    // rather than the order in which categories first appeared.
                                    eventTypeItems.sortBy { it.type.ordinal }
                                }
                                _eventTypeItems.value = eventTypeItems
                                // Shows the category list with every pin drawn and sets the mode.
                                getEventsForType(DrivingEventType.NONE)
                            }
                        }
                        data.removeObserver(this)
                    }
                )
            }
        }
    }

    private companion object {
        /**
         * The zoom passed with every MapFocusRequest from focusSelectedEvent.
         */
        const val FOCUS_ZOOM = 0.8f
    }
}
