/*
 * Function object returning a separate, new LiveEvent<String> on every call.
 */
package leaderboard

import app.constants.LiveEvent

internal object StringHolderFactory : () -> LiveEvent<String> {
    override fun invoke(): LiveEvent<String> = LiveEvent()
}
