/*
 * Fetches discount metadata through the inherited getResource. It hands over the fixed-path
 * composer and a function that turns the response map into the result passed to the callback.
 */
package com.melriro.mobile.android.portal.discountmetadata

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

class DiscountMetadataService(
        identity: Identity,
        portalDetailsResolver: PortalDetailsResolver,
        requestManager: RequestManager
): SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * Pulls the resolver and request manager from Container.portal, and throws
     * InjectionException.UNDEFINED if either is not registered.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity):
            this(identity,
                    Container.portal.inject<PortalDetailsResolver>() ?: throw InjectionException.UNDEFINED,
                    Container.portal.inject<RequestManager>() ?: throw InjectionException.UNDEFINED)

    fun fetch(callback: ResultCallback<DiscountMetadata>): Request = getResource(DiscountMetadataComposer(),
        { DiscountMetadata(it) },
        callback)

    /**
     * Requests the same resource as fetch, but parses the whole DiscountMetadata and passes on
     * only its score bands.
     */
    fun fetchMapping(callback: ResultCallback<MutableList<DiscountMapping>>): Request = getResource(DiscountMetadataComposer(),
        { DiscountMetadata(it).discountMappings },
        callback)
}
