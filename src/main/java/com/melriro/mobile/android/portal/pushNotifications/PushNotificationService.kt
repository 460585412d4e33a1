package com.melriro.mobile.android.portal.pushNotifications

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.device.Device
import com.melriro.mobile.android.portal.portal

/**
 * This class is responsible for setting the push notification token to the server
 */
class PushNotificationService(identity: Identity, private val deviceIdentifier: DeviceIdentifier, portalDetailsResolver: PortalDetailsResolver, requestManager: RequestManager) : SerializableService(identity, portalDetailsResolver, requestManager) {

    // region methods

    /**
     * Set push notification token to the server
     * @param deviceToken push notification token
     * @param callback Result callback called when the process succeeds or failed
     */
    fun setToken(deviceToken: String, callback: ResultCallback<Device>): Request = post(PushNotificationComposer(deviceToken, deviceIdentifier.current), ::Device, callback)

    // endregion

    // region Initializers

    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(identity, Container.portal.inject(), Container.portal.inject(), Container.portal.inject())

    // endregion
}
