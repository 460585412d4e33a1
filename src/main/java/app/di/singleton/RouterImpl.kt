/*
 * Keeps one pending navigation target in LiveData for observers, with a plain bundle field beside
 * it. navigate sets both, and pendingTarget reads them without consuming either. clearBundle drops
 * only the bundle and reset drops only the target, so a full clear needs both calls.
 */
package app.di.singleton

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RouterImpl : Router {

    private val targetScreenData = MutableLiveData(Router.TargetScreen.NONE)
    private var targetBundle: Bundle? = null

    override val targetScreen: LiveData<Router.TargetScreen>
        get() = targetScreenData

    override fun navigate(targetScreen: Router.TargetScreen, bundle: Bundle?) {
        // LiveData's value setter must be called on the main thread, so navigate and reset must
        // run there.
        targetScreenData.value = targetScreen
        targetBundle = bundle
    }

    /** Returns the current target and bundle without clearing them. */
    override fun pendingTarget(): Pair<Router.TargetScreen, Bundle?> {
        // LiveData.value is nullable even though it starts at NONE, so null is read as NONE.
        return (targetScreenData.value ?: Router.TargetScreen.NONE) to targetBundle
    }

    /** Clears the pending bundle. */
    override fun clearBundle() {
        targetBundle = null
    }

    override fun reset() {
        targetScreenData.value = Router.TargetScreen.NONE
    }
}
