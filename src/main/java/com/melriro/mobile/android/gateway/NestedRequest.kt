/*
 * Wrapper request that can be cancelled; cancel sets the flag and replaces any existing child with
 * an EmptyRequest.
 */
package com.melriro.mobile.android.gateway

import com.melriro.mobile.android.common.Request

class NestedRequest : Request {
    var childRequest: Request? = null
    var cancelled: Boolean = false

    fun cancel() {
        cancelled = true
        if (childRequest != null) {
            childRequest = EmptyRequest()
        }
    }
}
