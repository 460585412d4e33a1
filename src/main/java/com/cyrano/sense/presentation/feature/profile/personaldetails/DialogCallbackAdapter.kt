package com.cyrano.sense.presentation.feature.profile.personaldetails

import app.glide.DialogUtils

/**
 * Adapter to map dual callback dialog clicks to a single lambda.
 */
class DialogCallbackAdapter internal constructor(
    private val action: () -> Unit,
) : DialogUtils.DualCallback {
    /**
     * Dismissing the dialog does nothing; only confirming runs the action.
     */
    override fun onNegative() {
        // no-op
    }

    /**
     * The wrapped action runs once per confirm click.
     */
    override fun onPositive() {
        action()
    }
}
