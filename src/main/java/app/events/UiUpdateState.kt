package app.events

import app.constants.LiveEvent

/**
 * A one-off request to update the screen, such as opening the camera, the gallery or the location
 * picker: trigger and fire each deliver Unit once to the active observer.
 */
class UiUpdateState : LiveEvent<Unit>() {

    fun trigger() = post(Unit)

    fun fire() = post(Unit)
}
