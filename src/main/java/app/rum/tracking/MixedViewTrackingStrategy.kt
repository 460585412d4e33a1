package app.rum.tracking

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import app.sdk.SdkCore

/**
 * This implementation of the [ViewTrackingStrategy] uses the [ActivityViewTrackingStrategy] and
 * [FragmentViewTrackingStrategy].
 *
 * @param activityViewTrackingStrategy the strategy used to track Activities
 * @param fragmentViewTrackingStrategy the strategy used to track Fragments
 */
class MixedViewTrackingStrategy(
    activityViewTrackingStrategy: ActivityViewTrackingStrategy,
    fragmentViewTrackingStrategy: FragmentViewTrackingStrategy
) : BaseViewTrackingStrategy(), ExtendedViewTrackingStrategy {

    private val activityStrategy = activityViewTrackingStrategy

    private val fragmentStrategy = fragmentViewTrackingStrategy

    /**
     * @param trackExtras passed on to both the Activity and the Fragment strategies
     * @param componentPredicate the [ComponentPredicate] used to accept or refuse to track an Activity.
     *                           If none is provided, the default implementation will be used.
     * @param supportFragmentComponentPredicate the [ComponentPredicate] used to accept or refuse to
     *                                          track a support library Fragment.
     * @param defaultFragmentComponentPredicate the [ComponentPredicate] used to accept or refuse to
     *                                          track a default Fragment.
     */
    @JvmOverloads
    constructor(
        trackExtras: Boolean,
        componentPredicate: ComponentPredicate<Activity> = ActivityComponentPredicate(),
        supportFragmentComponentPredicate: ComponentPredicate<Fragment> =
                SupportFragmentComponentPredicate(),
        defaultFragmentComponentPredicate: ComponentPredicate<android.app.Fragment> =
                DefaultFragmentComponentPredicate()
    ) : this(
        ActivityViewTrackingStrategy(trackExtras, componentPredicate),
        FragmentViewTrackingStrategy(
            trackExtras,
            supportFragmentComponentPredicate,
            defaultFragmentComponentPredicate
        )
    )

    // region ViewTrackingStrategy

    override fun unregister(context: Context?) {
        // Tears down the delegates first and the base last, the reverse of register.
        activityStrategy.unregister(context)
        fragmentStrategy.unregister(context)
        super.unregister(context)
    }

    override fun register(sdkCore: SdkCore, context: Context) {
        // The base registers before either delegate, so its setup is in place when they start.
        super.register(sdkCore, context)
        activityStrategy.register(sdkCore, context)
        fragmentStrategy.register(sdkCore, context)
    }

    // endregion

    // region Any

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass is never equal to this class.
        if (other?.javaClass != MixedViewTrackingStrategy::class.java) return false

        other as MixedViewTrackingStrategy

        // Two instances are equal only when both delegate strategies are equal.
        if (activityStrategy != other.activityStrategy) return false
        if (fragmentStrategy != other.fragmentStrategy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityStrategy.hashCode()
        // Combines both delegate hashes, so equal instances always hash the same.
        result = 31 * result + fragmentStrategy.hashCode()
        return result
    }

    // endregion

    // region Activity lifecycle

    @MainThread
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each lifecycle callback runs the base first, then the Activity strategy, then the
        // Fragment strategy.
        super.onActivityCreated(activity, savedInstanceState)
        activityStrategy.onActivityCreated(activity, savedInstanceState)
        fragmentStrategy.onActivityCreated(activity, savedInstanceState)
    }

    @MainThread
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activityStrategy.onActivityDestroyed(activity)
        fragmentStrategy.onActivityDestroyed(activity)
    }

    @MainThread
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        activityStrategy.onActivityPaused(activity)
        fragmentStrategy.onActivityPaused(activity)
    }

    @MainThread
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        activityStrategy.onActivityResumed(activity)
        fragmentStrategy.onActivityResumed(activity)
    }

    @MainThread
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        activityStrategy.onActivityStarted(activity)
        fragmentStrategy.onActivityStarted(activity)
    }

    @MainThread
    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        activityStrategy.onActivityStopped(activity)
        fragmentStrategy.onActivityStopped(activity)
    }

    // endregion
}
