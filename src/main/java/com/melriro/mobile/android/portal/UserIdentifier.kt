/*
 * Single-method functional interface that looks up a user ID at the portal API URL using the given
 * headers, delivering it through the callback and returning a Request handle.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.ResultCallback

import java.net.URL

internal fun interface UserIdentifier {
    fun identify(
        identity: Identity,
        apiURL: URL,
        headers: Map<String, String>,
        callback: ResultCallback<String>
    ): Request
}
