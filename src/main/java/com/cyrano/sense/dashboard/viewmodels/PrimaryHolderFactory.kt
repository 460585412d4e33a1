/*
 * Each invocation yields a newly created DialogController object.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.ui.DialogController

object PrimaryHolderFactory : () -> DialogController {
    override fun invoke(): DialogController = DialogController()
}
