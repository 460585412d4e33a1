// Stand-in for the monitoring SDK's lifecycle-based view tracking base (the SDK is not on the
// build's class path): register hooks the strategy into the application's activity lifecycle
// callbacks, unregister takes it out again; the callbacks themselves do nothing here.
package app.rum.tracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.sdk.SdkCore

abstract class BaseViewTrackingStrategy : Application.ActivityLifecycleCallbacks {

    open fun register(sdkCore: SdkCore, context: Context) {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    open fun unregister(context: Context?) {
        (context?.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
