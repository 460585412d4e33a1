/*
 * Returns a newly constructed DialogController from every invoke of its single static instance.
 */
package leaderboard

import app.ui.DialogController

internal class SecondBlankStateFactory : () -> DialogController {
    companion object {
        @JvmField
        val instance = SecondBlankStateFactory()
    }

    override fun invoke(): DialogController = DialogController()
}
