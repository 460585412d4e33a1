/*
 * Supplies a fresh DialogController on each invoke, shared through one JVM-static instance.
 */
package leaderboard

import app.ui.DialogController

internal class BlankStateFactory : () -> DialogController {
    companion object {
        @JvmField
        val instance = BlankStateFactory()
    }

    override fun invoke(): DialogController = DialogController()
}
