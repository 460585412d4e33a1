package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.constants.LiveEvent
import navigation.TripDetectionEvent

/**
 * Each call builds a new LiveEvent; callers never share a stream through this object.
 */
internal object NavigationEventFactory :
    () -> LiveEvent<TripDetectionEvent> {
    override fun invoke(): LiveEvent<TripDetectionEvent> {
        return LiveEvent()
    }
}
