/*
 * Base view model for a leaderboard page; subclasses supply a data source and a mapper that turns
 * its data into view data plus an optional token. Every reload goes through refresh, which asks
 * LeaderboardRepository to reload and pulses refreshTrigger. That happens at construction, on each
 * ImmediateFetchManager request, on resume, on swipe and when onFocusAcquired gets false. viewData
 * maps each resource, and as side effects publishes the loading flag, the UI state and the token.
 * getAvatar pairs that token with the user's avatar URL, and the click listeners switch between
 * my-position and top-ten states.
 */
package com.cyrano.sense.presentation.feature.leaderboard.viewmodels

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.cyrano.sense.data.model.LeaderboardPageViewData
import com.cyrano.sense.model.Avatar
import com.services.onlia.sense.R
import app.ui.DialogController
import fetch.ImmediateFetchManager
import io.reactivex.disposables.CompositeDisposable
import leaderboard3.LeaderboardRepository
import app.glide.Resource
import app.glide.ResourceStatus
import app.viewstate.UiState
import timber.log.Timber
import uistate.UiStateModel
import user.UserRepository

@StabilityInferred(parameters = 0)
abstract class BaseLeaderboardPageFragmentViewModel<T>(
    private val userRepository: UserRepository,
    private val leaderboardRepository: LeaderboardRepository,
    private val uiStateModel: UiStateModel,
    immediateFetchManager: ImmediateFetchManager,
) : ViewModel(), LifecycleObserver {

    val helper: DialogController by lazy { DialogController() }

    // True only while data is shown and a new load is running
    private val loading = MutableLiveData(false)
    /**
     * Written only by viewData's mapper step; getAvatar is its sole reader.
     */
    private val tokenLiveData = MutableLiveData<String>()
    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * Plain field set only through setToken and unrelated to tokenLiveData.
     */
    private var token: String? = null
    private var focusAcquired: Boolean = false

    protected enum class RecyclerViewState {
        MY_POSITION,
        TOP_TEN
    }

    private val recyclerViewState = MutableLiveData<RecyclerViewState>(RecyclerViewState.MY_POSITION)
    private var disposables = CompositeDisposable()

    /**
     * The fetch-request subscription lives until onCleared clears the disposables.
     */
    init {
        leaderboardRepository.refresh(true)
        disposables.add(immediateFetchManager.observeFetchRequests().subscribe(
            { refresh(true) },
            { error -> Timber.e(error) }
        ))
    }

    /**
     * The repository reloads first, then refreshTrigger fires so getAvatar re-reads the user's
     * avatar URL.
     */
    private fun refresh(resetState: Boolean) {
        leaderboardRepository.refresh(resetState)
        refreshTrigger.value = Unit
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun onFocusAcquired(focused: Boolean) {
        if (focused) {
            helper.show()
        } else {
            refresh(false)
        }
    }

    protected abstract fun getDataSource(): LiveData<Resource<T>>
    protected abstract fun getMapper(): (T) -> Pair<LeaderboardPageViewData, String?>

    protected fun getRecyclerViewState() = recyclerViewState

    fun isFocusAcquired(): Boolean = focusAcquired

    fun getLoading(): LiveData<Boolean> = loading

    fun setToken(value: String?) {
        token = value
    }

    fun setFocusAcquired(value: Boolean) {
        focusAcquired = value
    }

    fun getUiState(): LiveData<UiState> = uiStateModel.getUiState()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refresh(false)
    }

    fun onSwipeToRefresh() {
        refresh(true)
    }

    /**
     * Each trigger switches to a fresh map over tokenLiveData, so the avatar changes when either a
     * refresh happens or a new token arrives.
     */
    fun getAvatar(): LiveData<Avatar> = refreshTrigger
        .switchMap { tokenLiveData.map { Avatar(userRepository.getUser().getAvatarUrl(), R.drawable.ic_empty_profile, it) } }

    fun getToken(): String? = token

    /**
     * Lazy so the abstract getDataSource and getMapper are called only on first access, after the
     * subclass has finished constructing.
     */
    val viewData: LiveData<LeaderboardPageViewData> by lazy {
        getDataSource().map { resource ->
            val status = resource.status
            val data = resource.data
            // LOADING with cached data gives true; LOADING with null data (first load) gives
            // false.
            loading.value = status == ResourceStatus.LOADING && data != null
            uiStateModel.update(resource)
            val mapper = getMapper()
            val pair = mapper(data as T)
            // A null token leaves the previous token in place.
            pair.second?.let { tokenLiveData.value = it }
            pair.first
        }
    }

    open val myPositionClickListener: View.OnClickListener? = View.OnClickListener {
        // Skipping the write when already MY_POSITION avoids re-notifying observers;
        // topTenClickListener writes unconditionally.
        if (recyclerViewState.value != RecyclerViewState.MY_POSITION) {
            recyclerViewState.value = RecyclerViewState.MY_POSITION
        }
    }

    open val topTenClickListener: View.OnClickListener? = View.OnClickListener {
        recyclerViewState.value = RecyclerViewState.TOP_TEN
    }

    /**
     * MY_POSITION maps to 0, TOP_TEN to 1.
     */
    fun getRecyclerViewStateOrdinal(): LiveData<Int> = recyclerViewState.map { it.ordinal }
}
