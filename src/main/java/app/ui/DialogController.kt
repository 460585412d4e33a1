package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.constants.LiveEvent

/**
 * Lets a view model show or close the snackbar or dialog that its screen shows (or start what
 * the controller stands for): the screen observes [showEvents] and [dismissEvents] and acts on
 * each event.
 */
class DialogController {
    val showEvents = LiveEvent<Unit>()
    val dismissEvents = LiveEvent<Unit>()

    fun show() {
        showEvents.post(Unit)
    }

    /** Same as [show]. */
    fun trigger() = show()

    /** Same as [show]: the screen acts again, e.g. reloads what it shows. */
    fun refresh() = show()

    fun dismiss() {
        dismissEvents.post(Unit)
    }

    /**
     * Calls [onShow] once for each [show], while [owner] is at least started.
     */
    fun observeEvent(owner: LifecycleOwner, onShow: (Unit) -> Unit) {
        showEvents.observe(owner) { onShow(it) }
    }

    /** Observes [showEvents]: [observer] runs once for each [show] while [owner] is active. */
    fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) = showEvents.observe(owner, observer)
}
