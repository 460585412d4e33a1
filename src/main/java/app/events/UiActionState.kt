package app.events

import app.constants.LiveEvent

/**
 * A one-off UI action with no payload, such as showing a dialog or moving to the next step: show,
 * fire and trigger each deliver Unit once to the active observer.
 */
class UiActionState : LiveEvent<Unit>() {

    fun show() = post(Unit)

    fun fire() = post(Unit)

    fun trigger() = post(Unit)
}
