/*
 * Declares storage of an optional user ID string keyed by Identity.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Identity

internal interface UserIDStore {
    fun get(key: Identity): String?

    fun set(key: Identity, value: String?)
}
