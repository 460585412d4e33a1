/*
 * Creates a new, empty LiveEvent of Boolean each time the shared instance is invoked.
 */
package leaderboard

import app.constants.LiveEvent

internal class BooleanStateFactory : () -> LiveEvent<Boolean> {
    companion object {
        @JvmField
        val instance = BooleanStateFactory()
    }

    override fun invoke(): LiveEvent<Boolean> = LiveEvent()
}
