/*
 * Interface for storing and looking up a URL for each string key.
 */
package com.melriro.mobile.android.common

import java.net.URL

interface URLStore {
    fun set(key: String, value: URL?)
    fun get(key: String): URL?
}
