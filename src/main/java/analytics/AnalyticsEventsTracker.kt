/*
 * Single-method callback contract for receiving analytics messages as plain strings.
 */
package analytics

interface AnalyticsEventsTracker
{
    fun onMessage(message: String)
}
