package com.melriro.mobile.android.portal.device

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import com.melriro.mobile.android.portal.trip.DeviceComposer

/**
 * Service for device activation.
 **/
class DeviceService internal constructor(
        identity: Identity,
        private val deviceIdentifier: DeviceIdentifier,
        portalDetailsResolver: PortalDetailsResolver,
        requestManager: RequestManager) : SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * Resolves the identifier, resolver and request manager from the portal container; throws
     * InjectionException if any of them is not registered.
     */
    constructor(identity: Identity) :
            this(
                    identity,
                    inject(),
                    inject(),
                    inject())

    /**
     * Sent to the server with the current identifier and decides how activation treats other
     * devices on the account.
     */
    enum class ActivationMode {
        ACTIVATE,
        ACTIVATE_LIMIT_ONE,
        ACTIVATE_ONLY_IF_NO_ACTIVE_DEVICE
    }

    /**
     * Activates the current device identifier
     *
     * @param activationMode Allows the caller to specify how the device is to be activated.
     *
     * @param callback Container to deliver the [Device] object
     */
    fun activate(activationMode: ActivationMode, callback: ResultCallback<Device?>) =
            post(
                    DeviceComposer.ACTIVATE(deviceIdentifier.current, activationMode),
                    { Device(it) },
                    callback)

    /**
     * Deactivates the current device identifier
     *
     * @param callback Container to deliver the [Device] object
     */
    fun deactivate(callback: ResultCallback<Device?>) =
            post(
                    DeviceComposer.DEACTIVATE(deviceIdentifier.current),
                    { Device(it) },
                    callback)


    /**
     * Gets the Device resource.
     */
    fun fetch(callback: ResultCallback<Device?>) =
            getResource(
                    DeviceComposer.RESOURCE(deviceIdentifier.current),
                    { Device(it) },
                    callback)

    private companion object {
        /**
         * Looks up an injected instance of [T], walking from the portal container up through its parents.
         */
        private inline fun <reified T : Any> inject(vararg args: Any): T {
            // The portal container is passed to every factory, even when the match is found in a
            // parent.
            val portal = Container.portal
            // The lookup key is the canonical name, with toString used for classes that have none,
            // such as anonymous or local ones.
            val name = T::class.java.canonicalName ?: T::class.java.toString()
            var container: Container? = portal
            while (container != null) {
                // A factory whose result is not a T counts as a miss, and the search goes on to
                // the parent rather than failing.
                val instance = container.injections[name]?.invoke(portal, args.asList()) as? T
                if (instance != null) return instance
                container = container.parent
            }
            // Reached only when no container up the chain yields a T.
            throw InjectionException.UNDEFINED
        }
    }
}
