/*
 * Contract for reading and regenerating a device identifier string.
 */
package com.melriro.mobile.android.common

interface DeviceIdentifier {
    val current: String
    fun refreshDeviceIdentifier(): String
}
