/*
 * Forwards each event name from the analytics tracker interface to Firebase Analytics, with no
 * event parameters attached.
 */
package analytics2

import analytics.AnalyticsEventsTracker
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(
    private val analytics: FirebaseAnalytics
) : AnalyticsEventsTracker {

    override fun onMessage(eventName: String) {
        analytics.logEvent(eventName, null)
    }

}
