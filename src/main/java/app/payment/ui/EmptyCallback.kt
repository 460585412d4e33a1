/*
 * A shared callback with no state that does nothing when invoked.
 */
package app.payment.ui

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
