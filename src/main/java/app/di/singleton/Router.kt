package app.di.singleton

import android.os.Bundle
import androidx.lifecycle.LiveData

/**
 * Holds the pending navigation target and its optional arguments.
 */
interface Router {

    val targetScreen: LiveData<TargetScreen>

    /** @param targetScreen the destination to navigate to
     *  @param bundle optional navigation arguments */
    fun navigate(targetScreen: TargetScreen, bundle: Bundle? = null)

    /**
     * Returns the target and bundle as they stand; nothing is cleared, so repeated calls see the
     * same pair.
     */
    fun pendingTarget(): Pair<TargetScreen, Bundle?>
    fun clearBundle()

    /**
     * Resets only the target to NONE; the bundle stays until clearBundle is called.
     */
    fun reset()

    /**
     * Screens the router can target.
     */
    enum class TargetScreen {
        NONE,
        DASHBOARD,
        LEADERBOARD,
        BADGES,
        REWARDS,
        WALLET,
        PROFILE,
        INSURANCE
    }
}
