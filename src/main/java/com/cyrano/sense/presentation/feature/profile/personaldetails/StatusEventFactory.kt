/*
 * Called as a function, it returns a new, empty LiveEvent of DialogEvent each time.
 */
package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.constants.LiveEvent
import event.DialogEvent

internal object StatusEventFactory : () -> LiveEvent<DialogEvent> {
    override fun invoke(): LiveEvent<DialogEvent> {
        return LiveEvent()
    }
}
