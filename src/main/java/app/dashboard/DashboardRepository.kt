/*
 * Declares the dashboard data contract: a refresh trigger with an optional debounce bypass, an
 * observable dashboard resource, and persisted month and battery-modal state.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.dashboard2.Dashboard
import app.glide.Resource

interface DashboardRepository {

    fun invalidate()

    fun requestRefresh(
        skipDebounce: Boolean = false
    )

    fun getDashboard(): LiveData<Resource<Dashboard>?>
    fun getLastShownMonth(): Int
    fun setLastShownMonth(lastShownModal: Int)
    fun saveBatteryModalTimestamp()
    fun shouldShowBatteryModal(): Boolean
    fun clearCache()
}
