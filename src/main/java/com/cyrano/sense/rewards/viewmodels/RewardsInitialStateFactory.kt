/*
 * Supplies a new DialogController each time this no-argument function object is invoked.
 */
package com.cyrano.sense.rewards.viewmodels

import app.ui.DialogController

object RewardsInitialStateFactory : () -> DialogController {

   override operator fun invoke() = DialogController()
}
