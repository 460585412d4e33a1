package app.di.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.trip.TripDetail
import app.data.trip.TripDetailEvent
import app.data.trip.TripEventTypeItem
import app.events.DrivingEventType
import app.events.getCategory
import app.events.isKnownViolation
import app.glide.Resource
import com.services.onlia.sense.R

/**
 * Holds the last event grouping by category for the trip.
 */
class TripEventsViewModel {

    private var eventsByType          = mutableMapOf<DrivingEventType, MutableList<TripDetailEvent>>()

    private inner class TripDataObserver(
        private val data: LiveData<Resource<TripDetail>>,
    ) : Observer<Resource<TripDetail>> {
        // A null emission is ignored and keeps the observer attached.
        override fun onChanged(resource: Resource<TripDetail>?) {
            if (resource != null) {
                uiState.handleResource(
                    resource  = resource,
                    onRemove  = { data.removeObserver(this) },
                    onSuccess = {
                        resource.data?.let { detail ->
                            detail.snappedTelemetryPoints?.let { snappedTelemetryPoints ->
                                val drivingEvents = (detail.snappedEvents?.filter { it.eventType.isKnownViolation() }).orEmpty()
                                setRouteCoordinates(snappedTelemetryPoints)
                                // Both pins need at least one point; with a single point, start
                                // and end share the same place.
                                if (snappedTelemetryPoints.isNotEmpty()) {
                                    showEventMarker(R.drawable.ic_trip_detail_start_pin, snappedTelemetryPoints.first())
                                    showEventMarker(R.drawable.ic_trip_detail_end_pin, snappedTelemetryPoints.last())
                                }
                                // With no known violations the view is forced to EMPTY, but the
                                // route and pins set above still stay.
                                if (drivingEvents.isEmpty()) {
                                    applyViewMode(forced = ViewMode.EMPTY)
                                }

                                // A fresh map each time, so events from an earlier emission are
                                // never merged into this one.
                                val eventsByType = mutableMapOf<DrivingEventType, MutableList<TripDetailEvent>>()
                                drivingEvents.forEach { item ->
                                    val eventType = item.eventType.getCategory()
                                    // Events are keyed by category, not raw type, so several raw
                                    // types can add to one count.
                                    eventsByType.getOrPut(eventType) { mutableListOf() }.add(item)
                                }
                                setEventsByType(eventsByType)
                                // Items are built from the stored grouping, not the local map
                                val eventTypeItems = this@TripEventsViewModel.eventsByType.keys.map { type ->
                                    val count = this@TripEventsViewModel.eventsByType[type]?.size ?: 0
                                    // Categories outside the five listed fall back to the
                                    // undefined icon and title.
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

                                // Items follow the key order of the stored map, so they are sorted
                                // by enum ordinal to keep a fixed order whatever order the events
                                // arrived in.
                                if (eventTypeItems.size > 1) {
                                    eventTypeItems.sortBy { it.type.ordinal }
                                }
                                _eventTypeItems.value = eventTypeItems
                                // Runs only after _eventTypeItems is set, so the NONE selection
                                // sees the full item list.
                                getEventsForType(DrivingEventType.NONE)
                            }
                        }
                        data.removeObserver(this)
                    }
                )
            }
        }
    }

}
