/*
 * Interface for storing and looking up a token string for each Identity.
 */
package com.melriro.mobile.android.common

interface TokenStore {
    fun set(key: Identity, value: String?)
    fun get(key: Identity): String?
}
