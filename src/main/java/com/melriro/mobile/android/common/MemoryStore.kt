package com.melriro.mobile.android.common

/**
 * Base implementation of a storage whose items are held in memory for the life of the process.
 */
open class MemoryStore<Key, Value> {

    private val map: MutableMap<Key, Value> = HashMap()

    /**
     * Sets value for specified key; a null value removes the key.
     */
    @Synchronized
    fun set(key: Key, value: Value?) {
        if (value != null) {
            map[key] = value
        } else {
            map.remove(key)
        }
    }

    /**
     * Retrieves value for specified key, or null if there is none.
     */
    @Synchronized
    fun get(key: Key): Value? = map[key]
}
