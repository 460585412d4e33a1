/*
 * Supplies a fresh, empty LiveEvent of Boolean on every call.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.constants.LiveEvent

object BooleanHolderFactory : () -> LiveEvent<Boolean> {
    override fun invoke(): LiveEvent<Boolean> = LiveEvent()
}
