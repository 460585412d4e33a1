package badges

import androidx.lifecycle.LiveData

import com.cyrano.sense.badges.models.Badges

import app.glide.Resource

/**
 * Manages live data refresh for data that hits the backend and gets stored in a local database
 */
interface BadgesManager {
    /**
     * When force is false, a reload happens only if the cached data has expired.
     */
    fun refresh(force: Boolean)
    /**
     * isOverride defaults to false.
     */
    fun setLastShownTier(activity: Int, badge: Int, isOverride: Boolean = false)
    fun clearCache()
    fun getBadges(): LiveData<Resource<Badges>>
    fun invalidate()
}
