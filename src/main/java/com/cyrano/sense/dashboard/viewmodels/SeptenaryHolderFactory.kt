/*
 * Invoking this object creates and returns a fresh DialogController.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.ui.DialogController

object SeptenaryHolderFactory : () -> DialogController {
    override fun invoke(): DialogController = DialogController()
}
