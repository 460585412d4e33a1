package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.constants.LiveEvent
import navigation.TripDetectionEvent

/**
 * Each call returns a fresh LiveEvent, so no two callers share one event stream.
 */
internal object StatusEventFactory : () -> LiveEvent<TripDetectionEvent> {
    override fun invoke(): LiveEvent<TripDetectionEvent> {
        return LiveEvent()
    }
}
