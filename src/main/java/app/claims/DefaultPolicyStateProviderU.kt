package app.claims

import app.ui.DialogController

/**
 * Default provider for DialogController U
 */
internal object DefaultPolicyStateProviderU: () -> DialogController {
    /**
     * Returns a new DialogController on every call, never a shared instance.
     */
    override fun invoke(): DialogController = DialogController()
}
