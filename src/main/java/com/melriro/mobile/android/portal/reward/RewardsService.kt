package com.melriro.mobile.android.portal.reward

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

/**
 * this class is responsible for fetching the rewards JWT for the user
 */
class RewardsService(identity: Identity, portalDetailsResolver: PortalDetailsResolver, requestManager: RequestManager) : SerializableService(identity, portalDetailsResolver, requestManager) {

    // region methods

    /**
     * Fetch user JWT
     * @param callback Result callback called when the process is succeeded or failed
     */
    fun fetchToken(callback: ResultCallback<RewardToken>): Request = getResource(RewardsComposer(), ::RewardToken, callback)

    // endregion

    // region initializers

    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(identity, Container.portal.inject(), Container.portal.inject())

    // endregion
}
