/*
 * Logs a Throwable at error level through Timber when invoked.
 */
package com.cyrano.sense.dashboard.viewmodels

import timber.log.Timber

object ErrorLogFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}
