package app.ui

import androidx.lifecycle.LifecycleOwner
import app.constants.LiveEvent

/**
 * Lets a view model close the snackbar or dialog that its screen shows: the screen observes
 * [dismissEvents] and dismisses what it shows on each event. [show] asks the screen to show it, or
 * to carry out the action the controller stands for; the screen reacts through [observeEvent].
 */
class DialogController {
    val dismissEvents = LiveEvent<Unit>()

    val showEvents = LiveEvent<Unit>()

    fun dismiss() {
        dismissEvents.post(Unit)
    }

    fun show() {
        showEvents.post(Unit)
    }

    /**
     * Calls [onShow] once for each [show], while [owner] is at least started.
     */
    fun observeEvent(owner: LifecycleOwner, onShow: (Unit) -> Unit) {
        showEvents.observe(owner) { onShow(it) }
    }
}
