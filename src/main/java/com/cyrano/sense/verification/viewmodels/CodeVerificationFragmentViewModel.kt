package com.cyrano.sense.verification.viewmodels

import analytics.AnalyticsEventsTracker
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.constants.LiveEvent
import app.rewards2.RewardsSource
import app.ui.DialogController
import app.ui.SnackbarMessage
import user.UserRepository
import app.viewmodel.ObservableViewModel
import com.cyrano.androidcore.model.User
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeInvalidException
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeNotFoundException
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationRequestExpiredException
import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager
import com.services.onlia.sense.R
import connectivity.ConnectivityMonitor
import io.reactivex.disposables.CompositeDisposable
import support.SupportEmail
import uistate.UiStateModel

/**
 * The SMS code screen: the four digits typed one per field, their check with the backend and what
 * follows it (the verified phone saved to the user, the code error, the failure view with its
 * email to support).
 */
class CodeVerificationFragmentViewModel(
    private val verificationBackendManager: VerificationBackendManager,
    private val userRepository: UserRepository,
    private val rewardsRepository: RewardsSource,
    private val connectivityManager: ConnectivityMonitor,
    private val expiredSessionModel: UiStateModel,
    private val analyticsEventsTracker: AnalyticsEventsTracker
) : ObservableViewModel(), LifecycleObserver {

    private var phoneNumber: String? = null

    private val disposables = CompositeDisposable()

    /** Ids of the views the screen moves the focus to: the next or previous digit, or off the digits. */
    val focusRequests = LiveEvent<Int>()

    /** Back to the phone number screen, to enter another number. */
    val editCommand by lazy { DialogController() }

    /** The phone is verified: the screen shows the confirmation. */
    val resendCommand by lazy { DialogController() }

    /** An email to support, for the mail app. */
    val emailIntents = LiveEvent<SupportEmail>()

    /** A check starts: the screen closes the keyboard. */
    val progressCommand by lazy { DialogController() }

    val snackbarEvents = LiveEvent<SnackbarMessage>()

    /** The code is being typed again: the screen closes its snackbar. */
    val clearCommand by lazy { DialogController() }

    private val progressVisibility = MutableLiveData(View.GONE)

    val progressVisibilityLiveData: LiveData<Int>
        get() = progressVisibility

    private var requestState = RequestState.STATE_OK
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    /** The child of the content animator to show: 0 the code fields, 1 the failure view. */
    @get:Bindable
    val resendSeconds: Int
        get() = requestState.ordinal

    @get:Bindable
    var digit1: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(47)
            onDigitChanged(value, R.id.code_input_2)
        }

    @get:Bindable
    var digit2: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(48)
            onDigitChanged(value, R.id.code_input_3)
        }

    @get:Bindable
    var digit3: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(49)
            onDigitChanged(value, R.id.code_input_4)
        }

    @get:Bindable
    var digit4: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(50)
            onDigitChanged(value, R.id.clearFocusView)
        }

    @StringRes
    @get:Bindable
    var errorMessageRes: Int = R.string.undefined
        private set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    @get:Bindable
    var isCodeError: Boolean = false
        private set(value) {
            field = value
            notifyPropertyChanged(142)
        }

    /** Delete in an empty digit field goes back to the previous field. */
    val keyListener = View.OnKeyListener { view, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && (view as? EditText)?.text.isNullOrEmpty()) {
            previousField(view.id)?.let { focusRequests.value = it }
        }
        false
    }

    private val code: String
        get() = digit1 + digit2 + digit3 + digit4

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun onChangeNumberClick() {
        editCommand.show()
    }

    /** A new code was asked for: the typed digits and their error are cleared and typing starts over. */
    fun resendCode() {
        clearCommand.show()
        isCodeError = false
        errorMessageRes = R.string.undefined
        requestState = RequestState.STATE_OK
        digit1 = ""
        digit2 = ""
        digit3 = ""
        digit4 = ""
        focusRequests.value = R.id.code_input_1
    }

    fun sendSupportEmail(context: Context) {
        emailIntents.value = SupportEmail(
            email = context.getString(R.string.support_email),
            subject = context.getString(R.string.sms_verification_support_subject),
            text = context.getString(R.string.sms_verification_support_text, phoneNumber.orEmpty())
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** A typed digit moves on to [next]; the fourth one sends the code. */
    private fun onDigitChanged(value: String, next: Int) {
        if (value.isEmpty()) return
        isCodeError = false
        focusRequests.value = next
        if (code.length == CODE_LENGTH) verifyCode()
    }

    private fun previousField(id: Int): Int? = when (id) {
        R.id.code_input_2 -> R.id.code_input_1
        R.id.code_input_3 -> R.id.code_input_2
        R.id.code_input_4 -> R.id.code_input_3
        else -> null
    }

    private fun verifyCode() {
        if (!connectivityManager.isConnected()) {
            snackbarEvents.value = SnackbarMessage(R.string.snackbar_no_internet_error)
            return
        }
        progressCommand.show()
        progressVisibility.value = View.VISIBLE
        disposables.add(
            verificationBackendManager.verifyCode(code).subscribe(::onVerified, ::onVerificationError)
        )
    }

    /** The verified number becomes the user's phone, and rewards that need it are reloaded. */
    private fun onVerified() {
        progressVisibility.value = View.GONE
        val user = User(userRepository.user).apply {
            setPhone(phoneNumber)
        }
        userRepository.saveUser(user)
        rewardsRepository.invalidate()
        analyticsEventsTracker.onMessage("phone_verification_success")
        resendCommand.show()
    }

    private fun onVerificationError(error: Throwable) {
        progressVisibility.value = View.GONE
        when (error) {
            is VerificationCodeInvalidException, is VerificationCodeNotFoundException -> {
                errorMessageRes = R.string.sms_verification_code_invalid
                isCodeError = true
            }
            is VerificationRequestExpiredException -> {
                errorMessageRes = R.string.sms_verification_code_expired
                isCodeError = true
            }
            NetworkUnavailableException -> snackbarEvents.value = SnackbarMessage(R.string.snackbar_no_internet_error)
            InvalidTokenException, ExpiredSessionException, UsedByAnotherDeviceException -> expiredSessionModel.endSession()
            else -> requestState = RequestState.STATE_ERROR
        }
    }

    private enum class RequestState {
        STATE_OK,
        STATE_ERROR
    }

    private companion object {
        const val CODE_LENGTH = 4
    }
}
