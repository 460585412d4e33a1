package app.presentation.account

import android.annotation.SuppressLint
import android.view.View
import account.SessionManager
import account.SessionManager.Callback2
import analytics.BackPressedListener
import app.constants.LiveEvent
import app.ui.DialogController
import app.viewmodel.ObservableViewModel
import connectivity.ConnectivityMonitor
import uistate.UiStateModel

class ReauthViewModel(
    private val accountManager: SessionManager,
    private val connectivityManager: ConnectivityMonitor,
    private val expiredSessionModel: UiStateModel
)
    : ObservableViewModel(), Callback2, BackPressedListener
{
    // Starts hidden in init and is shown only while a session-manager request is pending; every
    // result path hides it again.
    val progressVisibility: LiveEvent<Int> by lazy { LiveEvent<Int>() }

    val sessionRenewed: LiveEvent<Boolean> by lazy { LiveEvent<Boolean>() }

    val backEvent by lazy { DialogController() }
    // Emitted when the device is offline
    val offlineEvent by lazy { DialogController() }
    val errorEvent by lazy { DialogController() }
    // Event emitted after the password was accepted
    val completedEvent by lazy { DialogController() }
    // Event emitted when the password is empty or rejected
    val emptyInputEvent by lazy { DialogController() }

    // Emitted when the user asks to retry
    val retryEvent by lazy { DialogController() }

    // Emitted when the session request succeeds
    val successEvent by lazy { DialogController() }

    init {
        progressVisibility.post(View.GONE)
    }

    // The ViewModel itself is the listener for this call, so its own onError and onSuccess receive
    // the result, not authCallback.
    private fun requestAuthentication() {
        progressVisibility.post(View.VISIBLE)
        accountManager.logoutUser(this)
    }

    // Error code 7 ends the session (logout, then sign-in opens) instead of showing the generic error dialog.
    override fun onError(errorCode: Int) {
        progressVisibility.post(View.GONE)
        when (errorCode) {
            7 -> expiredSessionModel.endSession()
            else -> errorEvent.trigger()
        }
    }

    // Submits the password to the session manager
    fun submitPassword(userPassword: String) {
        if (connectivityManager.isConnected()) {
            if (userPassword.isNotEmpty()) {
                progressVisibility.post(View.VISIBLE)
                // Uses authCallback, so results of this call never reach the ViewModel's own
                // onSuccess and onError.
                accountManager.setNickname(userPassword, authCallback)
            } else {
                notifyChange()
                emptyInputEvent.trigger()
            }
        } else {
            offlineEvent.trigger()
        }
    }

    override fun onSuccess() {
        progressVisibility.post(View.GONE)
        successEvent.trigger()
    }

    // Starts the session request when the device is online
    fun reauthenticate() {
        if (connectivityManager.isConnected()) {
            requestAuthentication()
        } else {
            offlineEvent.trigger()
        }
    }

    // Always returns true, so the back press is treated as consumed and only backEvent decides
    // what happens next.
    override fun onBackPressed(): Boolean {
        backEvent.trigger()
        return true
    }

    fun retry() {
        retryEvent.trigger()
    }

    fun goBack() {
        onBackPressed()
    }

    // Callback for the result of the password submission
    private val authCallback: Callback2 = object : Callback2 {
        // Only code 2 is singled out; it marks the session as renewed and also fires
        // emptyInputEvent. Every other code shows the generic error.
        @SuppressLint("SwitchIntDef")
        override fun onError(errorCode: Int) {
            progressVisibility.post(View.GONE)
            when (errorCode) {
                2 -> {
                    notifyChange()
                    sessionRenewed.post(true)
                    emptyInputEvent.trigger()
                }
                else -> errorEvent.trigger()
            }
        }
        override fun onSuccess() {
            notifyChange()
            progressVisibility.post(View.GONE)
            completedEvent.trigger()
        }
    }
}
