package com.melriro.mobile.android.welvelio

/**
 * Finishes a recorded trip before it is handed out: it is stamped with the configured user and
 * its records are put in time order, since providers deliver them from several threads.
 */
internal class PostProcessor(private val configuration: Configuration, private val trip: Trip) {

    fun postProcess() {
        trip.userId = configuration.userID
        trip.sort()
    }
}
