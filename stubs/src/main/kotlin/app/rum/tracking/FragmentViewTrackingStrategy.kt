// Stand-in for the monitoring SDK's FragmentViewTrackingStrategy (the SDK is not on the build's
// class path): it keeps its settings and hooks into the activity lifecycle through the base; it
// tracks no fragment views.
package app.rum.tracking

import androidx.fragment.app.Fragment

class FragmentViewTrackingStrategy(
    val trackArguments: Boolean,
    val supportFragmentComponentPredicate: ComponentPredicate<Fragment> = SupportFragmentComponentPredicate(),
    val defaultFragmentComponentPredicate: ComponentPredicate<android.app.Fragment> = DefaultFragmentComponentPredicate()
) : BaseViewTrackingStrategy()
