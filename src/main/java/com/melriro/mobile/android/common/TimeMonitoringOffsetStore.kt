package com.melriro.mobile.android.common

/**
 * Implementation of [TimeOffsetStore] that automatically clears stored values by enabling / disabling supplied [TimeMonitor].
 *
 * @constructor Creates an instance.
 *
 * @param timeMonitor [TimeMonitor] to use.
 */
class TimeMonitoringOffsetStore(timeMonitor: TimeMonitor) : TimeMonitoringStore<Identity, Long>(timeMonitor), TimeOffsetStore {

    /**
     * Provides shared instance of [TimeMonitoringOffsetStore].
     *
     * @return Shared instance.
     */
    companion object {
        /**
         * Built lazily on first access so that inject() runs only then, and every caller shares
         * one map.
         */
        val shared: TimeMonitoringOffsetStore by lazy {
            TimeMonitoringOffsetStore(Container.common.inject())
        }
    }
}
