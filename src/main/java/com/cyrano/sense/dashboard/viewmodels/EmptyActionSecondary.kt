/*
 * Another no-argument callback whose invocation has no effect at all.
 */
package com.cyrano.sense.dashboard.viewmodels

object EmptyActionSecondary : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
