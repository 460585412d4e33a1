package com.cyrano.sense.dashboard.viewmodels

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsEventsTracker
import app.constants.LiveEvent
import app.dashboard.DashboardRepository
import app.dashboard2.Dashboard
import app.di.singleton.Router
import app.events.ActionTrigger
import app.glide.Resource as LoadResource
import app.glide.ResourceStatus
import app.listing.TripsRepository
import app.locale.LocaleText
import app.permission.DataStore
import app.permission.PermissionHelper
import app.power.BatteryOptimizationPolicy
import app.result2.Resource
import app.trip.TripPassengerUpdater
import app.trip.usecase.TripUseCase
import app.trip2.WelveLioManager
import app.viewmodel.SnackbarViewModel
import app.viewstate.UiState
import app.welvelio.WelveLioControl
import badges.BadgesManager
import app.notifications.NotificationsCenter
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import connectivity.ConnectivityMonitor
import events.LocationState
import fetch.ImmediateFetchManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location.LocationProviderMonitor
import model.TripItem
import settings.PreferencesStore
import summary.MonthlySummary
import timber.log.Timber
import uistate.UiStateModel
import app.viewmodel.ObservableViewModel
import user.UserRepository

/**
 * The dashboard: loads it from [dashboardRepository] (score, monthly stats, challenge, trivia
 * countdown, cashback progress, promotions, badges), the latest trips from the trip logbook, and
 * keeps the permission bar, the trip detection alert and the location notification in step with
 * what the app may do. Errors of the dashboard load go through [uiStateModel] (error screen or
 * snackbar), those of the latest trips to the trips card, those of a trip update to a snackbar.
 */
class DashboardFragmentViewModel(
    internal val dashboardRepository: DashboardRepository,
    private val badgesManager: BadgesManager,
    private val notificationsCenter: NotificationsCenter,
    private val connectivityMonitor: ConnectivityMonitor,
    private val uiStateModel: UiStateModel,
    private val snackbarViewModel: SnackbarViewModel,
    private val router: Router,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val batteryOptimizationPolicy: BatteryOptimizationPolicy,
    private val permissionStore: DataStore,
    private val welveLioManager: WelveLioManager,
    private val welveLioControl: WelveLioControl,
    private val locationProviderMonitor: LocationProviderMonitor,
    private val firebaseAuth: FirebaseAuth,
    internal val userRepository: UserRepository,
    internal val userBackendManager: UserBackendManager,
    private val tripsRepository: TripsRepository,
    private val tripPassengerUpdater: TripPassengerUpdater,
    private val preferencesStore: PreferencesStore,
    private val immediateFetchManager: ImmediateFetchManager,
    private val tripLogbookUseCase: TripUseCase,
    private val permissionHelper: PermissionHelper,
    private val localeText: LocaleText,
) : ObservableViewModel(), DefaultLifecycleObserver, LocationProviderMonitor.LocationStateListener {

    /** The icon and text of the permission bar at the foot of the dashboard. */
    data class PermissionsBarData(@DrawableRes val iconRes: Int, @StringRes val textRes: Int)

    /** A runtime permission request for the fragment to make; [callback] hears the answer. */
    data class PermissionRequest(
        val permissions: List<String>,
        val showRationale: Boolean,
        val callback: PermissionHelper.MultiPermissionCallback
    )

    private enum class MissingPermission { NONE, LOCATION, BACKGROUND_LOCATION, ACTIVITY, NOTIFICATIONS, PHONE_STATE }

    internal val disposables = CompositeDisposable()

    /** Set on the first dashboard that finds no month shown before (a first start). */
    internal var firstRun = false

    // region latest trips
    internal var trips: List<TripItem> = emptyList()
    internal val results = MutableStateFlow<Resource<Result<List<TripItem>>>>(Resource.Loading)
    val feedStateFlow: StateFlow<Resource<Result<List<TripItem>>>> get() = results
    val uiStateFlow: StateFlow<Resource<Result<List<TripItem>>>> get() = results
    internal var tripFeedStarted = false
    private var tripFeedJob: Job? = null
    // endregion

    // region one-off actions for the fragment
    val openBadgesAction = ActionTrigger()
    val detailsAction = ActionTrigger()
    val batteryOptimizeAction = ActionTrigger()
    val ignoreBatteryOptimizationAction = ActionTrigger()
    val alwaysOnAction = ActionTrigger()
    val locationPermissionAction = ActionTrigger()
    val settingsAction = ActionTrigger()
    val locationDisabledAction = ActionTrigger()
    val retryAction = ActionTrigger()
    val tripDetailsAction = ActionTrigger()
    val minimalAction = ActionTrigger()
    val phoneStateAction = ActionTrigger()
    val notificationAction = ActionTrigger()
    val pushNotificationDialogAction = ActionTrigger()
    val permissionRequests = LiveEvent<PermissionRequest>()
    private val openChatbot = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openChatbotEvent: SharedFlow<Unit> get() = openChatbot
    // endregion

    // region state
    private val dashboard = MediatorLiveData<Dashboard?>()
    val dashboardLiveData: LiveData<Dashboard?> get() = dashboard
    internal val summary = MutableLiveData<MonthlySummary>()
    val messageLiveData: LiveData<MonthlySummary> get() = summary
    private val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = loading
    val uiState: LiveData<UiState> get() = uiStateModel.getUiState()
    /** The new-month banner: shown when a new month starts with no score yet. */
    internal val primaryVisibilityData = MutableLiveData(View.GONE)
    val primaryVisibility: LiveData<Int> get() = primaryVisibilityData
    /** The "trip detection off" alert. */
    private val detectionAlertVisibility = MutableLiveData(View.GONE)
    val secondaryVisibility: LiveData<Int> get() = detectionAlertVisibility
    /** The permission bar; its icon and text hold a valid value before the first update and while it is hidden. */
    private val permissionBarVisibility = MutableLiveData(View.GONE)
    val secondaryVisibilityLive: LiveData<Int> get() = permissionBarVisibility
    private val permissionBar = MutableLiveData(PermissionsBarData(R.drawable.ic_baseline_location_off_24, R.string.dashboard_permission_bar_location))
    val cashbackProgress: LiveData<PermissionsBarData> get() = permissionBar
    /** Whether the month has a leaderboard position to show; null before the first dashboard. */
    private val rank = MutableLiveData<Boolean?>()
    val rankVisibility: LiveData<Boolean?> get() = rank
    val newNotificationVisibility: LiveData<Int> =
        notificationsCenter.getHasNewNotification().map { if (it) View.VISIBLE else View.GONE }
    private val locationState = MutableLiveData<LocationState>()
    val tripEvents: LiveData<LocationState> get() = locationState
    private val insuranceLinked = MutableLiveData<Boolean>()
    val isInsuranceLinked: LiveData<Boolean> get() = insuranceLinked
    private val error = MutableLiveData<String?>()
    /** The text of the last error met, in the user's language; null while there is none. */
    val errorMessage: LiveData<String?> get() = error
    // endregion

    private var missingPermission = MissingPermission.NONE
    private val askedPermissions = mutableSetOf<String>()

    // region listeners for the binding
    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refresh(skipDebounce = true) }
    val onClickListener = View.OnClickListener {
        notificationsCenter.setNewNotificationShown(true)
        retryAction.trigger()
    }
    val retryListener = View.OnClickListener { onPermissionBarClick() }
    val remindMeLaterClickListener = View.OnClickListener { settingsAction.trigger() }
    // endregion

    init {
        dashboard.addSource(dashboardRepository.getDashboard()) { onDashboard(it) }
        disposables.add(
            immediateFetchManager.fetchRequests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ minimalAction.trigger() }, Timber::w)
        )
        disposables.add(
            welveLioManager.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateDetectionAlert() }, Timber::w)
        )
        locationProviderMonitor.addListener(this)
        firebaseAuth.currentUser?.let { firebaseUser ->
            val handler = AvatarUpdateHandler(firebaseUser, userRepository.user, this)
            firebaseUser.reload().addOnSuccessListener { handler(it) }
        }
        dashboardRepository.requestRefresh(skipDebounce = true)
    }

    private fun onDashboard(resource: LoadResource<Dashboard>?) {
        if (resource == null) return
        loading.value = resource.status == ResourceStatus.LOADING
        uiStateModel.handleResource(
            resource,
            onSuccess = {
                val data = resource.data
                dashboard.value = data
                rank.value = (data?.dashboardMonthlyStats?.leaderboardPosition ?: 0) > 0
                MonthSelectionUpdater(data, this).invoke()
            },
            onError = { reportError(resource.error) }
        )
    }

    // region loading
    fun refresh(skipDebounce: Boolean = false) {
        if (!connectivityMonitor.isConnected()) {
            loading.value = false
            // The snackbar's retry tries the same refresh again.
            snackbarViewModel.showNoInternet { refresh(skipDebounce) }
            return
        }
        // Only a refresh that surely loads shows the spinner: one that the debounce skips gets no
        // answer to end it.
        if (skipDebounce) loading.value = true
        if (skipDebounce) dashboardRepository.invalidate()
        dashboardRepository.requestRefresh(skipDebounce)
        badgesManager.refresh(skipDebounce)
        notificationsCenter.refreshNotifications()
        if (skipDebounce) collectTripFeed()
    }

    /** (Re)starts loading the latest trips; the states arrive in [feedStateFlow]. */
    fun collectTripFeed() {
        tripFeedStarted = true
        tripFeedJob?.cancel()
        tripFeedJob = viewModelScope.launch {
            trips = emptyList()
            results.value = Resource.Loading
            tripLogbookUseCase(Unit).collect(ResultsCollector(this@DashboardFragmentViewModel))
        }
    }

    /** The driver's answer for an unscored trip. */
    fun deleteTrip(tripId: Int) {
        val trip = trips.firstOrNull { it.id == tripId } ?: return
        updateTrip(trip, tripPassengerUpdater.deleteTrip(tripId))
    }

    /** The passenger's answer for an unscored trip: the trip is moved out of the driver's list. */
    fun deleteSummary(tripId: Int, summaryId: String) {
        val trip = trips.firstOrNull(MatchingItemFilter(tripId, summaryId)) ?: return
        updateTrip(trip, tripPassengerUpdater.updateToPassengerCompleted(tripId, summaryId))
    }

    private fun updateTrip(trip: TripItem, update: io.reactivex.Completable) {
        disposables.add(
            update.observeOn(AndroidSchedulers.mainThread()).subscribe({
                trips = trips.filterNot(MatchingItemFilter(trip.id, trip.summaryId))
                results.value = Resource.Ready(Result.success(trips))
                tripsRepository.invalidate()
                dashboardRepository.invalidate()
                dashboardRepository.requestRefresh(skipDebounce = true)
            }, {
                reportError(it)
                snackbarViewModel.showError()
            })
        )
    }

    private fun reportError(throwable: Throwable?) {
        Timber.w(throwable)
        error.value = localeText.get(
            if (connectivityMonitor.isConnected()) R.string.snackbar_server_error else R.string.snackbar_no_internet_error
        )
    }
    // endregion

    // region screen events
    fun requestAppSync(context: Context, packageName: String) {
        viewModelScope.launch(block = PrimaryContextSuspendAction(context, packageName))
    }

    fun requestAuthoritySync(context: Context, authority: String) {
        viewModelScope.launch(block = SecondaryContextSuspendAction(context, authority))
    }

    fun onScreenResumed() {
        error.value = null
        dashboardRepository.requestRefresh()
        notificationsCenter.refreshNotifications()
        // Detection follows the user's setting, which may have changed on another screen.
        if (preferencesStore.isWelveLioEnabled() && !welveLioManager.isEnabled()) welveLioControl.enable()
        updateDetectionAlert()
        updatePermissionBar()
        updateLocationState()
    }

    fun onFocusAcquired(hasFocus: Boolean) {
        if (hasFocus) {
            detailsAction.trigger()
            refresh()
        }
    }

    /** A fetch asked for by the backend (push); run while the screen is there. */
    fun onMinimalAction() = refresh(skipDebounce = true)

    fun onChatbotIconClick() {
        analyticsEventsTracker.onMessage("dashboard_chatbot_icon")
        openChatbot.tryEmit(Unit)
    }

    fun openBadges() {
        router.navigate(Router.TargetScreen.BADGES)
        openBadgesAction.trigger()
    }

    fun onNotificationPermissionGranted() {
        notificationsCenter.refreshNotifications()
        updatePermissionBar()
    }

    /** The battery dialog was accepted: the fragment opens the battery settings. */
    fun onBatteryOptimizeResult() = ignoreBatteryOptimizationAction.trigger()

    /** The battery dialog was declined, or the user is back from the battery settings. */
    fun onBatteryOptimizeClicked() {
        dashboardRepository.saveBatteryModalTimestamp()
        updatePermissionBar()
    }
    // endregion

    // region permissions
    internal fun triggerBatteryCheck() {
        if (!batteryOptimizationPolicy.isIgnoringBatteryOptimizations() &&
            (firstRun || dashboardRepository.shouldShowBatteryModal())
        ) {
            dashboardRepository.saveBatteryModalTimestamp()
            batteryOptimizeAction.trigger()
        }
    }

    internal fun triggerPermissionSetup() {
        updateLocationState()
        if (firstRun && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !permissionStore.isPostNotificationsGranted()
        ) {
            firstRun = false
            pushNotificationDialogAction.trigger()
        }
    }

    internal fun updatePermissionBar() {
        missingPermission = when {
            !permissionStore.isLocationGranted() ->
                if (permissionStore.isBackgroundLocationRequired()) MissingPermission.BACKGROUND_LOCATION
                else MissingPermission.LOCATION
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !permissionStore.isActivityRecognitionGranted() ->
                MissingPermission.ACTIVITY
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionStore.isPostNotificationsGranted() ->
                MissingPermission.NOTIFICATIONS
            !permissionStore.isPhoneStateGranted() -> MissingPermission.PHONE_STATE
            else -> MissingPermission.NONE
        }
        val bar = when (missingPermission) {
            MissingPermission.LOCATION -> PermissionsBarData(R.drawable.ic_baseline_location_off_24, R.string.dashboard_permission_bar_location)
            MissingPermission.BACKGROUND_LOCATION -> PermissionsBarData(R.drawable.ic_baseline_location_off_24, R.string.dashboard_permission_bar_background_location)
            MissingPermission.ACTIVITY -> PermissionsBarData(R.drawable.ic_pause, R.string.dashboard_permission_bar_activity)
            MissingPermission.NOTIFICATIONS -> PermissionsBarData(R.drawable.ic_push_notifications, R.string.dashboard_permission_bar_notifications)
            MissingPermission.PHONE_STATE -> PermissionsBarData(R.drawable.ic_pause, R.string.dashboard_permission_bar_phone_state)
            MissingPermission.NONE -> null
        }
        if (bar != null) permissionBar.value = bar
        permissionBarVisibility.value = if (bar != null) View.VISIBLE else View.GONE
    }

    private fun onPermissionBarClick() {
        when (missingPermission) {
            MissingPermission.LOCATION ->
                if (!locationProviderMonitor.isLocationEnabled) locationDisabledAction.trigger()
                else requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            MissingPermission.BACKGROUND_LOCATION -> locationPermissionAction.trigger()
            MissingPermission.ACTIVITY -> requestPermission(Manifest.permission.ACTIVITY_RECOGNITION)
            MissingPermission.NOTIFICATIONS -> notificationAction.trigger()
            MissingPermission.PHONE_STATE -> phoneStateAction.trigger()
            MissingPermission.NONE -> Unit
        }
    }

    private fun requestPermission(permission: String) {
        // The first request of a permission is made in-app; later ones go in-app only while the
        // system would still show a rationale, else to the app's settings.
        permissionRequests.value = PermissionRequest(listOf(permission), askedPermissions.add(permission), PermissionAnswer())
    }

    private inner class PermissionAnswer : PermissionHelper.MultiPermissionCallback {
        override fun onGranted(permission: List<String>) = onPermissionAnswer()
        override fun onDenied(permission: List<String>) = onPermissionAnswer()
    }

    private fun onPermissionAnswer() {
        updatePermissionBar()
        updateLocationState()
        // Everything trip detection needs is granted now: tell the user the setup is complete.
        if (missingPermission == MissingPermission.NONE) alwaysOnAction.trigger()
    }

    private fun updateLocationState() {
        val granted = permissionStore.isLocationGranted()
        locationState.value = LocationState(
            showNotification = !granted || !locationProviderMonitor.isLocationEnabled,
            isBackground = permissionStore.isBackgroundLocationRequired() && locationProviderMonitor.isLocationEnabled
        )
    }

    private fun updateDetectionAlert() {
        detectionAlertVisibility.value =
            if (welveLioManager.isPaused() || !welveLioManager.isEnabled()) View.VISIBLE else View.GONE
    }

    override fun onLocationStateChanged(enabled: Boolean) {
        updateLocationState()
        updatePermissionBar()
    }
    // endregion

    /** Published by [InsuranceLinkedCollector]: whether the user's insurance policy is linked. */
    internal fun getBoolRequests(): MutableLiveData<Boolean> = insuranceLinked

    override fun onStart(owner: LifecycleOwner) {
        updatePermissionBar()
        updateLocationState()
    }

    override fun onCleared() {
        locationProviderMonitor.removeListener(this)
        disposables.dispose()
        super.onCleared()
    }
}
