/*
 * Backs a settings screen. The cell-data switch and the theme choice are stored in
 * PreferencesStore, and the theme is applied through NightModeController. Insurance link status,
 * unlinking and trip-recording sync run as flows collected in viewModelScope. The status collector
 * started by onResume stores policyId, and unlinkInsurance needs it later. Unlinking therefore
 * works only after a successful status that carried a policy id; otherwise itemS is shown. The
 * DialogController fields are shown by their click methods or by clickListener, and refreshStatus
 * carries the linked state to the view.
 */
package app.injection.factories

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.glide.DialogUtils.ChoiceCallback
import app.glide.NightModeController
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceRemoveUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.dto.settings.WelveLioRequest
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.services.onlia.sense.R
import data.settings.WelveLioFetcher
import app.ui.DialogController
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.EventLogger
import settings.PreferencesStore
import timber.log.Timber

class SettingsViewModel(
    private val settingsManager: PreferencesStore,
    private val loggingManager: EventLogger,
    private val appCompatDelegateWrapper: NightModeController,
    private val insuranceLinkedStatusUseCase: InsuranceConnectStatusLoader,
    private val insuranceUnlinkUseCase: InsuranceRemoveUseCase,
    private val syncTripRecordingUseCase: WelveLioFetcher
) : BaseViewModel() {

    /**
     * There is no local copy, so reads always reflect PreferencesStore, and the setter asks data
     * binding to re-read the property.
     */
    @get:Bindable
    var useCellData: Boolean
        get() = settingsManager.isUseCellData
        set(value) {
            settingsManager.isUseCellData = value
            // binding id of useCellData
            notifyPropertyChanged(14)
        }

    fun toggleCellData() {
        useCellData = !useCellData
        // Logged after the toggle, so the message shows the new value.
        loggingManager.logEvent(String.format("Use cell data toggle switched to %s", useCellData))
    }

    val refreshStatus: LiveEvent<Boolean> by lazy { LiveEvent<Boolean>() }

    /**
     * Each call starts another collection in viewModelScope, and that scope cancels it when the
     * view model is cleared.
     */
    fun onResume() {
        viewModelScope.launch {
            insuranceLinkedStatusUseCase.observeConnectStatus(Unit)
                .collect(PolicyStatusCollector(viewModel = this@SettingsViewModel))
        }
    }

    private class PolicyStatusCollector(val viewModel: SettingsViewModel): FlowCollector<Result<InsuranceConnectStatusResponse>> {
        /**
         * Success posts the linked flag and records policyId when present, converted with toInt.
         * Failure posts false, so the view treats insurance as unlinked.
         */
        override suspend fun emit(value: Result<InsuranceConnectStatusResponse>) {
            value.onSuccess {
                viewModel.refreshStatus.post(it.linked)
                it.policyId?.let { id -> viewModel.policyId = id.toInt() }
            }
            value.onFailure {
                viewModel.refreshStatus.post(false)
            }
        }
    }

    /**
     * Reading this before the first assignment throws IllegalStateException, and unlinkInsurance
     * relies on that.
     */
    private var policyId by Delegates.notNull<Int>()

    val itemX: DialogController by lazy { DialogController() }
    val itemZ: DialogController by lazy { DialogController() }
    val itemV: DialogController by lazy { DialogController() }
    val itemY: DialogController by lazy { DialogController() }
    val itemU: DialogController by lazy { DialogController() }
    val itemW: DialogController by lazy { DialogController() }
    val itemM: DialogController by lazy { DialogController() }
    val themeChangeEvents = LiveEvent<Pair<Int, ChoiceCallback>>()
    val itemQ: DialogController by lazy { DialogController() }

    fun initThemeOptions() {
        // indexOf follows setOf's insertion order, so NO is 0, YES is 1 and FOLLOW_SYSTEM is 2. A
        // stored value outside the set gives -1, which preselects nothing.
        val themeValuesIndex = themeOptions.indexOf(settingsManager.themeIndex)
        themeChangeEvents.post(themeValuesIndex to object : ChoiceCallback {

            override fun onSelect(index: Int) {
                // Indexes past the three options are ignored.
                if (index < themeOptions.size) {
                    val theme = themeOptions.elementAt(index)
                    settingsManager.themeIndex = theme

                    // The pick is compared with the index captured when the dialog opened. For
                    // example, with YES stored (1), picking 1 saves the value again but does not
                    // reapply night mode.
                    if (themeValuesIndex != index) {
                        appCompatDelegateWrapper.setNightMode(theme)
                    }

                    // notifyChange makes data binding re-read every bound property, not only one
                    // field.
                    notifyChange()
                }
            }

            override fun onCancel() {
                // no-op
            }
        })
    }

    fun getThemeName(context: Context) : String {
        val index = themeOptions.indexOf(settingsManager.themeIndex)
        // A stored value not in themeOptions gives -1, so the follow-system entry is used instead.
        val valIndex = if(index >= 0) index else themeOptions.indexOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The string array is indexed by position in themeOptions, so its entries must follow the
        // same order.
        return context.resources.getStringArray(R.array.themeSettingsValues)[valIndex]
    }

    fun clickItemM() {
        itemM.show()
    }

    fun clickItemQ() {
        itemQ.show()
    }

    fun clickItemU() {
        itemU.show()
    }

    fun clickItemV() {
        itemV.show()
    }

    fun clickItemW() {
        itemW.show()
    }

    fun clickItemX() {
        itemX.show()
    }

    fun clickItemY() {
        itemY.show()
    }

    fun clickItemZ() {
        itemZ.show()
    }

    val itemO by lazy { DialogController() }
    val itemS: DialogController by lazy { DialogController() }
    /**
     * The click only shows itemO and ignores which view was clicked.
     */
    val clickListener = View.OnClickListener {
        itemO.show()
    }

    fun unlinkInsurance() {
        // policyId is read before launch, so an unset policyId reaches this catch.
        try {
            // The id is copied here, so the coroutine uses the value present at click time.
            val id = policyId
            viewModelScope.launch {
                insuranceUnlinkUseCase
                    .remove(id)
                    .collect(UnlinkResultCollector(viewModel = this@SettingsViewModel))
            }
        }catch (e: IllegalStateException){
            itemS.show()
        }
    }

    private class UnlinkResultCollector(val viewModel: SettingsViewModel): FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            // A successful unlink posts false so the view shows insurance as unlinked. A failure
            // shows the same itemS dialog as an unset policyId does.
            value.onSuccess {
                viewModel.refreshStatus.post(false)
            }
            value.onFailure {
                viewModel.itemS.show()
            }
        }
    }

    /**
     * The result only reaches the log, so nothing on screen changes on success or failure.
     */
    fun syncTripRecording(isTripRecording: Boolean){
        viewModelScope.launch {
            syncTripRecordingUseCase
                .fetchWelveLio(WelveLioRequest(isTripRecording))
                .collect(TripSyncResultCollector)
        }
    }

    private object TripSyncResultCollector: FlowCollector<Result<WelveLioResponse>> {
        override suspend fun emit(value: Result<WelveLioResponse>) {
            value.onSuccess {
                Timber.d("Toggle Sync Success")
            }
            value.onFailure {
                Timber.d("Toggle Sync failed")
            }
        }
    }

    companion object {
        /**
         * setOf keeps insertion order, so indexOf and elementAt give stable positions that serve
         * as dialog choice indexes.
         */
        private val themeOptions = setOf(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
