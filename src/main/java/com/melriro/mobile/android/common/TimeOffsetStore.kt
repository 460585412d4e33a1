/*
 * Interface for storing and looking up a Long offset for each Identity.
 */
package com.melriro.mobile.android.common

interface TimeOffsetStore {
    fun set(key: Identity, value: Long?)
    fun get(key: Identity): Long?
}
