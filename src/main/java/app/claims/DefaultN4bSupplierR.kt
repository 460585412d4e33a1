/*
 * Singleton supplier that returns a new DialogController on each call.
 */
package app.claims

import app.ui.DialogController

object DefaultN4bSupplierR : () -> DialogController {
  override operator fun invoke(): DialogController = DialogController()
}
