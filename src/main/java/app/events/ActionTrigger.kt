package app.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.constants.LiveEvent

/**
 * A one-off section action of the claim form: trigger delivers Unit once to the active observer.
 */
class ActionTrigger : LiveEvent<Unit>() {

    fun trigger() = post(Unit)

    /** Same as observe: each trigger reaches [observer] once while [owner] is active. */
    fun observeEvent(owner: LifecycleOwner, observer: Observer<Unit>) = observe(owner, observer)
}
