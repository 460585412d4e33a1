/*
 * Logs a Throwable at debug level through Timber when invoked.
 */
package com.cyrano.sense.dashboard.viewmodels

import timber.log.Timber

object DebugLogFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.d(e)
    }
}
