package app.viewmodel

import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import app.constants.StringRes2
import app.ui.DialogController
import app.ui.SnackbarMessage

class SnackbarViewModel : ViewModel() {
    val events = LiveEvent<app.ui.SnackbarMessage>()

    /**
     * Created on the first getSessionManager() call and reused after that; endSession() creates
     * one if none exists, then dismisses it.
     */
    private val sessionManagerLazy by lazy {
        app.ui.DialogController()
    }

    fun navigateToPrimary(
    ) {
        events.post(SnackbarMessage(message = StringRes2.PRIMARY))
    }
    fun navigateToSecondary(
    ) {
        events.post(SnackbarMessage(message = StringRes2.SECONDARY))
    }
    fun getSessionManager(): app.ui.DialogController = sessionManagerLazy
        fun endSession() {
        getSessionManager().dismiss()
    }
    }
