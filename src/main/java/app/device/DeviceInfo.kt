/*
 * Serves four constructor strings as ApiConfig properties: baseUrl returns the device model,
 * apiVersion the device id, userAgent the OS, language the app version.
 */
package app.device

import connectivity.ApiConfig

class DeviceInfo(
    private val mDeviceModel: String,
    private val mAppVersion: String,
    private val mDeviceOs: String,
    private val mDeviceId: String
) : ApiConfig {
    override val baseUrl: String
        get() = mDeviceModel

    override val apiVersion: String
        get() = mDeviceId

    override val userAgent: String
        get() = mDeviceOs

    override val language: String
        get() = mAppVersion
}
