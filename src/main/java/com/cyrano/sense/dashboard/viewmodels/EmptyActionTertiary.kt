/*
 * A third do-nothing callback, for spots that require some action.
 */
package com.cyrano.sense.dashboard.viewmodels

object EmptyActionTertiary : () -> Unit {
    override fun invoke() {
        // intentionally no-op
    }
}
