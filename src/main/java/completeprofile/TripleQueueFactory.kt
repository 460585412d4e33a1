/*
 * Each call returns a new LiveEvent of triples holding two Ints and a String callback.
 */
package completeprofile

import app.constants.LiveEvent

internal object TripleQueueFactory : () -> LiveEvent<Triple<Int, Int, (String) -> Unit>> {
    override fun invoke(): LiveEvent<Triple<Int, Int, (String) -> Unit>> = LiveEvent()
}
