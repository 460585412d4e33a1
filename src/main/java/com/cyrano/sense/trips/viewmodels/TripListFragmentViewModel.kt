/*
 * Drives the paged trip list screen. It turns the repository's paged listing into list data, a UI
 * state, progress and loading flags, and a scroll-to-top event. Every network and refresh state
 * emission passes through handleResult, which ends the session on auth errors and otherwise
 * chooses between a full-screen error state and a snackbar. The nested tripItemListener runs each
 * row's cancel or submit call as an Rx subscription held in disposables. That subscription
 * refreshes the dashboard, reports back to the row, and routes any failure through the same
 * handleResult. Refreshes come from swipes, resume or focus changes, and immediateFetchManager
 * requests.
 */
package com.cyrano.sense.trips.viewmodels

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import app.constants.LiveEvent
import app.dashboard.DashboardRepository
import app.data.trip.Trip2 as Trip
import app.ui.DialogController
import fetch.ImmediateFetchManager
import app.glide.Resource
import app.glide.ResourceStatus
import app.listing.PagedListing
import app.listing.TripsRepository
import app.viewmodel.ObservableViewModel
import app.viewmodel.SnackbarViewModel
import app.trip.TripPassengerUpdater
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import connectivity.ConnectivityMonitor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.min
import timber.log.Timber
import uistate.UiStateModel

class TripListFragmentViewModel(
    private val tripsRepository: TripsRepository,
    private val expiredSessionModel: UiStateModel,
    private val snackbarViewModel: SnackbarViewModel,
    private val connectivityManager: ConnectivityMonitor,
    private val tripChangeManager: TripPassengerUpdater,
    private val dashboardRepository: DashboardRepository,
    immediateFetchManager: ImmediateFetchManager
) : ObservableViewModel(), LifecycleObserver {
    /**
     * Starts in PROGRESS until the first paged list arrives.
     */
    private val uiState = MutableLiveData(UiState.PROGRESS)
    private val disposables = CompositeDisposable()
    /**
     * True while the next non-empty list should trigger a scroll to top; refreshTrips sets it
     * again.
     */
    private var firstLoadPending = true
    /**
     * Built on first access, for example when retryClickListener is first clicked.
     */
    private val dialogLazy : Lazy<DialogController> = lazy { DialogController() }
    val dialog get() = dialogLazy.value

    private val scrollToTopEvent = LiveEvent<Boolean>()
    val scrollToTopAction:LiveEvent<Boolean> get() = scrollToTopEvent

    val retryRequests = LiveEvent<Int>()
    private val progressVisibilityData = MutableLiveData(View.GONE)
    val progressVisibility: LiveData<Int> get() = progressVisibilityData

    val retryClickListener = View.OnClickListener { dialog.show() }

    val tripItemListener: TripItemViewModel.TripItemListener = object : TripItemViewModel.TripItemListener {
        override fun submitSummary(tripId: Int, summaryId: String, callback: TripItemViewModel.TripItemCallback) {
            // The progress overlay is cleared on both success and failure.
            progressVisibilityData.value = View.VISIBLE
            tripChangeManager.updateToPassengerCompleted(tripId, summaryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dashboardRepository.requestRefresh(skipDebounce = true)
                    callback.onSuccess()
                    progressVisibilityData.value = View.GONE
                }, { error ->
                    Timber.d(error)
                    callback.onFailure()
                    progressVisibilityData.value = View.GONE
                    // An error resource with a null error skips the session branch in
                    // handleResult. It shows ERROR or NO_INTERNET if the list is empty, and a
                    // snackbar otherwise.
                    handleResult(Resource.error(null, null))
                })
                .let(disposables::add)
        }

        override fun onActionClicked(tripId: Int) {
            // A retry request is posted only when connected; otherwise only the no-internet
            // snackbar appears.
            if (connectivityManager.isConnected()) {
                retryRequests.post(tripId)
            } else snackbarViewModel.showNoInternet()
        }

        override fun cancelItem(tripId: Int, callback: TripItemViewModel.TripItemCallback) {
            progressVisibilityData.value = View.VISIBLE
            tripChangeManager.deleteTrip(tripId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dashboardRepository.requestRefresh(skipDebounce = true)
                    callback.onSuccess()
                    progressVisibilityData.value = View.GONE
                }, { error ->
                    Timber.d(error)
                    callback.onFailure()
                    progressVisibilityData.value = View.GONE
                    handleResult(Resource.error(null, null))
                })
                .let(disposables::add)
        }
    }

    private val tripsListing: LiveData<PagedListing<Trip>> = tripsRepository.getTripsPaged(PAGE_SIZE, 20)

    val trips: LiveData<PagedList<Trip>> = tripsListing.switchMap {tripsListing ->
        tripsListing.pagedList.map {trips ->
            uiState.value = when {
                trips.isNotEmpty() -> UiState.TRIP_LIST
                // With an empty page, a refresh state that is LOADING or still null gives
                // PROGRESS, and only SUCCESS gives EMPTY.
                tripsListing.refreshState.value?.status != ResourceStatus.SUCCESS -> UiState.PROGRESS
                else -> UiState.EMPTY}
            trips
        }
    }

    init {
        with(immediateFetchManager) {
            // Each fetch request refreshes the listing; stream errors are only logged.
            fetchRequests().subscribe({ refreshTrips() }, { Timber.e(it) }).let(disposables::add)
        }
    }

    /**
     * These getters build a new mapped LiveData on each access, and each emission an observer
     * receives runs handleResult as a side effect.
     */
    val resultStatus: LiveData<Resource<Unit>?> get() = tripsListing.switchMap { tripsListing -> tripsListing.networkState.map { passResult(it) } }

    /**
     * True only for LOADING once uiState has left PROGRESS.
     */
    val loadingState: LiveData<Boolean> get() = tripsListing.switchMap { tripsListing -> tripsListing.refreshState.map { isLoadingState(it) } }

    /**
     * Exposes the enum ordinal, so reordering UiState changes the integers the view receives.
     */
    val uiStateValue: LiveData<Int> get() = uiState.map { it.ordinal }

    fun onSwipeToRefresh() {
        refreshTrips()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refreshIfNeeded()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreated() {
        onResumeHandler()
    }

    private fun onResumeHandler() {
    }

    fun onTripsChanged(previous: PagedList<Trip>?, current: PagedList<Trip>?) {
        current?.let { list ->
            if (list.isNotEmpty() && firstLoadPending) {
                // After a refresh, the change from an empty list to 30 items scrolls and keeps the
                // flag true. The next change, from 30 to 60 items, scrolls again and clears it.
                firstLoadPending = previous?.isNotEmpty() != true
                scrollToTopEvent.post(true)
            }
        }
    }

    override fun onCleared() {
        // Disposing pending trip updates stops their callbacks from touching rows or LiveData
        // after the ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }

    fun onFocusAcquired(value: Boolean) {
        // Gaining focus scrolls to the top; losing it may refresh.
        if (value) scrollToTopEvent.post(true) else refreshIfNeeded()
        onResumeHandler()
    }

    /**
     * Triggers a refresh of the trips listing
     */
    private fun refreshTrips() {
        firstLoadPending = true
        // Does nothing until the listing has emitted.
        tripsListing.value?.refresh?.invoke()
    }

    private fun refreshIfNeeded() {
        trips.value?.let { current ->
            val visibleItems = current.subList(0, min(PAGE_SIZE, current.size))
            if (tripsRepository.isValidTrips(visibleItems)) {
                refreshTrips()
            }
        }
    }

    private fun handleResult(status: Resource<Unit>?) {
        if (status?.status == ResourceStatus.ERROR) {
            // Session errors end the session regardless of list contents.
            when (status.error) {
                is UsedByAnotherDeviceException,
                is ExpiredSessionException,
                is InvalidTokenException -> expiredSessionModel.endSession()
                else -> {
                    // With nothing loaded the error replaces the list as a full-screen state; with
                    // items shown it only raises a snackbar.
                    if (tripsListing.value?.pagedList?.value.isNullOrEmpty()) {
                        uiState.value = if (connectivityManager.isConnected()) UiState.ERROR else UiState.NO_INTERNET
                    } else {
                        if (connectivityManager.isConnected()) snackbarViewModel.showError() else snackbarViewModel.showNoInternet()
                    }
                }
            }
        } else {
            // Any non-error status, including null, dismisses the snackbar.
            snackbarViewModel.dismiss()
        }
    }

    private fun isLoadingState(status: Resource<Unit>?): Boolean {
        handleResult(status)
        return status?.status == ResourceStatus.LOADING && uiState.value != UiState.PROGRESS
    }

    private fun passResult(status: Resource<Unit>?): Resource<Unit>? {
        handleResult(status)
        return status
    }

    private enum class UiState { TRIP_LIST, PROGRESS, EMPTY, ERROR, NO_INTERNET }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
