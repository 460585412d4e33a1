package com.melriro.mobile.android.common

/**
 * Base implementation of a storage whose items are stored in memory and automatically cleared by enabling / disabling supplied [TimeMonitor].
 *
 * @constructor Creates an instance.
 *
 * @param timeMonitor [TimeMonitor] to use.
 */
open class TimeMonitoringStore<Key, Value>(private val timeMonitor: TimeMonitor) {

    /**
     * Replaced wholesale by clear() rather than emptied in place, so a reference taken earlier
     * keeps its old contents.
     */
    var map: MutableMap<Key, Value> = HashMap()

    /**
     * Sets value for specified key.
     *
     * @param key Key.
     * @param value Value to set.
     */
    fun set(key: Key, value: Value?) {
        // A null value deletes the key, so null can never be stored and get() returning null
        // always means absent.
        value?.let {
            map[key] = it
        } ?: run {
            map.remove(key)
        }
        // Checked after every set, so monitoring runs exactly while the map holds at least one
        // entry; each non-empty set calls enable() again.
        if (map.isEmpty()) {
            // disable time monitoring if the map is empty
            timeMonitor.disable()
        } else {
            // clear the map when the time monitor calls back
            timeMonitor.enable { clear() }
        }
    }

    /**
     * Clears all items.
     */
    fun clear() {
        // Does not disable the monitor; the next set() that leaves the map empty does that.
        map = HashMap()
    }

    /**
     * Retrieves value for specified key.
     *
     * @param key Key.
     * @return Value or null if there is no value for specified key.
     */
    fun get(key: Key) = map[key]
}
