/*
 * Loads three notification switches (insurance, service updates, promotions and offers) into one
 * LiveData and sends each change to the server. Loading starts in init by collecting a flow in
 * viewModelScope. Until loading succeeds, the Bindable getters report true and toggles have no
 * effect. Each toggle goes through updateSettings, which checks connectivity, applies the change
 * locally and then sends all three values. Failures of both the fetch and the update show the
 * snackbar's secondary action.
 */
package com.cyrano.sense.presentation.feature.profile.settings.onlinesettings

import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventsTracker
import com.cyrano.core.data.model.dto.settings.UpdateUserNotificationSettingsRequest
import com.cyrano.sense.data.model.network.UserSettings
import connectivity.ConnectivityMonitor
import kotlinx.coroutines.launch
import data.settings.NotificationSettingsFetcher
import data.settings.NotificationSettingsUpdater
import data.settings2.UserRepository
import timber.log.Timber
import app.viewmodel.ObservableViewModel
import app.viewmodel.SnackbarViewModel

class OnlineSettingsViewModel(
    private val userSettingsRepository: UserRepository,
    private val connectivityManager: ConnectivityMonitor,
    private val snackbarViewModel: SnackbarViewModel,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val getUserNotificationSettingsUseCase: NotificationSettingsFetcher,
    private val updateUserNotificationSettingsUseCase: NotificationSettingsUpdater,
) : ObservableViewModel(), LifecycleObserver {

    /**
     * Stays null until the first successful fetch; updateSettings returns early while it is null.
     */
    private val settingsLiveData = MutableLiveData<UserSettings>()
    val settings: LiveData<UserSettings> get() = settingsLiveData

    init {
        // viewModelScope runs on the main thread, so setting value inside collect is allowed; each
        // emitted result is handled in turn.
        viewModelScope.launch {
            getUserNotificationSettingsUseCase.fetchNotificationSettings(Unit)
                .collect { result ->
                    result.onSuccess {
                        settingsLiveData.value = UserSettings(
                            insurance = it.insurance,
                            serviceUpdates = it.serviceUpdates,
                            promotionAndOffers = it.promotionAndOffers
                        )
                    }
                    result.onFailure {
                        snackbarViewModel.navigateToSecondary()
                    }
                }
        }
        // Runs right after the collection is launched, without waiting for it, because launch
        // returns immediately.
        userSettingsRepository.refresh()
    }

    /**
     * Example: online with insurance false, the block returns insurance true. The copy differs, so
     * LiveData shows true at once and a request with all three values is sent.
     */
    private fun updateSettings(
        block: (UserSettings) -> UserSettings,
    ) {
        if (!connectivityManager.isConnected()) {
            snackbarViewModel.navigateToPrimary()
            return
        }

        // Returns silently if nothing has loaded yet; copy gives the block its own instance to
        // work on.
        val currentSettings = settingsLiveData.value?.copy() ?: return
        val updatedSettings = block(currentSettings)
        // Equal settings mean no LiveData update and no request.
        if (currentSettings == updatedSettings) {
            return
        }

        // Set before the request so the UI updates at once; a failed request shows the snackbar
        // and leaves this value in place.
        settingsLiveData.value = UserSettings(
            insurance = updatedSettings.insurance,
            serviceUpdates = updatedSettings.serviceUpdates,
            promotionAndOffers = updatedSettings.promotionAndOffers
        )

        viewModelScope.launch {
            updateUserNotificationSettingsUseCase.updateNotificationSettings(
                UpdateUserNotificationSettingsRequest(
                    updatedSettings.insurance,
                    updatedSettings.serviceUpdates,
                    updatedSettings.promotionAndOffers
                )
            ).collect { result ->
                result.onSuccess {
                    Timber.d("User notification settings updated successfully.")
                }
                result.onFailure {
                    Timber.d(it)
                    snackbarViewModel.navigateToSecondary()
                }
            }
        }
    }

    fun toggleInsurance() {
        updateSettings {
            it.copy(insurance = !it.insurance)
        }

        // Checked after updateSettings, so the event reports the value as it stands afterwards. If
        // the update was skipped, it reports the unchanged value, which is true before loading.
        // The other two toggles work the same way.
        if (isInsuranceEnabled) {
            analyticsEventsTracker.onMessage("pns_receive_insurance_status_on")
        } else {
            analyticsEventsTracker.onMessage("pns_receive_insurance_status_off")
        }
    }

    fun togglePromotionsAndOffers() {
        updateSettings {
            it.copy(promotionAndOffers = !it.promotionAndOffers)
        }

        if (isPromotionAndOffersEnabled) {
            analyticsEventsTracker.onMessage("pns_receive_promotions_and_offers_status_on")
        } else {
            analyticsEventsTracker.onMessage("pns_receive_promotions_and_offers_status_off")
        }
    }

    fun toggleServiceUpdates() {
        updateSettings {
            it.copy(serviceUpdates = !it.serviceUpdates)
        }

        if (isServiceUpdatesEnabled) {
            analyticsEventsTracker.onMessage("pns_receive_service_updates_status_on")
        } else {
            analyticsEventsTracker.onMessage("pns_receive_service_updates_status_off")
        }
    }

    /**
     * Defaults to true while nothing is loaded, as do the two getters below.
     */
    @get:Bindable
    val isInsuranceEnabled: Boolean
        get() = settingsLiveData.value?.insurance ?: true

    @get:Bindable
    val isPromotionAndOffersEnabled: Boolean
        get() = settingsLiveData.value?.promotionAndOffers ?: true

    @get:Bindable
    val isServiceUpdatesEnabled: Boolean
        get() = settingsLiveData.value?.serviceUpdates ?: true

    override fun onCleared() {
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on each resume of the lifecycle this view model observes, as well as once from
        // init.
        userSettingsRepository.refresh()
    }
}
