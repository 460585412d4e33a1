package app.ui

import app.constants.LiveEvent

/**
 * Lets a view model close the snackbar or dialog that its screen shows: the screen observes
 * [dismissEvents] and dismisses what it shows on each event.
 */
class DialogController {
    val dismissEvents = LiveEvent<Unit>()

    fun dismiss() {
        dismissEvents.post(Unit)
    }
}
