package com.melriro.mobile.android.common

/**
 * Tokens are held in memory, keyed by identity.
 */
class MemoryTokenStore : MemoryStore<Identity, String>(), TokenStore {

    /**
     * Created on first access and shared for the process's lifetime.
     */
    companion object {
        /**
         * Returns the shared data for this process.
         * @return the shared data for this process.
         */
        val shared: MemoryTokenStore by lazy { MemoryTokenStore() }
    }
}
