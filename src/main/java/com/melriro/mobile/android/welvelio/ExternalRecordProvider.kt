/*
 * Source of records for a callback that can be enabled, disabled and told when a trip starts.
 */
package com.melriro.mobile.android.welvelio

interface ExternalRecordProvider {
    fun add(callback: ExternalRecordCallback)
    fun enable()
    fun disable()
    fun onTripStarted(timestamp: Long)
    fun removeCallback()
}
