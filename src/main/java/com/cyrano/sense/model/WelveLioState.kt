/*
 * Four named states, from detecting trips to processing one or disabled.
 */
package com.cyrano.sense.model

enum class WelveLioState {
    DETECTING_TRIPS,
    TRIP_IN_PROGRESS,
    PROCESSING_TRIP,
    DISABLED
}
