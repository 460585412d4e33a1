/*
 * Lifecycle controls for a group of trip validators: start, stop and reset.
 */
package com.melriro.mobile.android.welvelio.validators

interface TripValidationManagerInterface {
    fun start()
    fun stop()
    fun reset()
}
