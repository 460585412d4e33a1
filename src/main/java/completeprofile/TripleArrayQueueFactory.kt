/*
 * Each call returns a new LiveEvent of triples holding an Int, a String array and a String
 * callback.
 */
package completeprofile

import app.constants.LiveEvent

internal object TripleArrayQueueFactory : () -> LiveEvent<Triple<Int, Array<String>, (String) -> Unit>> {
    override fun invoke(): LiveEvent<Triple<Int, Array<String>, (String) -> Unit>> = LiveEvent()
}
