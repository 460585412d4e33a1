/*
 * Acts as a no-argument function whose shared instance yields a new DialogController per call.
 */
package leaderboard

import app.ui.DialogController

internal class ThirdBlankStateFactory : () -> DialogController {
    companion object {
        @JvmField
        val instance = ThirdBlankStateFactory()
    }

    override fun invoke(): DialogController = DialogController()
}
