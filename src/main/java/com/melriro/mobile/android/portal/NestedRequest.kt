/*
 * Wraps a child request, and cancel marks the whole as cancelled.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Request

class NestedRequest : Request {

    var cancelled = false

    fun cancel() {
        cancelled = true
        // An existing child is swapped for an EmptyRequest.
        if (childRequest != null) {
            childRequest = EmptyRequest()
        }
    }

    var childRequest: Request? = null
}
