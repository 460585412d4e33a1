/*
 * Contract for a clearable event log that may expose its location as a Uri.
 */
package logging

import android.net.Uri

interface EventLogger {
    val logUri: Uri?
    fun clearLog()
    fun logEvent(event: String, withTimestamp: Boolean = true)
}
