package com.cyrano.sense.dashboard.viewmodels

import dialogs.DialogController

/**
 * Each call returns a fresh DialogController, never a shared instance.
 */
object SeptenaryHolderFactory : () -> DialogController {
    override fun invoke(): DialogController = DialogController()
}
