/*
 * Sends a Throwable to Timber at error level on each call.
 */
package com.cyrano.sense.dashboard.viewmodels

import timber.log.Timber

object ThrowableLogFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
