package com.melriro.mobile.android.common

import java.net.URL

/**
 * URLs are held in memory, keyed by string.
 */
class MemoryURLStore : MemoryStore<String, URL>(), URLStore {

    companion object {
        /**
         * Returns the shared data for this process.
         * @return the shared data for this process.
         */
        val shared: MemoryURLStore by lazy { MemoryURLStore() }
    }
}
