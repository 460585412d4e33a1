package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.ResultCallback

/**
 * Resolves the details of an [Portal].
 */
interface PortalDetailsResolver {
    /**
     * Resolve [PortalDetails] for an authenticated user.
     *
     * @param identity User identity instance
     * @param callback A result callback
     * @param version An optional version specifier
     */
    fun resolve(identity: Identity, callback:ResultCallback<PortalDetails>, version:String? = null): Request
}
