// Stand-in for the monitoring SDK's component predicates (the SDK is not on the build's class
// path): a predicate says whether a screen component is tracked; the default ones accept all.
package app.rum.tracking

import android.app.Activity
import androidx.fragment.app.Fragment

interface ComponentPredicate<T> {
    fun accept(component: T): Boolean
}

class ActivityComponentPredicate : ComponentPredicate<Activity> {
    override fun accept(component: Activity): Boolean = true
}

class SupportFragmentComponentPredicate : ComponentPredicate<Fragment> {
    override fun accept(component: Fragment): Boolean = true
}

@Suppress("DEPRECATION")
class DefaultFragmentComponentPredicate : ComponentPredicate<android.app.Fragment> {
    override fun accept(component: android.app.Fragment): Boolean = true
}
