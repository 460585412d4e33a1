package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.common.DeviceIdentifier
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.UnauthenticatedPortalDetailResolver
import com.melriro.mobile.android.portal.inject

/**
 * The purpose of this object is to activate a user against the back-end.
 *
 * Once a user has been activated, he will be able to use the service.
 *
 * At this stage we can retrieve the ID of the user.
 *
 * @param identity the Identity of the user.
 */
class ActivationService(val identity: Identity,
                        portalDetailsResolver: PortalDetailsResolver,
                        requestManager: RequestManager,
                        private val deviceIdentifier: DeviceIdentifier
) : SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * Simplified constructor for activation service, resolving its dependencies from the portal container.
     */
    @Throws(InjectionException::class)
    internal constructor(identity: Identity) : this(identity,
        UnauthenticatedPortalDetailResolver(
        inject(),
        inject()), inject(), inject())

    /**
     *
     * @param activationId session id for the current state of the activation
     * @param activationCode the code for the current activation
     * @param emailAddress email address associated with the current activation
     * @param callback receives the resulting activation
     * it returns a request which can be utilized to retrieve the prospective result.
     */
    fun activate(activationId : String,
                 activationCode : String,
                 emailAddress: String,
                 callback : ResultCallback<Activation>) = post(ActivationResourceComposer(activationId,
        activationCode,
        emailAddress,
        identity.externalReferenceID,
        deviceIdentifier.current),
        {Activation(it)},
        callback)
}
