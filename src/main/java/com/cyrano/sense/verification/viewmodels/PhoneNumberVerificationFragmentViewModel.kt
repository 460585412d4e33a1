/*
 * Holds the state behind a phone-number verification screen: it keeps the typed number, checks it
 * as the user types, and exposes error text, button text, progress and request state to data
 * binding. requestVerificationCode starts a request through verifyPhoneNumberUseCase and collects
 * it with a PhoneNumberResultCollector given this view model; onVerificationResult and
 * handleVerificationError turn outcomes into inputError, requestState, progress and one-shot
 * events. When a retry is refused, a ResendCountDownTimer shows a countdown on the button until it
 * ends. Deleting the stored number posts a confirmation event whose positive callback calls the
 * backend, then clears the user's phone. onCleared drops subscriptions and cancels the timer.
 */
package com.cyrano.sense.verification.viewmodels

import android.os.CountDownTimer
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrano.androidcore.model.User
import com.cyrano.core.data.model.exception.AlreadyExistsException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.PhoneNumberVerificationError
import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager
import com.services.onlia.sense.R
import connectivity.ConnectivityMonitor
import navigation.TripDetectionEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.constants.LiveEvent
import phone.verification.PhoneNumberVerifyResult
import user.UserRepository
import app.rewards2.RewardsSource
import app.time.TimeFormatter
import app.ui.DialogController
import app.ui.SnackbarMessage
import app.glide.DialogUtils
import app.glide.ShortTextValidator
import app.verification.VerificationStatusProvider
import app.viewmodel.ObservableViewModel

class PhoneNumberVerificationFragmentViewModel(
    internal val verificationBackendManager: VerificationBackendManager,
    private val connectivityManager: ConnectivityMonitor,
    private val userRepository: UserRepository,
    private val rewardsRepository: RewardsSource,
    internal val dateTimeHelper: TimeFormatter,
    internal val verifyPhoneNumberUseCase: VerificationStatusProvider,
) : ObservableViewModel(), LifecycleObserver {

    /**
     * Read once at construction and formatted with Canadian rules; null when the user has no
     * stored phone.
     */
    val initialPhoneNumber = userRepository.user.getPhone()?.let {
        PhoneNumberUtils.formatNumber(it, "CA")
    }
    /**
     * Starts as the formatted stored number and is then overwritten by the text watcher with
     * whatever the field holds.
     */
    internal var phoneNumber = initialPhoneNumber

    @get:Bindable
    var isPhoneNumberComplete = false
    /**
     * Notifies only on a real change, because errorMessageRes recomputes this value on every read
     * and would otherwise raise a notification on each binding read.
     */
    private set(value) {
        if (field != value) {
            field = value
            notifyPropertyChanged(140)
        }
    }

    /**
     * Unlike isPhoneNumberComplete, this notifies even when the same value is set again, so the
     * bound error message is re-read each time.
     */
    var inputError = InputError.NONE
    set(value) {
        field = value
        notifyPropertyChanged(86)
    }
    var requestState = RequestState.STATE_OK
    set(value) {
        field = value
        notifyPropertyChanged(29)
    }

    /**
     * Cleared in onCleared and before each delete request, so at most the latest delete
     * subscription stays live.
     */
    internal val disposables = CompositeDisposable()
    /**
     * At most one timer runs: startResendTimer cancels the old one, and it is nulled when it
     * finishes or the view model is cleared.
     */
    internal var resendTimer: CountDownTimer? = null

    private val snackbarEvents = LiveEvent<SnackbarMessage>()
    private val validatedPhoneEvents = LiveEvent<Pair<String, PhoneNumberVerifyResult?>>()
    private val verifyEvents = LiveEvent<TripDetectionEvent>()

    val verificationDisposer: DialogController by lazy { DialogController() }
    val requestDisposer: DialogController by lazy { DialogController() }
    val buttonDisposer: DialogController by lazy { DialogController() }

    @get:Bindable
    var buttonText: String = ""
        internal set(value) {
            field = value
            notifyPropertyChanged(139)
        }

    @StringRes
    @get:Bindable
    var buttonTextRes: Int = R.string.phone_number_verification_button
        internal set(value) {
            field = value
            notifyPropertyChanged(141)
        }

    /**
     * Exposes the enum as its position, so STATE_OK binds as 0 and STATE_ERROR as 1.
     */
    @get:Bindable
    val requestStateOrdinal: Int
        get() = requestState.ordinal

    @get:Bindable
    @get:StringRes
    val errorMessageRes: Int
        get() {
            // The getter has a side effect: completeness is reset to false on every read, and only
            // the NONE branch sets it back to true, still subject to the length check in
            // updatePhoneNumberComplete.
            updatePhoneNumberComplete(false)
            @StringRes val errorMessage: Int = when (inputError) {
                InputError.INVALID_PHONE_NUMBER -> R.string.invalid_phone_number
                InputError.NOT_CANADIAN_PHONE_NUMBER -> R.string.sms_not_canadian_number
                InputError.ALREADY_EXISTING_PHONE_NUMBER -> R.string.sms_number_existed
                InputError.VERIFICATION_SERVICE_TIMEOUT -> R.string.verification_service_timeout
                InputError.LANDLINE_NUMBER -> R.string.sms_invalid_number_landline
                InputError.VPN_NUMBER -> R.string.sms_invalid_number_virtual
                InputError.NONE -> {
                    updatePhoneNumberComplete(true)
                    R.string.undefined
                }
            }
            return errorMessage
        }

    val validatedPhoneEventsLiveData: LiveEvent<Pair<String, PhoneNumberVerifyResult?>>
        get() = validatedPhoneEvents

    val snackbarEventsLiveData: LiveEvent<SnackbarMessage>
        get() = snackbarEvents

    val verifyEventsLiveData: LiveEvent<TripDetectionEvent>
        get() = verifyEvents

    /**
     * Starts hidden; shown when a verification or delete request starts, hidden again on a handled
     * result, a server error or a successful delete.
     */
    internal val progressVisibilityData = MutableLiveData(VISIBILITY_GONE)
    val progressVisibility: LiveData<Int>
        get() = progressVisibilityData

    val phoneTextWatcher = object : PhoneNumberFormattingTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // The superclass formats the text as it is typed before the raw string is stored and
            // checked.
            super.onTextChanged(text, start, before, count)
            phoneNumber = text.toString()
            // While a timeout is active the error is left alone, so the countdown message stays up
            // however the text changes.
            if (inputError != InputError.VERIFICATION_SERVICE_TIMEOUT) {
                phoneNumber?.let {
                    inputError =
                        if (!ShortTextValidator.isShortEnough(it.normalizePhoneNumber())) {
                            InputError.INVALID_PHONE_NUMBER
                        } else {
                            InputError.NONE
                        }
                }
            }
        }
    }

    val verifyClickListener = View.OnClickListener { onVerifyClick(it) }
    val resetClickListener = View.OnClickListener { onResetClick(it) }

    @get:Bindable
    val clearButtonVisibility: Int? = if (userRepository.user.getPhone().isNullOrEmpty()) {
        VISIBILITY_GONE
    } else {
        View.VISIBLE
    }

    override fun onCleared() {
        disposables.clear()
        resendTimer?.cancel()
        resendTimer = null
        super.onCleared()
    }

    internal fun showServerError() {
        progressVisibilityData.value = VISIBILITY_GONE
        snackbarEvents.post(SnackbarMessage(R.string.snackbar_server_error))
    }

    internal fun handleVerificationError(throwable: Throwable) {
        // Compared by equality against the exception object; having no connection only shows a
        // snackbar and leaves requestState and inputError as they were.
        if (throwable == NetworkUnavailableException) {
            snackbarEvents.post(SnackbarMessage(R.string.snackbar_no_internet_error))
        } else {
            // Known rejections keep STATE_OK and set a specific error shown under the field; any
            // other throwable switches the request state to STATE_ERROR.
            when (throwable) {
                is AlreadyExistsException -> {
                    requestState = RequestState.STATE_OK
                    inputError = InputError.ALREADY_EXISTING_PHONE_NUMBER
                }
                is PhoneNumberVerificationError.NotACanadianPhoneNumber -> {
                    requestState = RequestState.STATE_OK
                    inputError = InputError.NOT_CANADIAN_PHONE_NUMBER
                }
                is PhoneNumberVerificationError.LandlinePhone -> {
                    requestState = RequestState.STATE_OK
                    inputError = InputError.LANDLINE_NUMBER
                }
                is PhoneNumberVerificationError.VirtualPhoneNumber -> {
                    requestState = RequestState.STATE_OK
                    inputError = InputError.VPN_NUMBER
                }
                else -> requestState = RequestState.STATE_ERROR
            }
        }
    }

    /**
     * Marks the field with the timeout error and starts the countdown for the wait the server
     * returned.
     */
    private fun onVerificationTimeout(waitTime: Long) {
        requestState = RequestState.STATE_OK
        inputError = InputError.VERIFICATION_SERVICE_TIMEOUT
        startResendTimer(waitTime)
    }

    internal fun onVerificationResult(result: PhoneNumberVerifyResult?) {
        // A null result skips this check and is treated as a success.
        result?.let {
            if (!it.isRetryAllowed) {
                onVerificationTimeout(it.millisToNextVerificationRequest)
                // Returns before the success steps, so no validated-phone event is posted while
                // retries are refused.
                return
            }
        }
        requestState = RequestState.STATE_OK
        inputError = InputError.NONE
        progressVisibilityData.value = VISIBILITY_GONE
        phoneNumber?.let {
            // Posts the digits-only number with the result; nothing is posted when phoneNumber is
            // null.
            validatedPhoneEvents.post(Pair(it.normalizePhoneNumber(), result))
        }
    }

    private fun onResetClick(view: View) {
        buttonDisposer.dismiss()
        verificationDisposer.dismiss()
    }

    private fun onVerifyClick(view: View) {
        buttonDisposer.dismiss()
        if (connectivityManager.isConnected()) {
            // The event carries DeletePhoneNumberCallback, so a positive answer deletes the stored
            // number on the backend.
            verifyEvents.post(TripDetectionEvent(DeletePhoneNumberCallback(this)))
        } else {
            snackbarEvents.post(SnackbarMessage(R.string.snackbar_no_internet_error))
        }
    }

    fun updatePhoneNumberComplete(isComplete: Boolean) {
        // Complete only when there is no error and the text has 14 characters; "(416) 555-1234"
        // has 14 and passes, while "416-555-1234" has 12 and does not.
        isPhoneNumberComplete = isComplete && phoneNumber?.length == 14
    }

    fun requestVerificationCode(phone: String?) {
        buttonDisposer.dismiss()
        // A null phone only dismisses buttonDisposer and starts no request.
        phone?.let {
            requestDisposer.dismiss()
            progressVisibilityData.value = View.VISIBLE
            viewModelScope.launch {
                // The number is normalized first, so the backend gets digits with no leading
                // country prefix.
                verifyPhoneNumberUseCase.requestVerification(it.normalizePhoneNumber()).collect(PhoneNumberResultCollector(this@PhoneNumberVerificationFragmentViewModel))
            }
        }
    }

    private fun startResendTimer(waitTime: Long) {
        buttonTextRes = R.string.phone_number_verification_button_with_time
        // Cancels any running countdown so two timers never write the button text at once.
        resendTimer?.cancel()
        resendTimer = ResendCountDownTimer(waitTime, this).apply { start() }
    }

    /**
     * Strips every non-digit, then a leading "01", then a leading "1": "+1 (416) 555-1234" gives
     * "14165551234", then "4165551234"; "0114165551234" loses both prefixes in turn and gives the
     * same result.
     */
    internal fun String.normalizePhoneNumber() = replace("[^0-9]".toRegex(), "")
            .removePrefix("01")
            .removePrefix("1")

    internal fun clearStoredPhoneNumber() {
        // Copies the current user with the phone set to null instead of changing the repository's
        // user in place, then saves the copy.
        val user = User(userRepository.user).apply {
            setPhone(null)
        }
        userRepository.saveUser(user)
        // Rewards are invalidated after the user is saved without a phone.
        rewardsRepository.invalidate()

        verificationDisposer.dismiss()
    }

    @StringRes
    fun getAddOrChangeTextRes(): Int {
        // The label follows the stored phone, not the text in the field.
        return if (userRepository.user.getPhone().isNullOrEmpty()) {
            R.string.add_phone_number
        } else {
            R.string.change_phone_number
        }
    }

    /**
     * Ticks once a second; inner, so it can also null the outer resendTimer when it ends.
     */
    private inner class ResendCountDownTimer(time: Long, private val viewModel: PhoneNumberVerificationFragmentViewModel) : CountDownTimer(time, TimeUnit.SECONDS.toMillis(1)) {

        override fun onFinish() {
            // On finish, clears the timeout error so typed input is checked again, and restores
            // the plain button label.
            viewModel.inputError = InputError.NONE
            viewModel.buttonTextRes = R.string.phone_number_verification_button
            resendTimer = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Remaining milliseconds are truncated to whole seconds before formatting, so 90500 ms
            // shows as 90 seconds.
            viewModel.buttonText =
                    viewModel.dateTimeHelper.formatHourDuration(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt(), false)
        }
    }

    class DeletePhoneNumberCallback(private val viewModel: PhoneNumberVerificationFragmentViewModel) : DialogUtils.DualCallback {

        override fun onPositive() {
            viewModel.requestDisposer.dismiss()
            viewModel.progressVisibilityData.value = View.VISIBLE
            // Clearing disposes any earlier delete still running before the new one is added.
            viewModel.disposables.clear()
            viewModel.disposables.add(viewModel.verificationBackendManager.deletePhoneNumber()
                    .subscribe(
                            {
                                // The local phone is cleared only after the backend delete
                                // succeeds; on failure the stored number is kept and a
                                // server-error snackbar is shown.
                                viewModel.clearStoredPhoneNumber()
                                viewModel.progressVisibilityData.value = VISIBILITY_GONE
                            },
                            {
                                viewModel.showServerError()
                            }
                    )
            )
        }

        override fun onNegative() {
            // no action required
        }
    }

    /**
     * Each value maps to one message in errorMessageRes; only NONE lets the number count as
     * complete.
     */
    enum class InputError {
        NONE,
        INVALID_PHONE_NUMBER,
        VERIFICATION_SERVICE_TIMEOUT,
        ALREADY_EXISTING_PHONE_NUMBER,
        NOT_CANADIAN_PHONE_NUMBER,
        LANDLINE_NUMBER,
        VPN_NUMBER
    }

    enum class RequestState {
        STATE_OK,
        STATE_ERROR
    }

    private companion object {
        private const val VISIBILITY_GONE = View.GONE
    }
}
