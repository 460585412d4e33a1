/*
 * Supplies a new FnolController on every call rather than sharing one instance.
 */
package app.claims

import controller.FnolController

internal object NewInstanceProvider : () -> FnolController {
    override fun invoke(): FnolController = FnolController()
}
