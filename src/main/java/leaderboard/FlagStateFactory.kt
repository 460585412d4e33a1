/*
 * Each invoke of the shared instance returns a separate new LiveEvent of Boolean.
 */
package leaderboard

import app.constants.LiveEvent

internal class FlagStateFactory : () -> LiveEvent<Boolean> {
    companion object {
        @JvmField
        val instance = FlagStateFactory()
    }

    override fun invoke(): LiveEvent<Boolean> = LiveEvent()
}
