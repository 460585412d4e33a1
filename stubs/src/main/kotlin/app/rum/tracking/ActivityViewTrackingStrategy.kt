// Stand-in for the monitoring SDK's ActivityViewTrackingStrategy (the SDK is not on the build's
// class path): it keeps the accepted activity that is in view (resumed), and nothing else.
package app.rum.tracking

import android.app.Activity

class ActivityViewTrackingStrategy(
    val trackExtras: Boolean,
    private val componentPredicate: ComponentPredicate<Activity> = ActivityComponentPredicate()
) : BaseViewTrackingStrategy() {

    /** The class name of the accepted activity in view, null when none is. */
    var currentView: String? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        if (componentPredicate.accept(activity)) currentView = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentView == activity.javaClass.name) currentView = null
    }
}
