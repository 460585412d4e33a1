/*
 * Drives the trip detail screen. Setting a trip id makes `details` follow the repository's load
 * state for that trip, and each resource it emits is mapped into a `TripDetailLayout` while the
 * loading and map flags are updated. When a loaded trip has no snapped points, telemetry is
 * fetched through Rx and the route is drawn when it arrives. Drawing works by emitting map
 * operations on `mapActions`. The map reports back an id for each added object, and those ids are
 * kept so the objects can be removed before the next route is drawn or in `disposeSubscriptions`.
 */
package app.di.viewmodel

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.constants.LiveEvent
import app.data.trip.TripDetail
import app.glide.DistanceFormatter
import app.glide.Resource
import app.glide.SpeedUnits
import app.listing.TripsRepository
import app.map4.AddDrawable
import app.map4.AddPolyline
import app.map4.MapOperation
import app.map4.RemoveMapObject
import app.map4.SetCameraToArea
import app.time.TimeFormatter
import app.viewmodel.ObservableViewModel
import com.cyrano.sense.map.models.Coordinates
import com.cyrano.sense.trips.data.TripDetailLayout
import com.cyrano.sense.trips.data.TripScoreSummary
import com.cyrano.sense.utils.StringOrRes
import com.services.onlia.sense.R
import app.ui.DialogController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import timber.log.Timber
import uistate.UiStateModel
import app.viewstate.UiState
import java.text.DateFormat
import java.util.ArrayList
import java.util.Locale

class TripDetailViewModel(

    private val uiStateModel: UiStateModel,
    private val tripsRepository: TripsRepository,
    private val dateTimeHelper: TimeFormatter,

    ) : ObservableViewModel(), View.OnClickListener {
    val shareClickListener: View.OnClickListener =
        View.OnClickListener { shareTripId() }

    val instagramShareEvents: DialogController by lazy { DialogController() }
    val storiesShareEvents: DialogController by lazy { DialogController() }
    val shareTripIdEvents: LiveEvent<Int> = LiveEvent()
    val mapActions: LiveEvent<MapOperation> = LiveEvent()
    // Payload-bearing trip details event for share cards
    val shareAction: LiveEvent<TripDetailLayout> = LiveEvent()
    /**
     * Holds the one telemetry fetch that is running. It is disposed before a new fetch replaces it
     * and again in `disposeSubscriptions`.
     */
    private var subscription: Disposable? = null
    private val tripId = MutableLiveData<Int>()
    /**
     * Ids of the route line and pins, filled by the map through `objectIdCallback`.
     * `flushPendingObjects` removes these objects from the map and empties the list.
     */
    private val pendingObjectIds = ArrayList<String>()

    /**
     * Starts as LOADED, so the map is visible before any trip data arrives.
     */
    private val mapUiState: MutableLiveData<LoadState> = MutableLiveData(LoadState.LOADED)

    val uiState: LiveData<UiState>
        get() = uiStateModel.uiState

    private val loading = MutableLiveData(true)

    /**
     * `buildLayout` runs inside this mapping, so map operations and map state changes happen only
     * while something observes `details`.
     */
    val details: LiveData<TripDetailLayout> = tripId
        .switchMap { switchToTrip(it) }

    /**
     * Each read of this getter builds a new mapped LiveData, so it should be read once and that
     * result observed.
     */
    val loadStateOrdinal: LiveData<Int>
        get() = mapUiState.map { it.ordinal }

    val visibilityState: LiveData<Int>
        get() = mapUiState.map { it.toVisibility() }

    /**
     * Only LOADED shows the map. ERROR hides it.
     */
    private fun LoadState.toVisibility(): Int = if (this == LoadState.LOADED) {
        View.VISIBLE
    } else {
        View.GONE
    }

    override fun onClick(view: View) {
        resetTripIdIfNull()
    }

    // Re-emitting the current id reloads the trip
    private fun resetTripIdIfNull() {
        // If no id was ever set, -1 is emitted instead, so a click always triggers a reload.
        tripId.value = tripId.value ?: -1
    }

    private fun switchToTrip(tripId: Int): LiveData<TripDetailLayout> = tripsRepository.getLoadState(tripId, true)
        .map {
            mapTripDetail(tripId, it)
        }

    /**
     * Runs for every resource emission: loading, error and success. Success with snapped points,
     * or with no data, ends loading. Success without snapped points starts a telemetry fetch and
     * keeps loading true until that fetch ends.
     */
    private fun mapTripDetail(tripId: Int, tripDetailResource: Resource<TripDetail>): TripDetailLayout {
        val details: TripDetail? = tripDetailResource.data
        uiStateModel.handleResource(
            resource = tripDetailResource,
            onLoading = { loading.value = true },
            onError = { loading.value = false },
            onSuccess = {
                if (details == null || !details.snappedTelemetryPoints.isNullOrEmpty()) {
                    loading.value = false
                } else {
                    loadTelemetry(tripId, details.summaryId)
                    loading.value = true
                }
            })
        // A loading or error resource that still carries data is also built into a layout and
        // drawn on the map. Without data, an empty layout is returned.
        return if (details != null) buildLayout(details) else TripDetailLayout()
    }

    private fun buildLayout(detail: TripDetail): TripDetailLayout {
        // On the first success without snapped points, this sets the map state to ERROR. The map
        // stays hidden until telemetry arrives and `applyRoute` sets LOADED.
        applyRoute(detail.snappedTelemetryPoints)
        val date = dateTimeHelper.formatWeekdayDate(detail.tripStartTime)
        val startTime = formatTripTime(detail.tripStartTime)
        val endTime = formatTripTime(detail.tripEndTime)
        val scoreTitle = StringOrRes.fromRes(R.string.your_trip_score)
        val score = TripScoreSummary(
            scoreTitle,
            detail.overallScore.toInt(),
            detail.accelerationScore.toInt(),
            detail.brakingScore.toInt(),
            detail.corneringScore.toInt(),
            detail.speedingScore.toInt(),
            detail.distractedDrivingScore.toInt(),
            detail.contextualScore.toInt()
        )
        // Multiplied by 1000 and later truncated by `toInt`. For example, 12.3456 becomes 12345.6
        // and then 12345.
        val traveledDistance = detail.distanceTravelled * 1000
        // Hair spaces (U+200A) in the formatted distance are replaced with ordinary spaces.
        val distance = app.glide.DistanceFormatter
            .formatDistance(
                1,
                traveledDistance.toInt(),
                true
            ).replace("\u200a", " ")
        // Both speeds are truncated, not rounded. For example, 57.9 is shown as "57" followed by
        // the unit.
        val averageSpeed = String.format(
            Locale.getDefault(), "%d %s",
            detail.averageSpeed.toInt(), app.glide.SpeedUnits.getSpeedUnit(1)
        )
        val maxSpeed = String.format(
            Locale.getDefault(), "%d %s",
            detail.maxSpeed.toInt(), app.glide.SpeedUnits.getSpeedUnit(1)
        )
        // `isDistracted` below is true only when this duration is above zero.
        val elapsedHms = dateTimeHelper.formatElapsedHms(detail.distractedDrivingDuration, false, true)
        val otherInfo = TripDetailLayout(
            date = date,
            startTime = startTime,
            endTime = endTime,
            tripScoreSummary = score,
            isDistracted = detail.distractedDrivingDuration > 0,
            duration = dateTimeHelper.formatHourDuration(detail.tripDuration, true),
            distance = distance,
            averageSpeed = averageSpeed,
            maxSpeed = maxSpeed,
            distractedDrivingDuration = elapsedHms,
            eventsMapVisibility = if (detail.hasEventsMap) View.VISIBLE else View.GONE
        )

        return otherInfo
    }

    private fun applyRoute(snappedPoints: List<Coordinates>?) {
        // With a single point, `addRouteLine` draws nothing and does not move the camera, but both
        // pins are placed at that one point.
        if (!snappedPoints.isNullOrEmpty()) {
            // The previous route's objects are removed first, so drawing a route again does not
            // stack lines and pins.
            flushPendingObjects()
            addRouteLine(snappedPoints)
            addPinMarkers(snappedPoints.first(), snappedPoints.last())
            mapUiState.value = LoadState.LOADED
        } else {
            mapUiState.value = LoadState.ERROR
        }
    }

    private fun loadTelemetry(tripId: Int, summaryId: String) {
        // Results are observed on the main thread because `setValue` on `mapActions` and
        // `mapUiState` must run there.
        val observable = tripsRepository.getTripTelemetry(tripId, summaryId)
            .observeOn(AndroidSchedulers.mainThread())
        // Only the newest subscription is kept: an earlier fetch still running is disposed, so its
        // route is not drawn a second time beside the newest one.
        subscription?.dispose()
        subscription = observable.subscribe({
            applyRoute(it.telemetry)
            loading.postValue(false)
        }, {
            Timber.d(it)
            // A failed fetch hides the map. The error is only logged.
            mapUiState.value = LoadState.ERROR
            loading.value = false
        })
    }

    private fun addRouteLine(points: List<Coordinates>) {
        // A polyline needs at least two points, and the camera is fitted to the route only when
        // one is drawn.
        if (points.size > 1) {
            mapActions.setValue(
                AddPolyline(
                    coordinates = points,
                    lineWidth = R.dimen.routeLineWidth,
                    lineColor = R.color.magenta3,
                    objectIdCallback = { pendingObjectIds.add(it) }
                )
            )
            mapActions.setValue(
                SetCameraToArea(
                    coordinates = points,
                    paddingStartInDpRes = R.dimen.tripDetailMapPadding,
                    paddingTopInDpRes = R.dimen.tripDetailMapPadding,
                    paddingEndInDpRes = R.dimen.tripDetailMapPadding,
                    paddingBottomInDpRes = R.dimen.tripDetailMapBottomPadding,
                )
            )
        }
    }

    /**
     * The start pin goes on the first point and the end pin on the last. Their ids are tracked
     * like the line's id, so flushes remove them too.
     */
    private fun addPinMarkers(first: Coordinates, last: Coordinates) {
        mapActions.setValue(
            AddDrawable(
                coordinates = first,
                drawableRes = R.drawable.ic_trip_detail_start_pin,
                objectIdCallback = { pendingObjectIds.add(it) },
            )
        )
        mapActions.setValue(
            AddDrawable(
                coordinates = last,
                drawableRes = R.drawable.ic_trip_detail_end_pin,
                objectIdCallback = { pendingObjectIds.add(it) },
            )
        )
    }

    fun shareTripId() {
        // Emits nothing while no id has been set.
        tripId.value?.let { shareTripIdEvents.setValue(it) }
    }

    fun shareTripDetails() {
        // Emits nothing unless `details` has been observed, since the switchMap result holds no
        // value until it is active.
        details.value?.let { shareAction.setValue(it) }
    }

    /**
     * Stops any telemetry fetch and emits a removal for every map object tracked so far.
     */
    fun disposeSubscriptions() {
        subscription?.dispose()
        flushPendingObjects()
    }

    private fun flushPendingObjects() {
        // Emits one `RemoveMapObject` per tracked id, then clears the list. Ids reported later are
        // kept for the next flush.
        pendingObjectIds.forEach { objectId ->
            mapActions.setValue(
                RemoveMapObject(objectId)
            )
        }
        pendingObjectIds.clear()
    }

    /**
     * Splits the formatted time on spaces. With exactly two parts, for example "9:05 PM", it
     * returns "9:05" at normal size, a space, and "pm" at 66% size. With any other count, only the
     * first part is kept, so "21:05" stays "21:05".
     */
    private fun formatTripTime(tripTime: DateTime): CharSequence {
        val formattedTime = dateTimeHelper.formatTime(
            DateFormat.SHORT,
            tripTime.toDate()
        )

        return formattedTime
            .split(" ").let { dateTimeParts ->
                return if (dateTimeParts.size == 2) {
                    val time = dateTimeParts[0]
                    val timeStyled = time
                        .styled({ RelativeSizeSpan(1f) })

                    val timeIndication = dateTimeParts[1]
                        .lowercase(java.util.Locale.CANADA).styled({ RelativeSizeSpan(.66f) })

                    TextUtils.concat(timeStyled, " ", timeIndication)
                } else {
                    dateTimeParts.first()
                }
            }
    }

    /**
     * Each factory is called to make a fresh span object, which covers the whole string and grows
     * with text inserted at either edge.
     */
    private fun String.styled(vararg styles: () -> Any): SpannableString = SpannableString(this).apply {
        styles.forEach {
            val style = it()
            setSpan(style, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    companion object

    /**
     * There is no loading state, so the map counts as LOADED, and stays visible, while data is
     * loading.
     */
    private enum class LoadState {
        LOADED,
        ERROR
    }

    fun shareToInstagram() {
        instagramShareEvents.trigger()
    }

    fun shareToStories() {
        storiesShareEvents.trigger()
    }

    /** The map's error views reload the trip. */
    fun onDividerClick() = resetTripIdIfNull()

    /** The fragment dismisses itself on [instagramShareEvents]. */
    fun onNavigationClick() = shareToInstagram()

    /** The button over the map opens the trip's events, as the score summary's action does. */
    fun onOverlayButtonClick() = shareTripId()

    /**
     * Each new id switches `details` to that trip's repository source.
     */
    fun setTripId(id: Int) {
        tripId.value = id
    }

    /**
     * Exposes `loading` as read-only. It is true from construction until the first resource or
     * telemetry result settles it.
     */
    fun isLoading(): LiveData<Boolean> = loading
}
