/*
 * Points discount metadata requests at a fixed path with no query, whatever the user ID.
 */
package com.melriro.mobile.android.portal.discountmetadata

import com.melriro.mobile.android.portal.URLComposer

class DiscountMetadataComposer: URLComposer {
    override fun createPath(userID: String): String = "discountMetadata"
    override val query: String? = null
}
