/*
 * Queues snackbar messages as one-shot events: each show or navigate method posts a
 * SnackbarMessage with a string resource, and an optional action, to events, which messages
 * re-exposes as LiveData. Dismissal goes through a lazily created DialogController, whose
 * dismissEvents this class forwards.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import app.ui.DialogController
import app.ui.SnackbarMessage
import com.services.onlia.sense.R

class SnackbarViewModel : ViewModel() {
    val events = LiveEvent<app.ui.SnackbarMessage>()
    /** The messages to show, one event each; [dismissEvents] fires on [dismiss]/[endSession]. */
    val messages: LiveData<SnackbarMessage> get() = events
    val dismissEvents: LiveData<Unit> get() = getSessionManager().dismissEvents

    /**
     * Built on the first call to getSessionManager, so dismissEvents and endSession share one
     * controller.
     */
    private val sessionManagerLazy by lazy {
        app.ui.DialogController()
    }

    /**
     * Posts the same no-internet text as showNoInternet, but with no action.
     */
    fun navigateToPrimary(
    ) {
        events.post(SnackbarMessage(message = R.string.snackbar_no_internet_error))
    }
    /**
     * Posts the same message as showError.
     */
    fun navigateToSecondary(
    ) {
        events.post(SnackbarMessage(message = R.string.snackbar_server_error))
    }
    /** The no-internet message; its action runs [retry] (by default it only closes). */
    fun showNoInternet(retry: android.view.View.OnClickListener = android.view.View.OnClickListener { }) {
        events.post(SnackbarMessage(message = R.string.snackbar_no_internet_error, action = retry))
    }
    fun showError() {
        events.post(SnackbarMessage(message = R.string.snackbar_server_error))
    }
    fun showSuccess() {
        events.post(SnackbarMessage(message = R.string.snackbar_success))
    }
    /** Closes the snackbar shown. */
    fun dismiss() = endSession()
    fun getSessionManager(): app.ui.DialogController = sessionManagerLazy
        fun endSession() {
        getSessionManager().dismiss()
    }
    }
