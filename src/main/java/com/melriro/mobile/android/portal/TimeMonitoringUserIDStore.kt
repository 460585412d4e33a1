/*
 * Provides a UserIDStore built on TimeMonitoringStore with Identity and String type arguments,
 * plus one shared instance whose TimeMonitor is taken from Container.portal on first use.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.TimeMonitor
import com.melriro.mobile.android.common.TimeMonitoringStore

/**
 * Provides an [UserIDStore] that employs a [TimeMonitoringStore].
 */
internal class TimeMonitoringUserIDStore(timeMonitor: TimeMonitor) :
    TimeMonitoringStore<Identity, String>(timeMonitor), UserIDStore {
    companion object {
        /**
         * Shared [TimeMonitoringUserIDStore] instance
         */
        val shared: TimeMonitoringUserIDStore by lazy {
            // This runs only on first access to shared, so Container.portal must be able to supply
            // a TimeMonitor by then.
            TimeMonitoringUserIDStore(Container.portal.inject())
        }
    }
}
