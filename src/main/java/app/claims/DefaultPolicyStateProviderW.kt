package app.claims

import app.ui.DialogController

/**
 * Default provider for DialogController W
 */
internal object DefaultPolicyStateProviderW: () -> DialogController {
    /**
     * Returns a new DialogController on every call, never a shared instance.
     */
    override fun invoke(): DialogController = DialogController()
}
