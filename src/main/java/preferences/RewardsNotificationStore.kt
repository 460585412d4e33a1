package preferences

import io.reactivex.Observable

/**
 * Reads and writes the new-perk and new-badge flags as observable streams.
 */
interface RewardsNotificationStore {
    fun observeNewBadge(): Observable<Boolean>
    fun observeNewPerk(): Observable<Boolean>
    fun clear()
    fun setNewPerk(value: Boolean)
    fun setNewBadge(value: Boolean)
}
