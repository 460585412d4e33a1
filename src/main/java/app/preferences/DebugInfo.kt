package app.preferences

import app.constants.LiveEvent

/**
 * The debug details of the support screen. Clearing them is a one-off event: observers hear it
 * once (the support screen closes on it).
 */
class DebugInfo : LiveEvent<Unit>() {

    fun clear() {
        value = Unit
    }
}
