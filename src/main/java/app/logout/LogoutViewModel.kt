/*
 * Clears the account session once and, on success, posts an event whose action shows the dialog.
 * The subscription is kept so that onCleared can dispose it. The started flag, set by start or
 * markStarted, makes any later start call return at once.
 */
package app.logout

import account.SessionManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import app.ui.DialogController
import event.LiveEventAction
import timber.log.Timber

@StabilityInferred(parameters = 0)
class LogoutViewModel(private val accountManager: SessionManager) : ViewModel() {
    val events = LiveEvent<LiveEventAction>()
    val client by lazy { DialogController() }

    private var subscription: io.reactivex.disposables.Disposable? = null
    private var started = false

    fun start() {
        if (started) return
        started = true

        subscription?.dispose()
        subscription = accountManager.clearSession().subscribe({
            events.post(LiveEventAction(::clearClient))
        }, {
            // A failed clear is only logged and posts no event, and since started stays true,
            // start will not try again.
            Timber.d(it)
        })
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    private fun clearClient() {
        client.show()
    }

    // Keeps start() from doing anything afterwards.
    fun markStarted() {
        started = true
    }
}
