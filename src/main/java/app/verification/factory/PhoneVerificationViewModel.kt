/*
 * Holds the state of the phone verification screen: the submitted number, its formatted display,
 * and a countdown that keeps resending disabled until a delay from the verification result runs
 * out. Both submission and resend requests feed results into handleSuccess. On a null result it
 * triggers the progress controller; otherwise it formats the number and restarts the timer.
 * requestVerificationCode collects results in a coroutine. Errors become snackbar messages, except
 * a limit-exceeded error, which is handled like a null result. onCleared cancels the timer and the
 * subscription.
 */
package app.verification.factory

import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.time.TimeFormatter
import app.ui.DialogController
import app.ui.SnackbarMessage
import app.verification.VerificationStatusProvider
import app.viewmodel.ObservableViewModel
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.PhoneNumberVerificationError
import com.services.onlia.sense.R
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import phone.verification.PhoneNumberVerifyResult

class PhoneVerificationViewModel(
    private val dateTimeHelper: TimeFormatter,
    private val verifyPhoneNumberUseCase: VerificationStatusProvider
) : ObservableViewModel() {

    private var disposable: Disposable? = null
    private var phoneNumber: String? = null

    /**
     * At most one timer runs, because startResendTimer cancels the previous one before replacing
     * it.
     */
    private var resendTimer: CountDownTimer? = null
    private var resendEnabledFlag = false

    /**
     * Bindings are notified only when the value actually changes, so setting the same value twice
     * causes no refresh.
     */
    @get:Bindable
    var resendEnabled: Boolean
        get() = resendEnabledFlag
        set(value) {
            if (resendEnabledFlag != value) {
                resendEnabledFlag = value
                // data-binding id of this bindable property
                notifyPropertyChanged(102)
            }
        }

    val progressController by lazy { DialogController() }
    val snackbarEvents = LiveEvent<SnackbarMessage>()
    val dialogController by lazy { DialogController() }
    /**
     * Pairs a string resource with a formatted remaining time; the time part is empty while no
     * countdown runs.
     */
    val resendLabel = MutableLiveData<Pair<Int, String>>().apply {
        value = R.string.sms_verification_code_resend to ""
    }
    val formattedPhone = MutableLiveData<String>().apply {
        value = ""
    }

    private fun startResendTimer(timeToNextRequest: Long) {
        resendTimer?.cancel()
        // Ticks once a second. For example, 65000 ms first shows 65 seconds formatted by
        // formatHourDuration; a tick at 64500 ms truncates to 64. When it finishes, the plain
        // label returns and resending is enabled.
        resendTimer = object : CountDownTimer(timeToNextRequest, 1000L) {
            override fun onFinish() {
                resendLabel.postValue(R.string.sms_verification_code_resend to "")
                resendEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                resendLabel.postValue(
                    R.string.sms_verification_code_resend_with_time to dateTimeHelper.formatHourDuration(
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt(),
                        false
                    )
                )
            }
        }.also { it.start() }
    }

    private fun handleError(error: Throwable, phoneNumber: String?) {
        when (error) {
            // Compared by equality rather than with is, so only that exact instance matches.
            NetworkUnavailableException -> snackbarEvents.post(SnackbarMessage(R.string.snackbar_no_internet_error))
            is PhoneNumberVerificationError.VerificationLimitExceeded -> handleSuccess(null, phoneNumber)
            else -> snackbarEvents.post(SnackbarMessage(R.string.snackbar_server_error))
        }
    }

    private fun handleSuccess(result: PhoneNumberVerifyResult?, phoneNumber: String?) {
        // A null result only triggers the progress controller. No number is formatted and any
        // running timer is left alone.
        if (result == null) {
            progressController.trigger()
            return
        }

        // Formats the number using Canada's country code.
        formattedPhone.postValue(
            PhoneNumberUtils.formatNumber(phoneNumber, Locale.CANADA.country)
        )

        resendEnabled = false
        startResendTimer(result.millisToNextVerificationRequest)
    }

    override fun onCleared() {
        resendTimer?.cancel()
        disposable?.dispose()
        super.onCleared()
    }

    fun onPhoneNumberSubmitted(phoneNumber: String?, result: PhoneNumberVerifyResult?) {
        // Stored so that later resend requests can reuse it.
        this.phoneNumber = phoneNumber
        handleSuccess(result, phoneNumber)
    }

    fun requestVerificationCode() {
        dialogController.trigger()
        // The dialog trigger fires even when no number has been stored; without one, the request
        // is skipped.
        val phoneNumber = this.phoneNumber ?: return
        viewModelScope.launch {
            // Each emitted Result is handled: success data goes through handleSuccess and a
            // failure through handleError.
            verifyPhoneNumberUseCase.requestVerification(phoneNumber).collect { result ->
                if (result.isSuccess) {
                    handleSuccess(result.getOrThrow(), phoneNumber)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    handleError(error, phoneNumber)
                }
            }
        }
    }

}
