// Stand-in for a class of the Datadog Android SDK, which is not available here: its generic event
// mapper (com.datadog.android.event.EventMapper), under the obfuscated name the app's code uses.
package e1

/**
 * Maps an event before it is written; returning null drops the event.
 */
interface Stage<T : Any> {
    fun process(event: T): T?
}
