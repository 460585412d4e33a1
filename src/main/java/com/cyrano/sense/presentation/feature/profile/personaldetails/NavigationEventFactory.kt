/*
 * A function object that creates a new, empty LiveEvent of DialogEvent on every call.
 */
package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.constants.LiveEvent
import event.DialogEvent

internal object NavigationEventFactory :
    () -> LiveEvent<DialogEvent> {
    override fun invoke(): LiveEvent<DialogEvent> {
        return LiveEvent()
    }
}
